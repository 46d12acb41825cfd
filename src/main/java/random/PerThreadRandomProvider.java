/*
 * Backs Kotlin's platform random with a separate java.util.Random for each thread, fetched from
 * RandomStorage on every getImpl call, so threads do not share a generator.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;
public final class PerThreadRandomProvider extends AbstractPlatformRandom {
    private final RandomStorage randomStorage;

    public PerThreadRandomProvider() {
        RandomStorage storage = new RandomStorage();
        this.randomStorage = storage;
    }

    @Override
    public Random getImpl() {
        Random obj = randomStorage.get();
        // initialValue always creates a Random, so this check does not fail for values taken from
        // RandomStorage.
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return obj;
    }
}
