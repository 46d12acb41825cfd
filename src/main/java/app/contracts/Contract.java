/*
 * Marker type that joins Kotlin's KCallable and Function interfaces and adds no members.
 */
package app.contracts;

import kotlin.Function;
import kotlin.reflect.KCallable;
public interface Contract extends KCallable, Function {
}
