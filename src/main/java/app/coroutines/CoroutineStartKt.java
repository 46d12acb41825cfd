package app.coroutines;

import functions.Function2;

import intrinsics.IntrinsicsKt;

import jvm.Intrinsics;

import stdlib.Result;
import stdlib.Unit;

public abstract class CoroutineStartKt {
    public static final void startCoroutine(final Function2 block,
                                            final Object receiver, final Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Wraps the new coroutine with the interceptor found in completion's context, so it runs
        // where that context dictates.
        Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;
        // Resuming with Unit runs the block until it first suspends or completes.
        continuation.resumeWith(Result.constructorImpl(Unit.INSTANCE));
    }

}
