package text;

/** Starts a message from its first parts. */
public final class LabeledFieldStringFactory {
    private LabeledFieldStringFactory() {
    }

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
