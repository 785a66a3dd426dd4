/*
 * Exposes the parking API it was built with as tokenStore.
 */
package app.session

import parking2.ParkingApi

class TokenHolder(
    val tokenStore: ParkingApi
) {

}
