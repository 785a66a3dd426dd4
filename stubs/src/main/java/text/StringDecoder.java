// Stand-in for a string decoder missing from the files that hide their strings (payment2/, tpc/core/): it decodes
// nothing (by the project's rule no hidden string is recovered), it only lets the callers compile and run.
package text;

/** A string decoder with an empty table: every string decodes to the empty string. */
public final class StringDecoder {
    public static final char[] TABLE = new char[0];
    public static int pathState;
    public static int pathIndex;

    private StringDecoder() {
    }

    public static String decode(char key, int offset, int length) {
        return "";
    }
}
