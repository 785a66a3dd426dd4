/*
 * Open-addressing hash set with linear probing. add multiplies hashCode by a fixed odd constant,
 * folds the high half into the low half, masks the result to a slot, and then probes forward to an
 * equal element or a free slot. The caller must first set table to a power-of-two length, mask to
 * that length minus one, and threshold. Reaching threshold doubles the table, and shiftDelete
 * closes gaps so that probe chains stay unbroken.
 */
package app.rx;

public final class ObjectHashSet<T> {

    /**
     * Null marks a free slot, and items cannot be null because add calls item.hashCode().
     */
    public T[] table;

    public int size;

    public int mask;

    /**
     * Must stay below table length so that a free slot always exists. Otherwise the probe loops
     * would never end.
     */
    public int threshold;

    public final void add(T item) {

        T[] table = this.table;

        int mask = this.mask;
        // spread the hash bits before masking
        int hash = item.hashCode() * -1640531527;
        int idx = (hash ^ hash >>> 16) & mask;

        T existing = table[idx];

        // A duplicate returns before size changes, so adding an equal item twice stores it once.
        if (existing != null) {
            if (existing.equals(item)) {
                return;
            }

            for (;;) {
                idx = (idx + 1) & mask;

                existing = table[idx];

                if (existing == null) {
                    break;
                }
                if (existing.equals(item)) {
                    return;
                }
            }
        }

        table[idx] = (T) item;

        int s = size + 1;
        size = s;

        if (s >= threshold) {
            // rehash
            T[] oldTable = this.table;
            int oldCapacity = oldTable.length;
            int newCapacity = oldCapacity << 1;
            int newMask = newCapacity - 1;

            T[] newTable = (T[])new Object[newCapacity];

            // Exactly s non-null items exist, so the loop counts them down. It reuses oldCapacity
            // as a scan index that moves downward from the top slot.
            int n = s;

            for (;;) {
                if (n-- == 0) {
                    break;
                }
                T item2;
                for (;;) {
                    item2 = oldTable[--oldCapacity];

                    if (item2 != null) {
                        break;
                    }
                }

                int hash2 = item2.hashCode() * -1640531527;
                idx = (hash2 ^ hash2 >>> 16) & newMask;

                if (newTable[idx] != null) {
                    do {
                        idx = (idx + 1) & newMask;
                    } while (newTable[idx] != null);
                }

                newTable[idx] = item2;
            }

            this.mask = newMask;
            // For example, growing from 16 to 32 slots sets mask 31 and threshold 24.
            this.threshold = (int)(newCapacity * 0.75F);
            this.table = newTable;
        }
    }

    /**
     * The caller passes the table, the slot of an element that is present, and the mask. size
     * drops unconditionally, so pos must hold a real element.
     */
    public final void shiftDelete(Object[] data, int pos, int m) {
        size--;

        int last;
        int slot;
        Object current;

        for (;;) {
            last = pos++;
            for (;;) {
                pos &= m;
                current = data[pos];
                // An empty slot ends the probe chain, so the current gap is cleared and deletion
                // finishes.
                if (current == null) {
                    data[last] = null;
                    return;
                }
                int hash = current.hashCode() * -1640531527;
                slot = (hash ^ hash >>> 16) & m;
                // The entry at pos stays only when its home slot lies cyclically in the range
                // after last up to pos, and the two forms handle wraparound. With mask 7, last 2
                // and pos 4, slot 3 stays while slot 1 moves to 2.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos++;
            }
            // The moved entry fills the gap, and the outer loop then treats its old slot as the
            // new gap.
            data[last] = current;
        }
    }
}
