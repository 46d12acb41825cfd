/*
 * Starts a suspend block that takes a receiver. It creates the coroutine without interception,
 * wraps it with the interceptor from the completion's context, then resumes it once.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public abstract class CoroutineStartKt {
    public static final void startCoroutine(final Function2 block,
                                            final Object receiver, final Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        // This first resume runs the block until it first suspends, and completion later receives
        // the block's final result.
        continuation.resumeWith(Unit.INSTANCE); // Result.constructor-impl(value) is the value itself
    }

}
