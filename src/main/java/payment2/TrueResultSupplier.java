/*
 * Always yields Boolean true. Before returning, get() sets OpenSession.flowCounter to (flowToggle
 * + 0x5f) % 128 and then flowToggle to (flowCounter + 0x2f) % 128.
 */
package payment2;

import payment.wallet.ValueSupplier;

public final class TrueResultSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        int state = OpenSession.flowToggle;
        int mixed = state ^ 0x5f;
        int carry = -(-((state & 0x5f) << 1));
        int next = ((mixed & carry) + (carry | mixed)) % 128;
        OpenSession.flowCounter = next;
        int low = next & 0x2f;
        int high = next | 0x2f;
        // For example, flowToggle 10 gives flowCounter 105 and a new flowToggle of 152 % 128 = 24.
        OpenSession.flowToggle = ((low ^ high) + ((low & high) << 1)) % 128;
        return true;
    }
}
