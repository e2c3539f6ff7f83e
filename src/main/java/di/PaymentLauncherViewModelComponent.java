/*
 * Declares a component that produces a PaymentLauncherViewModel once its builder has received a
 * SavedStateHandle and the isPaymentIntent flag.
 */
package di;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

/**
 * Component that creates the payment launcher view model.
 */
public interface PaymentLauncherViewModelComponent {
    PaymentLauncherViewModel viewModel();

    interface PaymentLauncherViewModelComponentBuilder {
        /**
         * Each setter returns the builder so that calls can be chained.
         */
        PaymentLauncherViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

        PaymentLauncherViewModelComponentBuilder isPaymentIntent(boolean isPaymentIntent);

        PaymentLauncherViewModelComponent build();
    }
}
