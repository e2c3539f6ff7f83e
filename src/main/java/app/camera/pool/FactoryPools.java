/*
 * Wraps androidx pools so that acquire falls back to a Factory when no idle instance is left, and
 * every released instance goes through a Resetter before being offered back. createPool pairs a
 * SimplePool with a no-op Resetter. createListPool supplies an ArrayList factory and a resetter
 * that clears the list. Poolable instances have their StateVerifier recycled flag switched on
 * acquire and release.
 */
package app.camera.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

/**
 * Pools that create missing instances with a {@link Factory} and reset released ones with a
 * {@link Resetter}.
 */
public abstract class FactoryPools {
    /**
     * Shared stateless resetter for pools whose instances need no cleanup before they are reused.
     */
    private static final Resetter NO_OP_RESETTER = new Resetter() {
        @Override
        public void reset(Object object) {
        }
    };

    private static Pool withFactory(Pool pool, Factory factory) {
        return newPool(pool, factory, getNoOpResetter());
    }

    private static Pool newPool(Pool pool, Factory factory, Resetter resetter) {
        return new FactoryPool(pool, factory, resetter);
    }

    private static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * maxSize is the most idle instances kept; SimplePool rejects zero or less with
     * IllegalArgumentException.
     */
    public static Pool createPool(int maxSize, Factory factory) {
        Pool pool = new SimplePool(maxSize);
        return withFactory(pool, factory);
    }

    /**
     * List pool that keeps up to 20 idle lists.
     */
    public static Pool createDefaultPool() {
        return createListPool(20);
    }
    public static Pool createListPool(int maxSize) {
        Factory e = new Factory() {
            @Override
            public List create() {
                return new ArrayList();
            }
        };
        // Clearing on release means a reacquired list is empty, although its capacity may remain.
        Resetter t = new Resetter() {
            @Override
            public void reset(Object object) {
                List list = (List) object;
                list.clear();
            }
        };
        Pool pool = new SimplePool(maxSize);
        return newPool(pool, e, t);
    }

    public interface Factory {
        Object create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    private static final class FactoryPool implements Pool {
        private final Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        FactoryPool(Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire() {
            Object result = this.pool.acquire();
            // A null from the wrapped pool means it had no idle instance, so a new one is created.
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Marks the instance as in use before it reaches the caller.
            if (result instanceof Poolable) {
                ((Poolable)result).getStateVerifier().setRecycled(false);
            }

            return result;
        }

        @Override
        public boolean release(Object instance) {
            if (instance instanceof Poolable) {
                ((Poolable)instance).getStateVerifier().setRecycled(true);
            }

            // The reset runs even when the pool then declines the instance; for example, a full
            // SimplePool returns false and does not keep it.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Resetter {
        void reset(Object object);
    }


}
