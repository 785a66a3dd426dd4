/*
 * Index-based collection helpers that loop by position instead of using an iterator: one copies
 * the non-null elements of an ArrayList, the other joins list elements into a string.
 */
package util

@PublishedApi
internal fun throwUnsupported(message: String): Nothing {
    throw UnsupportedOperationException(message)
}

/**
 * Presizes the result to the input size; for example, [a, null, b] gives [a, b].
 */
public inline fun <T : Any> ArrayList<T?>.filterNotNull(): ArrayList<T> {
    val destination = ArrayList<T>(this.size)
    val size = this.size
    for (i in 0 until size) {
        val element = this[i]
        if (element != null) {
            destination.add(element)
        }
    }
    return destination
}

internal fun joinToString(
    list: List<*>,
    separator: String = ", ",
    transform: ((Any?) -> CharSequence)? = null,
): String {
    val buffer = StringBuilder()
    buffer.append("")
    var count = 0
    val size = list.size
    for (i in 0 until size) {
        val element = list[i]
        // Adds the separator before every element except the first, so [1, 2] gives "1, 2".
        if (++count > 1) buffer.append(separator)
        when {
            transform != null -> buffer.append(transform(element))
            // A null element matches here and is appended as the text null.
            element is CharSequence? -> buffer.append(element)
            element is Char -> buffer.append(element)
            else -> buffer.append(element.toString())
        }
    }
    buffer.append("")
    return buffer.toString()
}
