package app.contracts;

import functions.TwoArgFunction;

/**
 * A value contract that takes two inputs and exposes a paired sub-coordinator.
 */
public interface Coordinator extends ValueContract, TwoArgFunction {

    SubCoordinator subCoordinator();

    Object get(Object input, Object secondInput);

    interface SubCoordinator extends Contract, TwoArgFunction {
    }
}
