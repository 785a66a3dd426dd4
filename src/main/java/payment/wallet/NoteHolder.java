/*
 * Holds one note string; its accessors step static nextIndex and lastIndex counters and throw when
 * a step's parity test fails.
 */
package payment.wallet;

import util.Arithmetic;

public final class NoteHolder {
    // Call counters, mixed on every access
    public static int nextIndex = 1;
    public static int lastIndex = 0;
    public String note;

    /**
     * nextIndex becomes lastIndex + 85; an odd lastIndex gives an even sum and throws.
     */
    public static void resetState() {
        int state = lastIndex;
        int next = ((state | 0x55) << 1) - (state ^ 0x55);
        nextIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 59 / 0;
        }
    }

    /**
     * -2 - ~v is v - 1, so nextIndex becomes lastIndex + 105. Both branches read the note, and the
     * even branch, reached for an odd lastIndex, divides by zero.
     */
    public String getNote() {
        int sum = -2 - ~(lastIndex + 106);
        int next = sum % 128;
        nextIndex = next;
        String value;
        if (sum % 2 == 0) {
            value = this.note;
            int trap = 65 / 0;
        } else {
            value = this.note;
        }
        int masked = next & 0x6b;
        lastIndex = Arithmetic.subtractMod(masked, ~(next ^ 0x6b | masked), 1, 128);
        return value;
    }

    /**
     * Stores the note before the parity check on lastIndex + 117, so an odd lastIndex throws with
     * the note already set; on success nextIndex becomes lastIndex + 65.
     */
    public void setNote(String note) {
        int state = lastIndex;
        int sum = state + 117;
        nextIndex = sum % 128;
        int parity = sum % 2;
        this.note = note;
        if (parity == 0) {
            throw null;
        }
        int masked = state & 0x41;
        nextIndex = (((state ^ 0x41 | masked) << 1) - ((state | 0x41) & ~masked)) % 128;
    }


}
