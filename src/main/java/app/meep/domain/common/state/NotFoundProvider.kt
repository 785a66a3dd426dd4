/*
 * Function object that takes no arguments and returns Error.NotFound each time it is invoked.
 */
package app.meep.domain.common.state

internal object NotFoundProvider : () -> Error.NotFound {
    override fun invoke() = Error.NotFound
}
