/*
 * Builds a StripeComponent that produces Stripe3ds2TransactionViewModel objects. builder() returns
 * a ComponentBuilder that collects five required inputs, and its build() creates a ComponentImpl
 * whose constructor wires a graph of providers. Shared objects in that graph, such as the work
 * context, logger, 3DS2 service, message version registry and challenge result processor, are
 * memoized with DoubleCheck. The component hands out ViewModelComponentBuilder instances that need
 * an Application, Args and a SavedStateHandle, and each child component reads the parent's fields
 * and providers to build a view model. Memoized objects belong to one ComponentImpl, so two built
 * components share none of them.
 */
package di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.networking.h_2;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Creates the {@link StripeComponent} that builds the 3DS2 transaction view model.
 */
public abstract class  StripeComponentFactory {

    /**
     * Returns a fresh builder on each call; builders share no state.
     */
    public static StripeComponent.StripeComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Every setter stores its argument and returns this, and calling a setter again overwrites the
     * earlier value. build() requires that all five setters were called.
     */
    private static final class ComponentBuilder implements StripeComponent.StripeComponentBuilder {
        private Context context;
        /**
         * The field is a boxed Boolean so that null means the setter was never called, which
         * build() detects. The primitive argument autoboxed in the setter can never be null, so
         * the checkNotNull there cannot fail.
         */
        private Boolean enableLogging;
        private Function0<String> publishableKeyProvider;
        private Set<String> productUsage;
        private Boolean isDebug;

        @Override
        public ComponentBuilder context(Context context) {
          this.context = Preconditions.checkNotNull(context);
          return this;
        }

        @Override
        public ComponentBuilder enableLogging(boolean enableLogging) {
          this.enableLogging = Preconditions.checkNotNull(enableLogging);
          return this;
        }

        @Override
        public ComponentBuilder publishableKeyProvider(Function0<String> publishableKeyProvider) {
          this.publishableKeyProvider = Preconditions.checkNotNull(publishableKeyProvider);
          return this;
        }

        @Override
        public ComponentBuilder productUsage(Set<String> productUsage) {
          this.productUsage = Preconditions.checkNotNull(productUsage);
          return this;
        }

        @Override
        public ComponentBuilder isDebug(boolean isDebug) {
          this.isDebug = Preconditions.checkNotNull(isDebug);
          return this;
        }

        @Override
        public StripeComponent build() {
          // Each checkBuilderRequirement throws IllegalStateException naming the class if the
          // matching setter was never called.
          Preconditions.checkBuilderRequirement(context, Context.class);
          Preconditions.checkBuilderRequirement(enableLogging, Boolean.class);
          Preconditions.checkBuilderRequirement(publishableKeyProvider, Function0.class);
          Preconditions.checkBuilderRequirement(productUsage, Set.class);
          Preconditions.checkBuilderRequirement(isDebug, Boolean.class);
          // New module instances are created on every build(), so the providers derived from them
          // are not shared with other components.
          return new ComponentImpl(new com.stripe.android.networking.g_2(), new com.stripe.android.core.injection.CoroutineContextModule(), new com.stripe.android.core.injection.CoreCommonModule(), context, enableLogging, publishableKeyProvider, productUsage, isDebug);
       }
    }

    /**
     * Holds the provider graph plus the raw inputs that the create* helpers read directly when
     * they construct the view model's dependencies.
     */
    private static final class ComponentImpl implements StripeComponent {
        private final Context context;
        private final Function0<String> publishableKey;
        private final Set<String> productUsage;
        private final Boolean isDebug;
        private final com.stripe.android.networking.g_2 networkingModule;
        private Provider transactionProvider;
        private Provider analyticsRequestExecutorProvider;
        private Provider contextProvider;
        private Provider sdkConfigProvider;
        private Provider errorReporterProvider;
        private Provider loggerProvider;
        private Provider sdkVersionProvider;
        private Provider publishableKeyProvider;
        private Provider productUsageProvider;
        private Provider requestFactoryProvider;
        private Provider paymentAnalyticsRequestFactoryProvider;
        private Provider defaultAnalyticsRequestExecutorProvider;
        private Provider stripeApiRepositoryProvider;
        private Provider threeDs2TransactionProvider;

        private ComponentImpl(com.stripe.android.networking.g_2 networkingModule, com.stripe.android.core.injection.CoroutineContextModule contextModule, com.stripe.android.core.injection.CoreCommonModule loggingModule, Context context, Boolean enableLogging, Function0<String> publishableKeyProvider, Set<String> productUsage, Boolean isDebug) {
          this.context = context;
          this.publishableKey = publishableKeyProvider;
          this.networkingModule = networkingModule;
          this.productUsage = productUsage;
          this.isDebug = isDebug;
          // initialize must finish before anything reads a provider, because
          // viewModelComponentBuilder(), the create* helpers and the child component all assume
          // these fields are set.
          this.initialize(networkingModule, contextModule, loggingModule, context, enableLogging, publishableKeyProvider, productUsage, isDebug);
        }

        // Wires up the providers; shared instances are wrapped in DoubleCheck.
        @SuppressWarnings("unchecked")
        private void initialize(com.stripe.android.networking.g_2 networkingModule, com.stripe.android.core.injection.CoroutineContextModule contextModule, com.stripe.android.core.injection.CoreCommonModule loggingModule, Context context, Boolean enableLogging, Function0<String> publishableKeyProvider, Set<String> productUsage, Boolean isDebug) {
            // This memoized provider yields the work CoroutineContext from CoroutineContextModule.
            // The 3DS2 service, the create* helpers and the view model all read this one context.
            analyticsRequestExecutorProvider = DoubleCheck.provider(com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory.a(contextModule));
        // Wraps the enableLogging value, which feeds both the logger provider and the
        // enableLogging parameter of SdkConfigFactory.
        sdkVersionProvider = InstanceFactory.create(enableLogging);
        this.loggerProvider = DoubleCheck.provider(com.stripe.android.core.injection.CoreCommonModule_ProvideLoggerFactory.a(loggingModule, sdkVersionProvider));
        // Each field must be assigned before the first line that passes it on, or the later
        // factory would receive null. Here contextProvider must be set before the next line hands
        // it to SdkConfigFactory.
        contextProvider = InstanceFactory.create(context);
        // Memoized, so the component holds one StripeThreeDs2Service, built on the first get()
        // from the context, enableLogging and the work context.
        sdkConfigProvider = DoubleCheck.provider(SdkConfigFactory.create(contextProvider, sdkVersionProvider, analyticsRequestExecutorProvider));
        // TransactionFactory is a shared singleton; DoubleCheck makes the MessageVersionRegistry
        // it returns a single instance for this component.
        transactionProvider = DoubleCheck.provider(TransactionFactory.create());
        // The this qualifier selects the Provider field rather than the Function0 parameter of the
        // same name.
        this.publishableKeyProvider = InstanceFactory.create(publishableKeyProvider);
        requestFactoryProvider = h_2.a(networkingModule);
        productUsageProvider = InstanceFactory.create(productUsage);
        // productUsageProvider came from InstanceFactory, which is a Factory, so the cast matches
        // the type that PaymentAnalyticsRequestFactory_Factory.a takes.
        paymentAnalyticsRequestFactoryProvider = com.stripe.android.networking.PaymentAnalyticsRequestFactory_Factory.a(contextProvider, this.publishableKeyProvider, (Factory) productUsageProvider);
        defaultAnalyticsRequestExecutorProvider = com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor_Factory.a(loggerProvider, analyticsRequestExecutorProvider);
        // The repository, request factory and analytics executor providers are not memoized. Only
        // the challenge result processor provider below consumes them, while the view model path
        // builds its own instances through the create* helpers.
        stripeApiRepositoryProvider = com.stripe.android.networking.StripeApiRepository_Factory.a(contextProvider, this.publishableKeyProvider, requestFactoryProvider, analyticsRequestExecutorProvider, productUsageProvider, paymentAnalyticsRequestFactoryProvider, (com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor_Factory) defaultAnalyticsRequestExecutorProvider, loggerProvider);
        // Memoized; its single value is passed to the challenge result processor factory on the
        // next line.
        errorReporterProvider = DoubleCheck.provider(com.stripe.android.core.networking.LinearRetryDelaySupplier_Factory.a());
        // Memoized, so the Stripe3ds2ChallengeResultProcessor is created once per component from
        // the providers above and reused by every view model this component builds.
        threeDs2TransactionProvider = DoubleCheck.provider(com.stripe.android.payments.core.authentication.threeds2.DefaultStripe3ds2ChallengeResultProcessor_Factory.a(stripeApiRepositoryProvider, defaultAnalyticsRequestExecutorProvider, paymentAnalyticsRequestFactoryProvider, errorReporterProvider, loggerProvider, analyticsRequestExecutorProvider));
      }

        /**
         * Builds a new repository on each call from the stored inputs, the shared work context and
         * logger, and its own fresh analytics request factory and executor. Those instances are
         * distinct from the ones viewModel() passes alongside the repository.
         */
        private StripeApiRepository createStripeApiRepository() {
          return new StripeApiRepository(this.context, this.publishableKey, h_2.c(this.networkingModule), (CoroutineContext) this.analyticsRequestExecutorProvider.get(), this.productUsage, createPaymentAnalyticsRequestFactory(), createAnalyticsRequestExecutor(), (com.stripe.android.core.Logger) this.loggerProvider.get());
        }

        /**
         * Creates a new executor on each call, sharing the memoized logger and work context.
         */
        private DefaultAnalyticsRequestExecutor createAnalyticsRequestExecutor() {
          return new DefaultAnalyticsRequestExecutor((com.stripe.android.core.Logger) this.loggerProvider.get(), (CoroutineContext) this.analyticsRequestExecutorProvider.get());
        }

        /**
         * Creates a new request factory on each call from the raw context, the publishable-key
         * function and the product usage set.
         */
        private PaymentAnalyticsRequestFactory createPaymentAnalyticsRequestFactory() {
          return new PaymentAnalyticsRequestFactory(this.context, this.publishableKey, this.productUsage);
        }

        @Override
        public ViewModelComponent.Builder viewModelComponentBuilder() {
          // Each call returns a fresh child builder bound to this component, so several view
          // models can be configured independently against the same memoized providers.
          return new ViewModelComponentBuilder(componentImpl);
        }

        /**
         * This self-reference is handed to child builders. Field initializers run before the
         * constructor body, so it is already set when initialize() runs.
         */
        private final ComponentImpl componentImpl = this;

        /**
         * Collects the three inputs for one view model. As in the parent builder, each setter
         * rejects null at once and build() rejects any input that was never set.
         */
        private static final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
            private final ComponentImpl componentImpl;
            private Application application;
            private Stripe3ds2TransactionContract.Args args;
            private SavedStateHandle savedStateHandle;

            private ViewModelComponentBuilder(ComponentImpl componentImpl) {
              this.componentImpl = componentImpl;
            }

            @Override
            public ViewModelComponentBuilder application(Application application) {
              this.application = Preconditions.checkNotNull(application);
              return this;
            }

            @Override
            public ViewModelComponentBuilder args(Stripe3ds2TransactionContract.Args args) {
              this.args = Preconditions.checkNotNull(args);
              return this;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
              this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
              return this;
            }

            @Override
            public ViewModelComponent build() {
              // Inputs are checked in the order args, savedStateHandle, application, so when
              // several are missing the exception names Args.
              Preconditions.checkBuilderRequirement(args, Stripe3ds2TransactionContract.Args.class);
              Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
              Preconditions.checkBuilderRequirement(application, Application.class);
              // A new TransactionModule is created for each child component and is used only by
              // createTransactionInteractor.
              return new ViewModelComponentImpl(componentImpl, new TransactionModule(),  args,  savedStateHandle, application);
            }
        }

        /**
         * Child component that combines its own args, handle and application with the parent's
         * stored inputs and providers.
         */
        private static final class ViewModelComponentImpl implements ViewModelComponent {
            private final TransactionModule transactionModule;
            private final Stripe3ds2TransactionContract.Args args;
            private final Application application;
            private final SavedStateHandle savedStateHandle;
            private final ViewModelComponentImpl viewModelComponentImpl = this;

            private final ComponentImpl componentImpl;

            private ViewModelComponentImpl(ComponentImpl componentImpl, TransactionModule transactionModule, Stripe3ds2TransactionContract.Args args, SavedStateHandle savedStateHandle, Application application) {
              this.componentImpl = componentImpl;
              this.args = args;
              this.transactionModule = transactionModule;
              this.application = application;
              this.savedStateHandle = savedStateHandle;
            }

            @Override
            public Stripe3ds2TransactionViewModel viewModel() {
              // Each call builds a new view model with a new repository, executor, request factory
              // and InitChallengeRepository. It shares the parent's memoized 3DS2 service, message
              // version registry, challenge result processor and work context.
              return new Stripe3ds2TransactionViewModel(this.componentImpl.context, this.args, this.componentImpl.createStripeApiRepository(), this.componentImpl.createAnalyticsRequestExecutor(), this.componentImpl.createPaymentAnalyticsRequestFactory(), (com.stripe.android.stripe3ds2.service.StripeThreeDs2Service) this.componentImpl.sdkConfigProvider.get(), (com.stripe.android.stripe3ds2.transaction.MessageVersionRegistry) this.componentImpl.transactionProvider.get(), (com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2ChallengeResultProcessor) this.componentImpl.threeDs2TransactionProvider.get(), this.createTransactionInteractor(), (CoroutineContext) this.componentImpl.analyticsRequestExecutorProvider.get(), this.savedStateHandle, this.componentImpl.isDebug);
            }

            private com.stripe.android.stripe3ds2.transaction.InitChallengeRepository createTransactionInteractor() {
              // Delegates to TransactionInteractorModule with this component's module, application
              // and args plus the parent's work context, and runs once per viewModel() call.
              return TransactionInteractorModule.provideTransactionInteractor(this.transactionModule, this.application, this.args, (CoroutineContext) this.componentImpl.analyticsRequestExecutorProvider.get());
            }
        }
    }
}
