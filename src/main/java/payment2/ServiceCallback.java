/*
 * Supplies the callback stub that onServiceConnected passes to openWithCallback, keeping the
 * PaymentServiceConnection that created it. A static decode turns a string into text two
 * characters at a time, using CipherGrid row and column positions in a six-column table. decode
 * works only with its arguments, the grid and two static counters that advance by constants modulo
 * 128 and whose parity picks branches.
 */
package payment2;

import ipc.open.PaymentServiceStub;

import util.text.cipher.CipherGrid;

public final class ServiceCallback extends PaymentServiceStub.OpenCallbackStub {

    public static int flowCounter;
    public static int flowToggle = 1;
    /**
     * Every grid case in decode reads its output characters from this table at CipherGrid.indexOf
     * positions.
     */
    public static final char[] grid = {};

    /**
     * The connection whose onServiceConnected created this callback.
     */
    public final PaymentServiceConnection connection;

    public ServiceCallback(PaymentServiceConnection connection) {
        this.connection = connection;
    }

    // Decodes a string pairwise against a six-column character grid.
    public static String decode(int length, byte key, String s) {
        // length must not exceed s's length; characters past length are ignored.
        char[] source = (char[]) s.toCharArray();
        char[] table = ServiceCallback.grid;
        char[] result = new char[length];
        // An odd length handles its last character alone. On the odd-step branch, length 5 becomes
        // 4, result[4] is source[4] - key, and the loop then pairs positions (0,1) and (2,3).
        if (length % 2 != 0) {
            int step = flowCounter + 33;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                length += 32;
                result[length] = (char) (source[length] * key);
            } else {
                length--;
                // key is a byte, so a negative key adds to the character instead of subtracting.
                result[length] = (char) (source[length] - key);
            }
        }
        // A length of 0 or 1 skips pairing, and any position not written stays the char zero.
        if (length > 1) {
            flowToggle = (flowCounter + 85) % 128;
            for (int pos = 0; pos < length; pos += 2) {
                char first = source[pos];
                int next = pos + 1;
                char second = source[next];
                // Equal pairs bypass the grid; in the even-step branch each character just has key
                // subtracted.
                if (first == second) {
                    int step = flowToggle + 45;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        result[pos] = (char) (first + key);
                        result[pos / 0] = (char) (second * key);
                    } else {
                        result[pos] = (char) (first - key);
                        result[next] = (char) (second - key);
                    }
                } else {
                    // Row and column of each character in the six-column grid come from
                    // CipherGrid; the cases below depend on whether the pair shares a column,
                    // shares a row, or neither.
                    int firstRow = CipherGrid.rowOf(first, 6);
                    int firstColumn = CipherGrid.columnOf(first, 6);
                    int secondRow = CipherGrid.rowOf(second, 6);
                    int secondColumn = CipherGrid.columnOf(second, 6);
                    // Same column: each row goes through CipherGrid.shift while the column is
                    // kept.
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CipherGrid.shift(firstRow, 6);
                        int shiftedSecond = CipherGrid.shift(secondRow, 6);
                        int firstIndex = CipherGrid.indexOf(shiftedFirst, firstColumn, 6);
                        int secondIndex = CipherGrid.indexOf(shiftedSecond, secondColumn, 6);
                        result[pos] = table[firstIndex];
                        result[next] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = CipherGrid.shift(firstColumn, 6);
                        int shiftedSecond = CipherGrid.shift(secondColumn, 6);
                        int firstIndex = CipherGrid.indexOf(firstRow, shiftedFirst, 6);
                        int secondIndex = CipherGrid.indexOf(secondRow, shiftedSecond, 6);
                        result[pos] = table[firstIndex];
                        result[next] = table[secondIndex];
                    } else {
                        int firstIndex = CipherGrid.indexOf(firstRow, secondColumn, 6);
                        int secondIndex = CipherGrid.indexOf(secondRow, firstColumn, 6);
                        result[pos] = table[firstIndex];
                        result[next] = table[secondIndex];
                        flowCounter = (flowToggle + 67) % 128;
                    }
                }
            }
        }
        String decoded = new String(result);
        // Only the counter changes here; decoded was already built from result.
        flowCounter = (flowToggle + 43) % 128;
        return decoded;
    }
}
