/*
 * Attaches a suppressed exception to a cause through reflection when Throwable has addSuppressed,
 * and does nothing when it doesn't. It also offers a factory for a Kotlin Random. The nested
 * ThrowableMethods class looks up the reflected methods once, when it is first used, and
 * addSuppressed reads the cached Method from it.
 */
package app.util;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.collections.ArraysKt;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
public class ThrowableExtensions {
    public Random createRandom() {
        // Returns a new FallbackThreadLocalRandom on each call.
        return new FallbackThreadLocalRandom();
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // A null argument throws here; the catch below rethrows it unchanged.
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = ThrowableMethods.addSuppressedMethod;
            // The field is null when the lookup found no match, and then the call does nothing.
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            // Every failure, including an InvocationTargetException from invoke, leaves as the
            // original throwable without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes undeclared. The RuntimeException
        // return type lets callers write throw in front of the call.
        throw (T) thrown;
    }

    private static final class ThrowableMethods {
        public static final app.util.ThrowableExtensions.ThrowableMethods INSTANCE = new app.util.ThrowableExtensions.ThrowableMethods();
        public static final Method getSuppressedMethod;
        public static final Method addSuppressedMethod;

        static {

            // This runs once, in the class's static initialiser, the first time a field is read.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            Method addSuppressed = null;
            Method getSuppressed = null;

            for (Method it : throwableMethods) {
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // singleOrNull gives null unless there is exactly one parameter, so only
                    // addSuppressed(Throwable) matches.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressed = it;
                        break;
                    }
                }
            }

            addSuppressedMethod = addSuppressed;

            for (Method it : throwableMethods) {
                // getSuppressed is matched by name alone, and the first match found is taken.
                if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    getSuppressed = it;
                    break;
                }
            }

            getSuppressedMethod = getSuppressed;
        }
    }
}
