// Stand-in for a string decoder missing from the files that hide their strings (payment2/, tpc/core/): it decodes
// nothing (by the project's rule no hidden string is recovered), it only lets the callers compile and run.
package util.text.cipher;

/** Character steps of a string decoder: they leave their input as it is. */
public final class CharCipher {
    private CharCipher() {
    }

    public static void decode(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static char[] scramble(long key, char[] chars, int shift) {
        return chars.clone();
    }
}
