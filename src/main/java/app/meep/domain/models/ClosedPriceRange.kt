/*
 * A closed range of Price values whose bounds are compared by Price's own ordering.
 */
package app.meep.domain.models

internal class ClosedPriceRange(
    start: Price,
    endInclusive: Price,
) : ClosedFloatingPointRange<Price> {
    private val _start: Price = start
    private val _endInclusive: Price = endInclusive

    override val start: Price
        get() = _start
    override val endInclusive: Price
        get() = _endInclusive

    /**
     * Any two empty ranges are equal whatever their ends, so hashCode returns -1 for every empty
     * range to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean =
        other is ClosedPriceRange &&
                (isEmpty() && other.isEmpty() ||
                        _start == other._start && _endInclusive == other._endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * _start.hashCode() + _endInclusive.hashCode()

    override fun contains(value: Price): Boolean =
        value >= _start && value <= _endInclusive

    /**
     * Empty when the start lies above the end, e.g. 5..3, and then contains is false for every
     * value.
     */
    override fun isEmpty(): Boolean =
        _start > _endInclusive

    override fun lessThanOrEquals(a: Price, b: Price): Boolean =
        a <= b

    override fun toString(): String =
        "$_start..$_endInclusive"
}
