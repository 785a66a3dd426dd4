package app.settings

/**
 * Default predicate used for [AppConfiguration.unknownKeyCheck].
 * Always returns `false`.
 *
 * @see AppConfiguration.unknownKeyCheck
 */
object DefaultKeyPredicate :
    Function1<String, Boolean> {
    /**
     * The key is ignored; every key yields false.
     */
    override fun invoke(key: String): Boolean = false
}
