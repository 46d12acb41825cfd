package app.contracts;

import kotlin.Function;
/**
 * Combines the base contract with the function marker; declares no members of its own.
 */
public interface Contract extends BaseContract, Function {
}
