package app.contracts;

import kotlin.jvm.functions.Function0;
/**
 * A value contract that is also a no-argument function, so callers read its value through get.
 */
public interface ValueSupplier extends ValueContract, Function0 {

    Object get();

}
