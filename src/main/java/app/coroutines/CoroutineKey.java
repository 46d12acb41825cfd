/*
 * Key for a subtype of a context element, tied to the root key it was built on, with a function
 * that narrows a general element to the subtype.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public abstract class CoroutineKey implements Key{

    private final Function1 safeCast;
    private final Key topKey;

    public CoroutineKey(Key k, Function1 p) {
        Intrinsics.checkNotNullParameter(k, "baseKey");
        Intrinsics.checkNotNullParameter(p, "safeCast");
        this.safeCast = p;
        // Chains collapse to the root: if B is built on A, and A is built on root R, B's topKey is
        // R. So B.isSubKeyOf(A) is false, because A is neither B nor R.
        this.topKey = k instanceof CoroutineKey ? ((CoroutineKey)k).topKey : k;
    }

    public final boolean isSubKeyOf(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (key == this) || (this.topKey == key);
    }

    public final Element tryCast(Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Returns whatever safeCast yields for the element, cast to Element.
        return (Element)this.safeCast.invoke(element);
    }
}
