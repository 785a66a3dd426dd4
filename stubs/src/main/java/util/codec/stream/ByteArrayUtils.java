// Stand-in for a string decoder missing from the files that hide their strings (payment2/, tpc/core/): it decodes
// nothing (by the project's rule no hidden string is recovered), it only lets the callers compile and run.
package util.codec.stream;

/** Key-stream step of a string decoder: leaves the key and state as they are. */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    public static void advance(char[] key, char[] state, int index) {
    }
}
