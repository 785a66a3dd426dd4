package common;

/** Starts a message with its first part. */
public final class StringUtil {
    private StringUtil() {
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
