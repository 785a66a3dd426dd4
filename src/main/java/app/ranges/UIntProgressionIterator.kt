/*
 * Iterates UInt values from UInt.MAX_VALUE by a signed step until it returns finalElement, then
 * stops. hasNextElement records whether that final value is still due.
 */
package app.ranges

class UIntProgressionIterator(
    val finalElement: UInt,
    val step: Int
) : Iterator<UInt> {

    // Iteration always starts at UInt.MAX_VALUE
    private var hasNextElement: Boolean =
        if (step > 0) UInt.MAX_VALUE <= finalElement else UInt.MAX_VALUE >= finalElement
    private var nextValue: UInt = if (hasNextElement) UInt.MAX_VALUE else finalElement

    override fun hasNext(): Boolean = hasNextElement

    override fun next(): UInt {
        val value = nextValue
        val finalElement = finalElement
        if (value == finalElement) {
            if (!hasNextElement) throw NoSuchElementException()
            hasNextElement = false
        }
        else {
            // toUInt wraps, so step -1 adds 4294967295 and moves the value down by one.
            nextValue += step.toUInt()
        }
        return value
    }
}
