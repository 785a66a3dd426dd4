// Stand-in for a string decoder missing from the files that hide their strings (payment2/, tpc/core/): it decodes
// nothing (by the project's rule no hidden string is recovered), it only lets the callers compile and run.
package util.text.cipher;

/** Grid lookups of a string decoder: every position is the first cell. */
public final class CipherGrid {
    private CipherGrid() {
    }

    public static int rowOf(char c, int size) {
        return 0;
    }

    public static int columnOf(char c, int size) {
        return 0;
    }

    public static int shift(int position, int size) {
        return 0;
    }

    public static int indexOf(int row, int column, int size) {
        return 0;
    }
}
