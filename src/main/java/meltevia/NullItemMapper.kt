package meltevia

/**
 * Mapper that returns null for every item.
 */
internal object NullItemMapper : Function1<Any?, Any?> {
    override fun invoke(ignored: Any?): Any? {
        // Every item reports a null content type, so all cards share one type for reuse.
        return null
    }
}
