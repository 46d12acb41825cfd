package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * A suspended computation that is resumed with a result.
 */
public interface Continuation {

    /*Context of the coroutine that corresponds to this continuation*/
    CoroutineContext getContext();

    /*Resumes the corresponding coroutine with [result]*/
    void resumeWith(Object result);
}
