/*
 * Rounds a positive int up to a power of two; 17 gives 32.
 */
package app.rxjava.internal;

public abstract class PowerOfTwo {
    public static int nextPowerOfTwo(int v) {
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }
}
