/*
 * Holds one label string behind accessors that also step the static nextIndex and lastIndex
 * counters by fixed constants wrapped below 128. A step throws NullPointerException or
 * ArithmeticException when its parity is wrong. setLabel stores the label before its check, so the
 * new value survives a throw.
 */
package payment.wallet;

import util.Arithmetic;

public final class LabelHolder {
    // Call counters, mixed on every access
    public static int nextIndex = 1;
    public static int lastIndex = 0;
    public String label;

    /**
     * lastIndex becomes nextIndex + 59; from 1 that is 60, and an even nextIndex throws.
     */
    public static void resetState() {
        int state = nextIndex;
        int next = ((state | 0x3b) << 1) - (state ^ 0x3b);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 38 / 0;
        }
    }

    /**
     * Two chained steps run here. nextIndex becomes lastIndex + 121 wrapped, then lastIndex
     * becomes that + 23, throwing when the result is odd; from 0 they give 121 and then 144,
     * wrapped to 16.
     */
    public static void advanceState() {
        int state = lastIndex;
        int sum = ((state & ~0x79 | ~state & 0x79) + ((state & 0x79) << 1)) % 128;
        nextIndex = sum;
        int next = ((sum | 0x17) << 1) - (sum ^ 0x17);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
    }

    /**
     * After the first step into nextIndex, lastIndex becomes that value + 55, and an even
     * intermediate value throws; the label is read before the check.
     */
    public String getLabel() {
        int state = lastIndex;
        int sum = Arithmetic.subtractMod(state & ~0x55 | ~state & 0x55, ~-(-((state & 0x55) << 1)), 1, 128);
        nextIndex = sum;
        String value = this.label;
        int masked = sum & 0x37;
        int next = ((sum | 0x37) & ~masked) - ~(masked << 1) - 1;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 60 / 0;
        }
        return value;
    }

    /**
     * nextIndex becomes lastIndex + 67, throwing for an odd lastIndex after the label is stored;
     * otherwise it is replaced by lastIndex + 95, so from 0 it ends at 95.
     */
    public void setLabel(String label) {
        int state = lastIndex;
        int next = (state ^ 0x43) + ((state & 0x43) << 1);
        nextIndex = next % 128;
        int parity = next % 2;
        this.label = label;
        if (parity == 0) {
            throw null;
        }
        nextIndex = ((state ^ 0x5f) + ((state & 0x5f) << 1)) % 128;
    }


}
