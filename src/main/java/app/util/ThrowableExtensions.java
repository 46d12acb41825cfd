package app.util;

import e3.f_2;

import java.lang.reflect.Method;

import p3.l_2;

public class ThrowableExtensions {
    public s3.c_2 createRandom() {
        return new s3.b_2();
    }

    /**
     * Does nothing when Throwable exposes no matching addSuppressed method.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            l_2.e(cause, "cause");
            l_2.e(exception, "exception");
            Method method = ThrowableMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The lookups run once, when this holder class is first initialized.
     */
    private static final class ThrowableMethods {
        public static final app.util.ThrowableExtensions.ThrowableMethods INSTANCE = new app.util.ThrowableExtensions.ThrowableMethods();
        public static final Method getSuppressedMethod;
        public static final Method addSuppressedMethod;

        static {

            // getMethods lists public methods only, inherited ones included.
            Method[] throwableMethods = Throwable.class.getMethods();
            l_2.d(throwableMethods, "throwableMethods");
            Method addSuppressed = null;
            Method getSuppressed = null;

            for (Method it : throwableMethods) {
                if (l_2.a(it.getName(), "addSuppressed")) {
                    Class[] parameterTypes = it.getParameterTypes();
                    l_2.d(parameterTypes, "it.parameterTypes");
                    // Only an overload that passes this check against Throwable is kept; the first
                    // match wins.
                    if (l_2.a(f_2.s(parameterTypes), Throwable.class)) {
                        addSuppressed = it;
                        break;
                    }
                }
            }

            addSuppressedMethod = addSuppressed;

            // Takes the first method with this name, with no parameter check.
            for (Method it : throwableMethods) {
                if (l_2.a(it.getName(), "getSuppressed")) {
                    getSuppressed = it;
                    break;
                }
            }

            getSuppressedMethod = getSuppressed;
        }
    }
}
