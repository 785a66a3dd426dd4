/*
 * Serializer whose readFrom rethrows its CorruptionException unchecked, alongside two static steps
 * on its own lastIndex and nextIndex counters.
 */
package payment.wallet;

import androidx.datastore.core.CorruptionException;

import storage.Serializer;

public final class ConfigSerializer implements Serializer {
    // Call counters, mixed on every access
    public static int lastIndex = 0;
    public static int nextIndex = 1;

    public ConfigSerializer() {}

    public ConfigSerializer(int ignored) {}

    /**
     * sneakyThrow's T is erased at run time, so the cast does nothing and the checked exception
     * leaves unwrapped; its RuntimeException return type only lets this line compile as a throw.
     */
    @Override
    public Object readFrom(CorruptionException e) {
        // Rethrows the checked exception without declaring it
        throw sneakyThrow(e);
    }

    /**
     * The shifted and negated terms reduce to nextIndex + 33, stored in lastIndex; an even
     * nextIndex gives an odd sum and throws, while from 1 it gives 34.
     */
    public static void advanceState() {
        int state = nextIndex;
        int combined = state | 0x21;
        int shifted = combined << 1;
        int negated = -(~(state & 0x21) & combined);
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reduces to lastIndex + 125 in nextIndex, throwing when that is even, i.e. for an odd
     * lastIndex; from 0 it gives 125.
     */
    public static void resetState() {
        int state = lastIndex;
        int masked = state & 0x7d;
        int next = masked - ~-(-(state ^ 0x7d | masked)) - 1;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
