/*
 * Holds a ParkingApi instance as a public property and does nothing more.
 */
package app.meep.reserve2

import parking2.ParkingApi

class ReserveApiHolder(val api: ParkingApi)
