package com.brivivel.sydera.dagger.components;

import com.brivivel.sydera.basemvp.BaseDialog_MembersInjector;
import com.brivivel.sydera.utils.SecurityUtils;
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragment;
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragment_MembersInjector;
import com.brivivel.sydera.views.account.MyAccountFindAddressFragment;
import com.brivivel.sydera.views.account.MyAccountFragment;
import com.brivivel.sydera.views.account.MyAccountFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseDialogFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentOrderReceiptAPIFailsFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentOrderReceiptAPIFailsFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.newcard.NewCardFragment;
import com.brivivel.sydera.views.buy.payment.newcard.NewCardFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.paymentmethods.PaymentMethodsFragment;
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragment;
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment;
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment_MembersInjector;
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerDialog;
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment;
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment_MembersInjector;

/*
 * Generated dependency-injection component. FragmentComponentsImpl builds fragment and dialog
 * injections on top of the shared application components.
 */
public final class DaggerAppComponents {

    /**
     * Builds member injections for fragments and dialogs. Every shared dependency is read from the
     * enclosing appComponentsImpl, so all injections made here draw on the same application-level
     * providers.
     */
    private static final class FragmentComponentsImpl implements FragmentComponents {
        private final AppComponentsImpl appComponentsImpl;

        /**
         * This uses the basemvp BaseFragment_MembersInjector, not the views.base one used by the
         * other fragments. That is why the class is fully qualified here. Only the presenter is
         * set; none of the tag, analytics, cache or network fields the views.base fragments
         * receive are filled in.
         */
        private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
            // paymentMethodsPresenter() is called on every injection, so each fragment instance
            // gets whatever that call returns at that moment.
            com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, paymentMethodsPresenter());
            return instance;
        }

        /**
         * Fills the fields that come from the views.base BaseFragment first, then the
         * BaseFragmentWithTopBar field, then the NewCardFragment fields. Keeping superclass fields
         * ahead of subclass fields matches the pattern used by every fragment injector in this
         * class.
         */
        private NewCardFragment injectNewCardFragment(NewCardFragment instance) {
            // Each get() asks its provider at injection time. Whether two fragments share one
            // object depends on how that provider is scoped, not on this code.
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            // newCardPresenter() is called once per injection, so the presenter is obtained per
            // fragment instance rather than held by this component.
            NewCardFragment_MembersInjector.injectPresenter(instance, newCardPresenter());
            // SecurityUtils is built here with its no-argument constructor, not taken from a
            // provider. Every NewCardFragment therefore gets its own instance.
            NewCardFragment_MembersInjector.injectSecurityUtils(instance, new SecurityUtils());
            return instance;
        }

        /**
         * Takes the same base and top-bar fields as the other payment-failure screens, plus the
         * take-payment repository.
         */
        private PaymentFailedRetryFragment injectPaymentFailedRetryFragment(
                PaymentFailedRetryFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            // Taken from the same provider field used by PaymentFailedFraudFragment and
            // PaymentOrderReceiptAPIFailsFragment. Any change to that provider affects all three
            // screens.
            PaymentFailedRetryFragment_MembersInjector.injectTakePaymentRepository(instance, appComponentsImpl.providesTakePaymentRepositoryProvider.get());
            return instance;
        }

        /**
         * Has the same shape as injectPaymentFailedRetryFragment. The only difference is which
         * generated injector receives the take-payment repository.
         */
        private PaymentFailedFraudFragment injectPaymentFailedFraudFragment(
                PaymentFailedFraudFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            PaymentFailedFraudFragment_MembersInjector.injectTakePaymentRepository(instance, appComponentsImpl.providesTakePaymentRepositoryProvider.get());
            return instance;
        }

        /**
         * A dialog from the basemvp hierarchy, so only its presenter is injected, through
         * BaseDialog_MembersInjector.
         */
        private PassengerSelectionPickerDialog injectPassengerSelectionPickerDialog(
                PassengerSelectionPickerDialog instance) {
            // passengerSelectionPickerPresenter() is invoked per dialog instance.
            BaseDialog_MembersInjector.injectPresenter(instance, passengerSelectionPickerPresenter());
            return instance;
        }

        /**
         * Adds UI preferences on top of the common base and top-bar fields.
         */
        private MyTicketsFragment injectMyTicketsFragment(MyTicketsFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            MyTicketsFragment_MembersInjector.injectUiPrefs(instance, appComponentsImpl.providesUIPrefsProvider.get());
            return instance;
        }

        /**
         * Receives the take-payment repository like the two payment-failure fragments above.
         */
        private PaymentOrderReceiptAPIFailsFragment injectPaymentOrderReceiptAPIFailsFragment(
                PaymentOrderReceiptAPIFailsFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            PaymentOrderReceiptAPIFailsFragment_MembersInjector.injectTakePaymentRepository(instance, appComponentsImpl.providesTakePaymentRepositoryProvider.get());
            return instance;
        }

        /**
         * Needs location, favourites and service managers in addition to the common fields.
         */
        private OldStyleSearchFragment injectOldStyleSearchFragment(OldStyleSearchFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            OldStyleSearchFragment_MembersInjector.injectLocationData(instance, appComponentsImpl.providesLocationLiveDataProvider.get());
            OldStyleSearchFragment_MembersInjector.injectMyLocationManager(instance, appComponentsImpl.providesMyLocationManagerProvider.get());
            // Favourites come from a binds provider, unlike the provides providers around it. The
            // fragment receives whatever implementation is bound to that type.
            OldStyleSearchFragment_MembersInjector.injectFavouritesManager(instance, appComponentsImpl.bindsFavouritesManagerProvider.get());
            OldStyleSearchFragment_MembersInjector.injectTisServiceManager(instance, appComponentsImpl.providesTisServiceManagerProvider.get());
            return instance;
        }

        /**
         * Receives only the common base and top-bar fields; MyFavouritesFragment declares no extra
         * injected members.
         */
        private MyFavouritesFragment injectMyFavouritesFragment(MyFavouritesFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * The address-entry screen needs an address lookup source and the customer account manager
         * besides the common fields.
         */
        private MyAccountAddAddressesFragment injectMyAccountAddAddressesFragment(
                MyAccountAddAddressesFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            // The injector method named injectLoqateRepository is filled from
            // providesPCAPredictManagerProvider. Renaming either side means keeping this pairing
            // intact.
            MyAccountAddAddressesFragment_MembersInjector.injectLoqateRepository(instance, appComponentsImpl.providesPCAPredictManagerProvider.get());
            // This uses the same customer account provider as MyAccountFragment, so both screens
            // are wired to one source for account data.
            MyAccountAddAddressesFragment_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
            return instance;
        }

        /**
         * Extends the views.base dialog hierarchy, which takes only a tag manager. No analytics,
         * cache or network fields are set for this screen.
         */
        private MyAccountFindAddressFragment injectMyAccountFindAddressFragment(
                MyAccountFindAddressFragment instance) {
            BaseDialogFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            return instance;
        }

        /**
         * Carries the most extra members of any fragment here: secure user info, biometric prompt,
         * customer account and backend URL. All are injected after the common fields.
         */
        private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
            BaseFragment_MembersInjector.injectTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            MyAccountFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            MyAccountFragment_MembersInjector.injectBiometricPromptManager(instance, appComponentsImpl.providesBiometricPromptManagerProvider.get());
            MyAccountFragment_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
            // provideBackendUrlProvider is spelled without the "s" used by its neighbours. It must
            // be referenced exactly as the field is named on AppComponentsImpl.
            MyAccountFragment_MembersInjector.injectBackendUrlProvider(instance, appComponentsImpl.provideBackendUrlProvider.get());
            return instance;
        }
    }
}
