package app.contracts;

import functions.NoArgFunction;

/**
 * A value contract that is also a no-argument function, so callers read its value through get.
 */
public interface ValueSupplier extends ValueContract, NoArgFunction {

    Object get();

}
