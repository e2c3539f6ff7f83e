/*
 * Hands out one stateless factory whose get() asks ThreeDs2Module for a MessageVersionRegistry
 * each time and rejects null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the 3DS2 transaction object from {@link ThreeDs2Module}.
 */
public final class TransactionFactory implements Factory {
    public static TransactionFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static com.stripe.android.stripe3ds2.transaction.MessageVersionRegistry provideTransaction() {
        return Preconditions.checkNotNullFromProvides(ThreeDs2Module.INSTANCE.provideTransaction());
    }

    @Override
    public com.stripe.android.stripe3ds2.transaction.MessageVersionRegistry get() {
        return provideTransaction();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once, so
     * create() always returns the same factory.
     */
    private abstract static class InstanceHolder {
        static final TransactionFactory INSTANCE = new TransactionFactory();
    }
}
