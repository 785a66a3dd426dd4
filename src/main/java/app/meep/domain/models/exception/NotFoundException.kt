/*
 * Exception for a missing item, with a fixed message set through the constructor.
 */
package app.meep.domain.models.exception

class NotFoundException : Exception("Item not found")
