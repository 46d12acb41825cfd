package app.contracts;

import markers.FunctionContract;

/**
 * Combines the base contract with the function marker; declares no members of its own.
 */
public interface Contract extends BaseContract, FunctionContract {
}
