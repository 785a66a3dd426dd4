/*
 * Holds an Activity, merchant id, ProviderType and display name, with accessors that step shared
 * static lastIndex and nextIndex counters. The steps add fixed constants expressed as bit
 * operations and wrap below 128. resetState, advanceState and getActivity also throw
 * NullPointerException or ArithmeticException on a wrong parity. getMerchantId, getProvider and
 * displayName only update the counters.
 */
package payment.wallet;

import util.Arithmetic;

import android.app.Activity;

public final class PaymentSession {
    // Call counters, mixed on every access
    public static int lastIndex = 0;
    public static int nextIndex = 1;
    public Activity activity;
    public String merchantId;
    public ProviderType provider;
    public String displayName;

    /**
     * lastIndex first becomes nextIndex + 101, and an even nextIndex throws; on success it is
     * replaced by nextIndex + 11, so from 1 it ends at 12.
     */
    public static void resetState() {
        int state = nextIndex;
        int sum = (state & 0x65) + (state | 0x65);
        lastIndex = sum % 128;
        if (sum % 2 != 0) {
            int trap = 90 / 0;
        }
        int masked = state & 0xb;
        int rest = -(-(state ^ 0xb | masked));
        lastIndex = (((masked | rest) << 1) - (rest ^ masked)) % 128;
    }

    /**
     * lastIndex becomes nextIndex + 95 wrapped, then nextIndex becomes that + 117; from 1 this
     * gives 96 and 213, which wraps to 85 and passes.
     */
    public static void advanceState() {
        int sum = (nextIndex + 95) % 128;
        lastIndex = sum;
        int next = (sum ^ 0x75) + ((sum & 0x75) << 1);
        nextIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 38 / 0;
        }
    }

    /**
     * nextIndex becomes lastIndex + 31; both branches read activity, and the even case, an odd
     * lastIndex, divides by zero.
     */
    public Activity getActivity() {
        int sum = lastIndex + 31;
        nextIndex = sum % 128;
        Activity value;
        if (sum % 2 == 0) {
            value = this.activity;
            int trap = 78 / 0;
        } else {
            value = this.activity;
        }
        return value;
    }

    /**
     * After the first step into nextIndex, lastIndex becomes that + 125 wrapped.
     */
    public String getMerchantId() {
        int state = lastIndex;
        int sum = Arithmetic.subtractMod((state | 0x6f) << 1, ~-(~state & 0x6f | state & ~0x6f), 1, 128);
        nextIndex = sum;
        String value = this.merchantId;
        lastIndex = (((sum | 0x7d) << 1) - (sum ^ 0x7d)) % 128;
        return value;
    }

    /**
     * The second step adds 98 and ~next + (next << 1) takes one away, so lastIndex ends at the
     * intermediate nextIndex + 97.
     */
    public ProviderType getProvider() {
        int state = lastIndex;
        int masked = state & 0x7d;
        int sum = Arithmetic.subtractMod(masked, ~-(-(state ^ 0x7d | masked)), 1, 128);
        nextIndex = sum;
        ProviderType str = this.provider;
        int next = (sum ^ 0x62) + ((sum & 0x62) << 1);
        lastIndex = (~next + (next << 1)) % 128;
        return str;
    }

    /**
     * Starts from nextIndex: lastIndex becomes nextIndex + 3 and nextIndex then that + 107, both
     * wrapped, so from 1 they become 4 and 111.
     */
    public String displayName() {
        int state = nextIndex;
        int masked = state & 3;
        int low = (state | 3) & ~masked;
        int carry = -(-(masked << 1));
        int sum = (((low | carry) << 1) - (low ^ carry)) % 128;
        lastIndex = sum;
        String str = this.displayName;
        int mixed = sum & ~0x6b | ~sum & 0x6b;
        int shifted = (sum & 0x6b) << 1;
        nextIndex = (((mixed | shifted) << 1) - (mixed ^ shifted)) % 128;
        return str;
    }


}
