/*
 * Exception for an unavailable service, with a fixed message set through the constructor.
 */
package app.meep.domain.models.exception

class ServiceNotAvailableException : Exception("Service not available")
