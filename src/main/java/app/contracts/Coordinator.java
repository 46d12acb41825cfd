/*
 * Combines a Kotlin property with a two-argument function and exposes a nested sub-contract
 * through subCoordinator.
 */
package app.contracts;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
public interface Coordinator extends KProperty, Function2 {

    SubCoordinator subCoordinator();

    Object get(Object input, Object secondInput);

    interface SubCoordinator extends Contract, Function2 {
    }
}
