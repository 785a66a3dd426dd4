/*
 * Singleton DomainError that can serve as the cause of Error.Domain without its own type.
 */
package app.meep.domain.common.state

object ControlledException : DomainError
