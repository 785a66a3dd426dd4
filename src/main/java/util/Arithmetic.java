package util;

/** Counter arithmetic of the obfuscated payment files: the difference of its operands, reduced. */
public final class Arithmetic {
    private Arithmetic() {
    }

    /** Returns (a - b - c) % modulus. */
    public static int subtractMod(int a, int b, int c, int modulus) {
        return (a - b - c) % modulus;
    }
}
