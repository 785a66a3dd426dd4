/*
 * Always yields Boolean true. get() sets OpenSession.flowCounter to (flowToggle + 0x3f) % 128 and
 * then flowToggle to (flowCounter + 0x2b) % 128, using constants different from
 * TrueResultSupplier.
 */
package payment2;

import payment.wallet.ValueSupplier;

public final class TrueResultSupplierAlt implements ValueSupplier {

    @Override
    public final Object get() {
        int state = OpenSession.flowToggle;
        int mixed = state ^ 0x3f;
        int carry = (state & 0x3f) << 1;
        int next = ((mixed & carry) + (carry | mixed)) % 128;
        OpenSession.flowCounter = next;
        int flipped = next & ~0x2b | ~next & 0x2b;
        int shifted = (next & 0x2b) << 1;
        // flipped + shifted equals next + 0x2b; for example, flowToggle 0 gives flowCounter 63 and
        // a new flowToggle of 106.
        OpenSession.flowToggle = ((flipped ^ shifted) + ((flipped & shifted) << 1)) % 128;
        return true;
    }

}
