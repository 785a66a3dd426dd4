package sorting

/**
 * Orders items by name and then by number, both read by their selectors and compared with the
 * given string comparator.
 */
class StopNumberComparator<T>(
    private val comparator: Comparator<String>,
    private val name: (T) -> String,
    private val number: (T) -> String,
) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val byName = comparator.compare(name(a), name(b))
        return if (byName != 0) byName else comparator.compare(number(a), number(b))
    }
}
