/*
 * Static guards that throw with the caller's message: checkNotNull returns the value it checked,
 * so it can guard an assignment inline.
 */
package common;

/** Argument checks that fail with the given message. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
