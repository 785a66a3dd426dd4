package encoding;

/** Writes bytes as hexadecimal text (the nonce that each provisioning request carries). */
public final class ByteEncoder {
    public static final char[] alphabet = "0123456789abcdef".toCharArray();
    // Call counters, as the other obfuscated classes keep them
    public static int seedIndex;
    public static int seedOffset = 1;

    private ByteEncoder() {
    }

    public static String encode(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = alphabet[(bytes[i] >> 4) & 0xf];
            chars[2 * i + 1] = alphabet[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
