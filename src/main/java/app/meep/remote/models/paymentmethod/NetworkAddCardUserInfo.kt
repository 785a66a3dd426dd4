/*
 * Address fields for an add-card request, with a mapping from the domain address type.
 */
package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.UserAddressInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddCardUserInfo(
    val street : String,
    val zip : String,
    val city : String,
    val province : String,
    )

/**
 * All arguments are positional strings, so they must stay in constructor order or fields will
 * silently swap.
 */
fun UserAddressInfo.toNetwork() : NetworkAddCardUserInfo {
    return NetworkAddCardUserInfo(
        street, zip, city, province
    )
}
