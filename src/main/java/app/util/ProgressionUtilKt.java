/*
 * Finds the last value that a stepped progression from start toward end actually reaches, for int
 * and long. It uses a modulo that never returns a negative result.
 */
package app.util;

public abstract class ProgressionUtilKt {
    private static final int mod(int value, int b) {
        value %= b;
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up: mod(-7, 3)
        // gives -1, then 2.
        return value >= 0 ? value : value + b;
    }

    private static final long modLong(long value, long b) {
        value %= b;
        return value >= 0L ? value : value + b;
    }

    private static final int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static final long differenceModuloLong(long a, long b, long c) {
        return modLong(modLong(a, c) - modLong(b, c), c);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        int last;
        if (step > 0) {
            // With start 1, end 10 and step 4, differenceModulo(10, 1, 4) = mod(2 - 1, 4) = 1, so
            // last is 9 (1, 5, 9). If start >= end, end is returned as is.
            last = start >= end ? end : end - differenceModulo(end, start, step);
        } else {
            // Reached only when step <= 0, so this test catches exactly a zero step.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            // With start 10, end 1 and step -4, differenceModulo(10, 1, 4) = 1, so last is 2 (10,
            // 6, 2).
            last = start <= end ? end : end + differenceModulo(start, end, -step);
        }

        return last;
    }

    public static final long getProgressionLastElementLong(long start, long end, long step) {
        long last;
        if (step > 0L) {
            last = start >= end ? end : end - differenceModuloLong(end, start, step);
        } else {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }

            last = start <= end ? end : end + differenceModuloLong(start, end, -step);
        }

        return last;
    }
}
