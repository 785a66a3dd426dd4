/*
 * A callable that ignores its argument and returns null for every input, including null.
 */
package app.campaign.viewmodel

object NullResultLambda {
    operator fun invoke(item: Any?): Any? = null
}
