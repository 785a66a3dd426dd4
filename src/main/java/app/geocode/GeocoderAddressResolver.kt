/*
 * Implements PlaceResolver by reverse-geocoding a coordinate with the Android Geocoder and turning
 * the chosen Address into display text or a Place. Each method asks for one or two candidate
 * addresses, picks one, and formats a different part of it: the first address line for origins,
 * the locality for destinations, and street plus feature name for stops and places. An IOException
 * from the geocoder is logged through AppLogger and answered with the caller's fallback, so I/O
 * failures never propagate to callers.
 */
package app.geocode

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.logging.AppLogger
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import location2.PlaceResolver
import java.io.IOException

class GeocoderAddressResolver(
    context: Context
) : PlaceResolver {

    /**
     * getFromLocation on this Geocoder is a synchronous lookup, so every method here blocks its
     * calling thread until the result arrives.
     */
    private val geocoder = Geocoder(context)

    override fun resolveOrigin(
        coordinate: Coordinate,
        fallbackString: String
    ): String {
        return try {
            val map = geocoder.getFromLocation(
                coordinate.lat,
                coordinate.lon,
                1
            )
            // A null result, an empty list or a missing first address line all yield the fallback;
            // a blank line is returned as it is.
            map?.firstOrNull()?.getAddressLine(0) ?: fallbackString
        } catch (ex: IOException) {
            AppLogger.instance.logException(ex)
            fallbackString
        }
    }

    override fun resolveDestination(
        coordinate: Coordinate,
        fallbackString: String
    ): String {
        return try {
            val map = geocoder.getFromLocation(
                coordinate.lat,
                coordinate.lon,
                1
            )
            // Unlike resolveOrigin, a blank locality counts as missing, so a locality of "" also
            // yields the fallback.
            map?.firstOrNull()?.locality
                ?.ifBlank { null }
                ?: fallbackString
        } catch (ex: IOException) {
            AppLogger.instance.logException(ex)
            fallbackString
        }
    }

    override fun resolveStop(
        coordinate: Coordinate,
        fallbackString: String
    ): String {

        return try {
            val addresses = geocoder.getFromLocation(
                coordinate.lat,
                coordinate.lon,
                2
            )
            // Prefers the first of up to two candidates that has a street name, otherwise takes
            // the first candidate of any kind.
            var address = addresses
                ?.firstOrNull { !it.thoroughfare.isNullOrBlank() }
                ?: addresses?.firstOrNull()

            val street = address?.thoroughfare
            val village = address?.featureName
            // Street "Main St" with feature "12" gives "Main St, 12"; a blank street with feature
            // "Oakville" gives "Oakville"; if both are blank, the fallback is returned.
            if (!street.isNullOrBlank()) {
                // With no feature name, the street alone is used.
                street + (if (!village.isNullOrBlank()) ", " + village else "")
            } else if (!village.isNullOrBlank()) {
                village
            } else {
                fallbackString
            }

        } catch (e: IOException) {
            AppLogger.instance.logException(e)
            fallbackString
        }
    }

    override fun resolvePlace(
        coordinate: Coordinate,
        fallbackString: String,
        prioritizeStops: Boolean
    ): Place {

        // The try expression yields full address, display text and area suggestion together, so
        // that a single failure path can null all three at once.
        val (formattedAddress, displayString, placeSuggestion) = try {
            val addresses = geocoder.getFromLocation(
                coordinate.lat,
                coordinate.lon,
                2
            )

            // Pick which value to expose depending on selection type
            val address: Address? = if (prioritizeStops) {
                addresses
                    ?.firstOrNull { !it.thoroughfare.isNullOrBlank() }
            } else null

            // Without prioritizeStops, or when no candidate has a street, the first candidate is
            // used.
            val finalAddress = address ?: addresses?.firstOrNull()

            val street = finalAddress?.thoroughfare
            val name = finalAddress?.featureName
            val line1 = finalAddress?.getAddressLine(0)
            // Blank parts are dropped before joining: street "Main St" with name "" gives "Main
            // St", and if both are missing the result is "", not null.
            val display = listOfNotNull(street, name)
                .filter(String::isNotBlank)
                .joinToString(", ")

            // Sub-locality comes first, then locality, e.g. "Downtown, Springfield"; if both are
            // missing, this is also an empty string.
            val placeSuggestion = listOfNotNull(
                finalAddress?.subLocality,
                finalAddress?.locality
            ).filter(String::isNotBlank).joinToString(", ")
            Triple(line1, display, placeSuggestion)

        } catch (ex: IOException) {
            AppLogger.instance.logException(ex)
            // On I/O failure all three values are null, so the Place gets the fallback as its full
            // address and empty primary and secondary text.
            Triple(null, null, null)
        }

        // After a successful lookup only formattedAddress can be null; display and suggestion come
        // from joinToString, so their "" defaults apply only after an exception.
        return Place(
            fullAddress = formattedAddress ?: fallbackString, primaryAddress = displayString ?: "",
            secondaryAddress = placeSuggestion ?: "", coordinate = coordinate
        )
    }
}
