/*
 * Signals that parking information could not be provided, with a fixed message.
 */
package app.meep.data.sourcesImpl.firestore.exceptions

class ParkingInfoNotAvailableException : Exception("Parking information not available")
