/*
 * Holds a card identifier and a LabelHolder behind accessors that also step the shared static
 * lastIndex and nextIndex counters. Each step adds a fixed constant written as bit operations and
 * wraps the result below 128. Most steps then test the result's parity, throwing
 * NullPointerException or ArithmeticException on the wrong one. Setters store their field before
 * that test, so a throwing setter still leaves the new value in place.
 */
package payment.wallet;

import util.Arithmetic;

public final class CardInfo {
    // Call counters, mixed on every access
    public static int lastIndex = 0;
    public static int nextIndex = 1;
    public String identifier;
    public LabelHolder labelHolder;

    /**
     * ~sum + (sum << 1) is sum - 1, so nextIndex becomes lastIndex + 97 wrapped; from 0 that is
     * 97, and an odd lastIndex makes the sum even and divides by zero.
     */
    public static void rotateState() {
        int sum = lastIndex + 98;
        int next = ~sum + (sum << 1);
        nextIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 41 / 0;
        }
    }

    /**
     * The XOR part plus the shifted AND part adds 0x75, so lastIndex becomes nextIndex + 117
     * wrapped; from 1 that is 118, and an even nextIndex throws.
     */
    public static void normalizeState() {
        int state = nextIndex;
        int low = state & ~0x75 | ~state & 0x75;
        int carry = (state & 0x75) << 1;
        int next = ((low | carry) << 1) - (carry ^ low);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * Sets nextIndex to lastIndex + 105 and throws when that is even; on success the masked sum
     * reduces to lastIndex + 59, which overwrites it.
     */
    public static void clearState() {
        int state = lastIndex;
        int next = state + 105;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        int masked = state & 0x3b;
        nextIndex = (masked + (state ^ 0x3b | masked)) % 128;
    }

    /**
     * Both halves reduce to nextIndex + 77, stored in lastIndex; an even nextIndex makes the sum
     * odd and throws, while from 1 it gives 78.
     */
    public static void resetState() {
        int state = nextIndex;
        int next = ((state ^ 0x4d | state & 0x4d) << 1) - (~state & 0x4d | state & ~0x4d);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The first step stores nextIndex + 47 and throws for an even nextIndex; only after that
     * passes is the field read and lastIndex updated again.
     */
    public String getIdentifier() {
        int state = nextIndex;
        int low = state ^ 0x2f;
        int carry = -(-((state & 0x2f) << 1));
        int next = (low & carry) + (low | carry);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String identifier = this.identifier;
        int masked = state & 0x3b;
        lastIndex = Arithmetic.subtractMod(masked, ~-(-(state ^ 0x3b | masked)), 1, 128);
        return identifier;
    }

    /**
     * Never throws; lastIndex becomes nextIndex + 93 wrapped, so from 1 it gives 94.
     */
    public LabelHolder getLabelHolder() {
        int state = nextIndex;
        LabelHolder holder = this.labelHolder;
        lastIndex = (-2 - ~(((state | 0x5e) << 1) - (state ^ 0x5e))) % 128;
        return holder;
    }

    /**
     * The field is assigned before the final check, which sets nextIndex to the intermediate
     * lastIndex + 17 and throws when that is even.
     */
    public void setLabelHolder(LabelHolder labelHolder) {
        int state = nextIndex;
        int masked = state & 0x17;
        int sum = Arithmetic.subtractMod((state | 0x17) & ~masked, ~-(-(masked << 1)), 1, 128);
        lastIndex = sum;
        this.labelHolder = labelHolder;
        int next = (sum ^ 0x11) - ~-(-((sum & 0x11) << 1)) - 1;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Computes nextIndex + 91 into lastIndex and stores the identifier before dividing by zero on
     * an odd result. An even nextIndex therefore leaves the new identifier set even as it throws,
     * while from 1 the result is 92 and it passes.
     */
    public void setIdentifier(String identifier) {
        int state = nextIndex;
        int next = -2 - ~((state ^ 0x5c) + ((state & 0x5c) << 1));
        lastIndex = next % 128;
        int parity = next % 2;
        this.identifier = identifier;
        if (parity != 0) {
            int trap = 83 / 0;
        }
        int masked = state & 0xf;
        lastIndex = Arithmetic.subtractMod(masked, ~(state ^ 0xf | masked), 1, 128);
    }


}
