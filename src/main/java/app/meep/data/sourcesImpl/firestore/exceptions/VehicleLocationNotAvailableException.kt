/*
 * Signals that a vehicle location could not be provided, with a fixed message.
 */
package app.meep.data.sourcesImpl.firestore.exceptions

class VehicleLocationNotAvailableException : Exception("Vehicle location not available")
