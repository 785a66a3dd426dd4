/*
 * Serializable snapshot of a parking resource's images, space counts and type.
 */
package app.meep.domain.models.parking

import java.io.Serializable

data class ParkingResource(val resourceImageId : String,
                      val resourceIcons : String,
                      val spacesAvailable : Int,
                      val spacesTotal : Int,
                      val resourceType: String) : Serializable
