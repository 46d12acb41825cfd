/*
 * Singleton context with no elements. Lookups find nothing, removing a key or folding gives back
 * the input unchanged, and adding another context yields that context.
 */
package app.coroutines;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE;

    @Override
    public Element get(Key key) {
        // A null key still fails this check even though the lookup can never match.
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Constant hash for the element-free context.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Empty plus X is X itself: plus(ctx) returns ctx with no new context built.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    private EmptyCoroutineContext() {
    }

    static {
        INSTANCE = new EmptyCoroutineContext();
    }
}
