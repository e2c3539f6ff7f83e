package di;

import androidx.lifecycle.m0_2;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

/**
 * Component that creates the payment launcher view model.
 */
public interface PaymentLauncherViewModelComponent {
    /**
     * Creates the view model from the saved state and the payment-intent flag.
     */
    PaymentLauncherViewModel viewModel();

    interface PaymentLauncherViewModelComponentBuilder {
        PaymentLauncherViewModelComponentBuilder savedStateHandle(m0_2 savedStateHandle);

        /**
         * Set per view model as well as on the parent builder.
         */
        PaymentLauncherViewModelComponentBuilder isPaymentIntent(boolean isPaymentIntent);

        PaymentLauncherViewModelComponent build();
    }
}
