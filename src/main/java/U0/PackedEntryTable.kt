package U0

/**
 * Stores each entry as three longs: two packed coordinate pairs and a metadata word holding
 * the entry id (bits 0-25), the parent id (bits 26-51) and the distance to the last added child (bits 52-60).
 */
public class PackedEntryTable {

    @JvmField
    var items: LongArray

    @JvmField
    var auxItems: LongArray

    @JvmField
    var size: Int = 0

    init {
        this.items = LongArray(48)
        this.auxItems = LongArray(48)
    }

    companion object {

        @JvmStatic
        fun add(table: PackedEntryTable, id: Int, startX: Int, startY: Int, endX: Int, endY: Int, parentId: Int) {
            val items = table.items
            val index = table.size
            // Each entry takes three slots, so size counts longs, not entries.
            val newSize = index + 3
            table.size = newSize
            val length = items.size
            // Grows before the table is full, e.g. 48 longs with newSize 48 grows to 96.
            if (length <= newSize) {
                val newCapacity = Math.max(length * 2, newSize)
                table.items = items.copyOf(newCapacity)
                // Resized together with items so both arrays always share one capacity.
                table.auxItems = table.auxItems.copyOf(newCapacity)
            }
            val current = table.items
            // X fills the high 32 bits, y the low; masking y stops sign extension overwriting x.
            current[index] = (startX.toLong() shl 32) or (startY.toLong() and 0xffffffffL)
            current[index + 1] = (endY.toLong() and 0xffffffffL) or (endX.toLong() shl 32)
            val parent = parentId and 0x3ffffff
            // Ids are cut to 26 bits, bit 61 is always set, and child distance starts at zero.
            current[index + 2] = (0L shl 63) or (0L shl 62) or (1L shl 61) or (0L shl 52) or
                (parent.toLong() shl 26) or (id and 0x3ffffff).toLong()
            // A negative parentId means no parent; otherwise the nearest earlier entry with that
            // id is updated.
            if (parentId >= 0) {
                // Find the parent entry and record the distance to this new child
                var entry = index - 3
                while (entry >= 0) {
                    val metaIndex = entry + 2
                    val meta = current[metaIndex]
                    if ((meta.toInt() and 0x3ffffff) == parent) {
                        // Distance is counted in longs and kept to 9 bits, e.g. parent at 0, child
                        // at 6 stores 6.
                        current[metaIndex] = (meta and 0x1ff0000000000000L.inv()) or
                            (((index - entry) and 0x1ff).toLong() shl 52)
                        return
                    }
                    entry -= 3
                }
                return
            }
        }
    }
}
