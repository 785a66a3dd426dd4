package format;

/** Ends a message that a StringBuilder holds with two more parts. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
