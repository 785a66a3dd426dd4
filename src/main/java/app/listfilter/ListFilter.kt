package app.listfilter

/**
 * Filters a list; the two flags are passed through to implementations unchanged.
 */
internal interface ListFilter<E> {
    fun filter(
        data: List<E>,
        populated: Boolean,
        order: Boolean,
    ): List<E>
}
