/*
 * Holds one digitization status answer in public fields and exposes them through the
 * DigitizedStatus getters. The result field is returned as the provider type, title as the token
 * reference id, message as the status name and code as the status code. Each accessor also steps
 * the shared static counters stateA and stateB modulo 128 before it returns. Only code and result
 * have setters; title and message are assigned directly.
 */
package payment2;

import util.Arithmetic;

import provisioning.DigitizedStatus;
import payment.wallet.ProviderType;

public final class CardRequest implements DigitizedStatus {

    // Counters whose parity selects the guard branches below.
    public static int stateA;
    /**
     * stateB starts at 1, so the first validateState call sets stateA to (1 + 27) % 128 = 28 and
     * then stateB to (28 + 21) % 128 = 49.
     */
    public static int stateB = 1;

    public ProviderType result;
    public String title;
    public int code;
    public String message;

    public static void validateState() {
        int next = (stateB + 27) % 128;
        stateA = next;
        int after = next + 21;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public static void advanceState() {
        int next = stateB + 83;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
    }

    public static void checkState() {
        int next = stateA + 63;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final ProviderType getProviderType() {
        int next = stateB + 75;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.result;
    }

    @Override
    public final String getTokenReferenceId() {
        int mixed = Arithmetic.subtractMod((stateA | 0x47) << 1, ~-(~stateA & 0x47 | stateA & ~0x47), 1, 128);
        stateB = mixed;
        // The token reference id is the title field itself, read before the counter step that
        // follows.
        String title = this.title;
        int next = mixed + 75;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
        return title;
    }

    @Override
    public final String getStatusName() {
        int next = stateA + 83;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // The status name comes from the message field and is read before stateA is advanced from
        // the new stateB.
        String message = this.message;
        stateA = (stateB + 35) % 128;
        return message;
    }

    @Override
    public final int getStatusCode() {
        int code = this.code;
        int next = stateB + 105;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 74 / 0;
        }
        return code;
    }

    public final void setCode(final int code) {
        int next = stateB + 47;
        stateA = next % 128;
        // The code is stored before the parity test, so the new value is already in place when
        // that test runs.
        this.code = code;
        if (next % 2 != 0) {
            int trap = 95 / 0;
        }
    }

    public final void setResult(final ProviderType type) {
        int mixed = stateA = Arithmetic.subtractMod(stateB ^ 0x35, ~((stateB & 0x35) << 1), 1, 128);
        this.result = type;
        int next = mixed + 39;
        stateB = next % 128;
        if (next % 2 == 0) {
            int trap = 76 / 0;
        }
    }
}
