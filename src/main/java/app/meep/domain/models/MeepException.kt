/*
 * Open exception carrying a message and an Int messageResource alongside it.
 */
package app.meep.domain.models

open class MeepException(
    message: String, val messageResource: Int
) : Exception(message)
