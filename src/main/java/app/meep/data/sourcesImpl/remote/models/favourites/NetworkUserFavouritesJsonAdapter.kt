/*
 * Reads and writes NetworkUserFavourites as a JSON object with three keys. Each list is handed to
 * a Moshi adapter for its element type, built once in the constructor. fromJson matches each name
 * to an index in options and fills local variables, so any key that is absent leaves its list
 * null. toJson writes all three keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkUserFavouritesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkUserFavourites>() {
    /**
     * The order here must match the 0, 1 and 2 branches in fromJson. selectName returns -1 for any
     * other name.
     */
    private val options: Options = Options.of(
            "FAVORITES_ROUTES_USER",
            "FAVORITES_PLACES_USER",
            "FAVORITES_STOPS_USER",
        )

    private val nullableListOfNetworkFavouriteRouteAdapter:
            JsonAdapter<List<NetworkFavouriteRoute>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFavouriteRoute::class.java),
            emptySet(), "routes")

    private val nullableListOfNetworkJalveNiaAdapter:
            JsonAdapter<List<NetworkJalveNia>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkJalveNia::class.java),
            emptySet(), "places")

    private val nullableListOfNetworkStopRoutesAdapter:
            JsonAdapter<List<NetworkStopRoutes>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStopRoutes::class.java),
            emptySet(), "stops")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("NetworkUserFavourites").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkUserFavourites {
        var routes: List<NetworkFavouriteRoute>? = null
        var places: List<NetworkJalveNia>? = null
        var stops: List<NetworkStopRoutes>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the value read last wins, because each branch overwrites its
            // variable.
            when (reader.selectName(options)) {
                0 -> routes = nullableListOfNetworkFavouriteRouteAdapter.fromJson(reader)
                1 -> places = nullableListOfNetworkJalveNiaAdapter.fromJson(reader)
                2 -> stops = nullableListOfNetworkStopRoutesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields an instance with all three lists
        // null.
        return NetworkUserFavourites(
            routes = routes,
            places = places,
            stops = stops,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkUserFavourites?,
    ) {
        // A null top-level value is refused here rather than written as JSON null. As the message
        // says, callers who need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same names fromJson reads, so the output reads back through
        // this adapter.
        writer.name("FAVORITES_ROUTES_USER")
        nullableListOfNetworkFavouriteRouteAdapter.toJson(writer, value_.routes)
        writer.name("FAVORITES_PLACES_USER")
        nullableListOfNetworkJalveNiaAdapter.toJson(writer, value_.places)
        writer.name("FAVORITES_STOPS_USER")
        nullableListOfNetworkStopRoutesAdapter.toJson(writer, value_.stops)
        writer.endObject()
    }
}
