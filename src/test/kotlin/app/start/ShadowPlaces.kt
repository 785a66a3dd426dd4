/*
 * Serves the Places client as a dynamic proxy whose requests are answered by HTTP calls to the
 * local back end. Autocomplete reads the zone list, queries each zone's geocode, and records each
 * returned place's position in a shared map. Fetching a place reads only from that map, so it must
 * follow an autocomplete that returned the place's id.
 */
package app.start

import android.content.Context
import app.di.definitions.Flavor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import org.json.JSONArray
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.net.URL
import java.net.URLEncoder

/**
 * Host stand-in for Google's Places service, which can't be reached from here: the client's autocomplete answers from the
 * local back end's place index (its geocode endpoint, places only, over every zone), and fetching a place answers the
 * position of a place that an autocomplete answered. Other requests are not served.
 */
@Implements(Places::class)
class ShadowPlaces {
    companion object {
        /**
         * Place id to position, filled by autocomplete and read by fetch; a later answer for the
         * same id overwrites the earlier one.
         */
        private val found = mutableMapOf<String, LatLng>()

        /**
         * Each call is answered synchronously with an already completed Task, dispatched on the
         * method's name.
         */
        @JvmStatic
        @Implementation
        fun createClient(context: Context): PlacesClient =
            Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, method, args ->
                when (method.name) {
                    "findAutocompletePredictions" -> Tasks.forResult(autocomplete(args[0] as FindAutocompletePredictionsRequest))
                    "fetchPlace" -> Tasks.forResult(fetch(args[0] as FetchPlaceRequest))
                    else -> throw UnsupportedOperationException("Places ${method.name} is not served on this host")
                }
            } as PlacesClient

        private fun get(path: String) = URL(System.getProperty(Flavor.BASE_URL_PROPERTY).trimEnd('/') + "/" + path).readText()

        private fun autocomplete(request: FindAutocompletePredictionsRequest): FindAutocompletePredictionsResponse {
            val zones = JSONArray(get("common/api/v1/zone/all"))
            // With an origin the query gains e.g. "&lat=40.4&lon=-3.7"; without one, nothing is
            // appended.
            val origin = request.origin?.let { "&lat=${it.latitude}&lon=${it.longitude}" }.orEmpty()
            // Predictions keep zone order, then each zone's geocode order.
            val predictions = (0 until zones.length()).flatMap { z ->
                val places = JSONArray(get("tripplan/api/v1/routers/${zones.getJSONObject(z).getString("name")}/geocode" +
                    "?stops=false&query=" + URLEncoder.encode(request.query, "UTF-8") + origin))
                (0 until places.length()).map { places.getJSONObject(it) }
            }.map { place ->
                found[place.getString("id")] = LatLng(place.getDouble("y"), place.getDouble("x"))
                // Stored as LatLng(y, x), so y is read as latitude; a place with no city gets
                // "Name, " as its full text.
                AutocompletePrediction.builder(place.getString("id"))
                    .setFullText(place.getString("name") + ", " + place.optString("city"))
                    .setPrimaryText(place.getString("name"))
                    .setSecondaryText(place.optString("city"))
                    .build()
            }
            return FindAutocompletePredictionsResponse.newInstance(predictions)
        }

        /**
         * An id that no autocomplete answered gives a place with a null location.
         */
        private fun fetch(request: FetchPlaceRequest): FetchPlaceResponse =
            FetchPlaceResponse.newInstance(Place.builder().setId(request.placeId).setLocation(found[request.placeId]).build())
    }
}
