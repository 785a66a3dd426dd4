/*
 * Function object that ignores its input and always returns null.
 */
package app.lottery.ui

object NoOpResultLambda : (Any?) -> Result<Any?>? {
    override fun invoke(input: Any?): Result<Any?>? = null
}
