// Stand-in for a string decoder missing from the files that hide their strings (payment2/, tpc/core/): it decodes
// nothing (by the project's rule no hidden string is recovered), it only lets the callers compile and run.
package util.cipher.block;

/** Block step of a string decoder: leaves the block as it is. */
public final class CharCipher {
    private CharCipher() {
    }

    public static void transform(char[] block, int[] keys, boolean decrypt) {
    }
}
