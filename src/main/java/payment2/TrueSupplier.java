/*
 * Always returns Boolean.TRUE and advances WalletStateCallback's static counters on each call.
 */
package payment2;

import util.Arithmetic;

import payment.wallet.ValueSupplier;

public final class TrueSupplier implements ValueSupplier {
    /**
     * Float.hashCode(0.0f) is 0, so value 0.0f, offset 2 and factor 3 give (0 + 2) * 3 = 6.
     */
    public static int combineHash(float value, int offset, int factor) {
        return (Float.hashCode(value) + offset) * factor;
    }

    @Override
    public Object get() {
        int seed = WalletStateCallback.sequenceSeed;
        // Equals seed + 103 before the modulo.
        int sum = ((seed & 0x67) + (seed | 0x67)) % 128;
        WalletStateCallback.sequenceNo = sum;
        int mask = sum & 0x4f;
        WalletStateCallback.sequenceSeed = Arithmetic.subtractMod((sum ^ 0x4f | mask) << 1, ~-((sum | 0x4f) & ~mask), 1, 128);
        return Boolean.TRUE;
    }
}
