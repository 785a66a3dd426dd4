/*
 * Singleton DomainError that carries no data of its own.
 */
package app.meep.domain.common.state

object NotFound : DomainError
