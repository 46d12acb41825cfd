/*
 * Offers plain and bounded nextInt through a shared Default object. Default forwards each call to
 * Kotlin's platform default random, which is created once and held in defaultSource.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.Random;
public abstract class RandomSource {
    /**
     * Default reads defaultSource on each call rather than at construction, so creating
     * DEFAULT_INSTANCE before defaultSource is set causes no null access.
     */
    public static final RandomSource.Default DEFAULT_INSTANCE = new RandomSource.Default((DefaultConstructorMarker) null);
    private static final Random defaultSource = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public static final Random getDefaultSource() {
        return defaultSource;
    }

    public abstract int nextInt();

    public abstract int nextIntBounded(int bound);

    public static final class Default extends RandomSource implements Serializable {
        private Default() {
        }

        @Override
        public int nextInt() {
            return RandomSource.getDefaultSource().nextInt();
        }

        @Override
        public int nextIntBounded(int bound) {
            // Kotlin's nextInt(until) returns values from 0 up to bound minus one, so a bound of 6
            // gives 0 to 5; a bound of zero or less throws IllegalArgumentException.
            return RandomSource.getDefaultSource().nextInt(bound);
        }

        // Kotlin constructor variant that takes the default-constructor marker.
        public Default(DefaultConstructorMarker marker) {
            this();
        }
    }
}
