package selreno

import icons.IconResource

// Content type lookup for the lazy row; every item resolves to no content type.
class LazyRowKeyLambda(
    private val keyLambda: NoOpLambda,
    private val items: List<IconResource>
): (Int) -> Any? {
    /**
     * Indexing the list keeps out-of-range indices failing here; the result is discarded.
     */
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
