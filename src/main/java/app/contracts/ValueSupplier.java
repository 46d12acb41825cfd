/*
 * Joins a Kotlin property with a no-argument function whose result comes from get.
 */
package app.contracts;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
public interface ValueSupplier extends KProperty, Function0 {

    Object get();

}
