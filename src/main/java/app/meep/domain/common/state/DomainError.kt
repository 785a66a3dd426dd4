/*
 * Marker interface for the causes carried by Error.Domain.
 */
package app.meep.domain.common.state

interface DomainError
