/*
 * Builds object pools on top of androidx SynchronizedPool that make a new object whenever the pool
 * is empty and reset each object as it is released. CreatingPool wraps the inner pool; the static
 * factories pair it with either a no-op resetter or, for list pools, one that clears the list.
 * Objects that implement Poolable have their PoolState marked recycled on release and un-marked on
 * acquire.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;
import java.util.ArrayList;
import java.util.List;

public abstract class Pools {
    /**
     * One shared instance serves every element type, because reset ignores its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    /**
     * Lets CreatingPool flag an object as recycled while it sits in the pool and clear the flag
     * when it is handed out again.
     */
    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * Wraps a pool so that when the wrapped pool's acquire() returns null, the factory makes a new
     * object instead.
     */
    private static final class CreatingPool<T> implements Pool {
        private final Factory<T> factory;
        private final Pool pool;
        private final Resetter<T> resetter;

        CreatingPool(Pool pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire() {
            Object result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder().append("Created new ").append(result.getClass());
                }
            }
            // Runs for both reused and newly created objects, so every acquired Poolable leaves
            // with recycled set to false.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(Object instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setRecycled(true);
            }
            // The flag and reset happen before the inner release; if the inner pool is full,
            // release returns false and the object is dropped already reset.
            this.resetter.reset((T) instance);
            return this.pool.release(instance);
        }
    }

    private static <T> Pool createWithDefaultResetter(Pool pool, Factory<T> factory) {
        return createWithResetter(pool, factory, noOpResetter());
    }

    private static <T> Pool createWithResetter(Pool pool, Factory<T> factory, Resetter<T> resetter) {
        return new CreatingPool(pool, factory, resetter);
    }

    private static <T> Resetter<T> noOpResetter() {
        // The unchecked cast holds for any T since the shared resetter never touches its argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static <T> Pool createPoolWithSize(int poolSize, Factory<T> factory) {
        // poolSize must be positive, as the androidx pool constructor rejects zero or less.
        return createWithDefaultResetter(new SynchronizedPool(poolSize), factory);
    }

    public static <T> Pool createListPool() {
        // At most 20 spare lists are kept; further releases are dropped.
        return createListPoolWithSize(20);
    }

    public static <T> Pool createListPoolWithSize(int poolSize) {
        return createWithResetter(new SynchronizedPool(poolSize), new Factory<List<T>>() {
            public List<T> create() {
                return new ArrayList();
            }
        }, new Resetter<List<T>>() {
            public void reset(List<T> t) {
                // Clearing on release means an acquired list always starts empty, while ArrayList
                // keeps its grown capacity.
                t.clear();
            }
        });
    }
}
