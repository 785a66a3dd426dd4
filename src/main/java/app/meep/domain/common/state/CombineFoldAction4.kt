package app.meep.domain.common.state

/**
 * No-op action used by combineFold.
 */
object CombineFoldAction4 : () -> Unit {
    /**
     * Does nothing; invoking it has no side effects.
     */
    override fun invoke() {}
}
