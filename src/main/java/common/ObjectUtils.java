package common;

import java.util.Objects;

/** Equality of two objects, either of which may be null. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
