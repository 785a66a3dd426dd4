/*
 * Lists four providers, each with a fixed string code set by its constructor; getCode returns that
 * code and moves the static nextIndex counter.
 */
package payment.wallet;

public enum ProviderType {
    GOOGLE_PAY("google"),
    SAMSUNG_PAY("samsung"),
    HUAWEI_PAY("huawei"),
    NONE("schemesProvisioning");

    public static int nextIndex = 9;
    public static int lastIndex = 0;
    public final String code;

    ProviderType(String str) {
        this.code = str;
    }

    /**
     * masked + (lastIndex | 0x41) equals lastIndex + 65, so nextIndex becomes that wrapped; the
     * code is returned unchanged whatever the counters hold.
     */
    public String getCode() {
        int state = lastIndex;
        int masked = state & 0x41;
        int rest = state ^ 0x41 | masked;
        nextIndex = ((masked & rest) + (rest | masked)) % 128;
        return this.code;
    }


}
