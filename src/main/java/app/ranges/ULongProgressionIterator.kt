/*
 * Iterates ULong values from ULong.MAX_VALUE by a signed step until it returns finalElement, then
 * stops. hasNextElement records whether that final value is still due.
 */
package app.ranges

class ULongProgressionIterator(
    val finalElement: ULong,
    val step: Long
) : Iterator<ULong> {

    // Iteration always starts at ULong.MAX_VALUE
    private var hasNextElement: Boolean =
        if (step > 0) ULong.MAX_VALUE <= finalElement else ULong.MAX_VALUE >= finalElement
    private var nextValue: ULong = if (hasNextElement) ULong.MAX_VALUE else finalElement

    override fun hasNext(): Boolean = hasNextElement

    override fun next(): ULong {
        val value = nextValue
        val finalElement = finalElement
        if (value == finalElement) {
            if (!hasNextElement) throw NoSuchElementException()
            hasNextElement = false
        }
        else {
            // toULong wraps, so step -1 adds 18446744073709551615, which subtracts one modulo
            // 2^64.
            nextValue += step.toULong()
        }
        return value
    }
}
