package selreno

// Default content type for lazy row items: none.
object NoOpLambda : (Any?) -> Any? {
    /**
     * Gives every item a null content type, so all items share one type.
     */
    override operator fun invoke(item: Any?): Any? = null
}
