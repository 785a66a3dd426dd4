/*
 * Holds wallet settings: region, token, name, label, currency and a NoteHolder. Region and token
 * accessors step the static nextIndex and lastIndex pair. Currency, label, name and provider
 * accessors step a second pair, cursor and offset. Each step adds a fixed constant, written as bit
 * operations, and wraps below 128. Several steps then throw NullPointerException or
 * ArithmeticException on the wrong parity. The setters store their field before checking, so a
 * throwing setter still leaves the new value.
 */
package payment.wallet;

import util.Arithmetic;

public final class WalletConfig {

    // Call counters, mixed on every access
    public static int nextIndex = 1;
    public static int lastIndex = 0;
    public String region;
    public String token;
    public String name;
    public String label;
    public String currency;
    public NoteHolder provider;
    /**
     * cursor and offset are a second counter pair used only by the currency, label, name and
     * provider accessors; cursor starts at 0.
     */
    public static int cursor;
    public static int offset = 1;

    /**
     * After the first step into offset, cursor becomes that + 3; an even offset value gives an odd
     * sum and divides by zero.
     */
    public String getCurrency() {
        int state = cursor;
        int sum = Arithmetic.subtractMod(state & ~0x43 | ~state & 0x43, ~((state & 0x43) << 1), 1, 128);
        offset = sum;
        String value = currency;
        int next = (sum & 4) + (sum | 4) - 1;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 69 / 0;
        }
        return value;
    }

    /**
     * Never throws; cursor becomes offset + 13 wrapped, so from 1 it gives 14.
     */
    public String getLabel() {
        int state = offset;
        String value = label;
        int masked = state & 0xd;
        int rest = state ^ 0xd | masked;
        cursor = (((masked | rest) << 1) - (rest ^ masked)) % 128;
        return value;
    }

    /**
     * offset becomes cursor + 105 and cursor then offset + 33, both wrapped; from 0 this gives 105
     * and 10.
     */
    public String getName() {
        int state = cursor;
        int next = offset = ((state & 0x69) + (state | 0x69)) % 128;
        String value = name;
        cursor = (next + 33) % 128;
        return value;
    }

    /**
     * offset becomes cursor + 67 and cursor then offset + 113, both wrapped, with no parity check.
     */
    public NoteHolder getProvider() {
        int state = cursor;
        int next = ((state ^ 0x44) + ((state & 0x44) << 1) - 1) % 128;
        offset = next;
        NoteHolder value = provider;
        cursor = ((next & 0x71) + (next | 0x71)) % 128;
        return value;
    }

    /**
     * lastIndex becomes nextIndex + 105; from 1 that is 106 and passes, while an even nextIndex
     * throws after the field was read.
     */
    public String getRegion() {
        int state = nextIndex;
        String value = region;
        int next = (state ^ 0x6a) + ((state & 0x6a) << 1) - 1;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * The terms reduce to lastIndex + 63 in nextIndex; an odd lastIndex makes it even and throws.
     */
    public String getToken() {
        int state = lastIndex;
        int masked = state & 0x3f;
        int next = ((state | 0x3f) & ~masked) - ~-(-(masked << 1)) - 1;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return token;
    }

    /**
     * cursor becomes offset + 125 wrapped and the provider is stored. offset then becomes cursor +
     * 111, and an even result throws with the new provider already set.
     */
    public void setProvider(NoteHolder noteHolder) {
        int state = (offset + 125) % 128;
        cursor = state;
        this.provider = noteHolder;
        int masked = state & 0x6f;
        int shifted = (state ^ 0x6f | masked) << 1;
        int negated = -((state | 0x6f) & ~masked);
        int next = ((shifted | negated) << 1) - (shifted ^ negated);
        offset = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * lastIndex becomes nextIndex + 27, and an even nextIndex throws after the token is stored;
     * from 1 it is 28 and passes.
     */
    public void setToken(String string) {
        int state = nextIndex;
        int masked = state & 0x1b;
        int rest = -(-(state ^ 0x1b | masked));
        int next = (masked & rest) + (rest | masked);
        lastIndex = next % 128;
        int parity = next % 2;
        this.token = string;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * lastIndex becomes nextIndex + 125, throwing for an even nextIndex. The second step gives
     * nextIndex + 49, which differs by 76 and so has the same parity, so once the first check
     * passes the second never fires.
     */
    public void setRegion(String string) {
        int state = nextIndex;
        int sum = state + 125;
        lastIndex = sum % 128;
        int parity = sum % 2;
        this.region = string;
        if (parity != 0) {
            throw null;
        }
        int mixed = state ^ 0x31;
        int shifted = (state & 0x31 | mixed) << 1;
        int negated = -mixed;
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
    }

}
