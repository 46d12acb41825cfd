/*
 * Base for a coroutine context element that is identified by a fixed key. Every context operation
 * is forwarded to the Kotlin Element default implementations, which treat this element as a
 * context holding just itself, so a subclass only supplies the key.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public abstract class AbstractCoroutineContextElement implements Element {
    private final Key key;

    /**
     * The key is checked for null here, so getKey never returns null.
     */
    public AbstractCoroutineContextElement(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public Element get(Key key) {
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Element.DefaultImpls.plus(this, context);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return Element.DefaultImpls.fold(this, initial, operation);
    }

}
