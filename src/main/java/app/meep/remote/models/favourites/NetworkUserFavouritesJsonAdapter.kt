/*
 * Reads and writes NetworkUserFavourites as a JSON object with three upper-case keys for routes,
 * places and stops. When reading, each key is matched by its index in options and its value goes
 * to the list adapter built for that element type. Other keys are skipped, and keys that never
 * appear stay null. When writing, all three keys are always emitted in the same order, and each
 * list goes to its adapter. A null top-level value cannot be written directly.
 */
package app.meep.remote.models.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkUserFavouritesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUserFavourites>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that fromJson switches on, so
     * reordering them without changing the when branches would mix up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FAVORITES_ROUTES_USER", "FAVORITES_PLACES_USER",
        "FAVORITES_STOPS_USER")

    private val nullableListOfNetworkFavouriteRouteAdapter:
            JsonAdapter<List<NetworkFavouriteRoute>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkFavouriteRoute::class.java), emptySet(), "routes")

    private val nullableListOfNetworkJalveNiaAdapter:
            JsonAdapter<List<NetworkJalveNia>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkJalveNia::class.java), emptySet(), "places")

    private val nullableListOfNetworkStopRoutesAdapter: JsonAdapter<List<NetworkStopRoutes>?>
            =
        moshi.adapter<List<NetworkStopRoutes>?>(Types.newParameterizedType(List::class.java,
            NetworkStopRoutes::class.java), emptySet(), "stops")

    override fun fromJson(reader: JsonReader): NetworkUserFavourites? {
        var routes: List<NetworkFavouriteRoute>? = null
        var places: List<NetworkJalveNia>? = null
        var stops: List<NetworkStopRoutes>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> routes = this.nullableListOfNetworkFavouriteRouteAdapter.fromJson(reader)
                1 -> places = this.nullableListOfNetworkJalveNiaAdapter.fromJson(reader)
                2 -> stops = this.nullableListOfNetworkStopRoutesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, so the next selectName would
                    // land on a value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUserFavourites(
            routes = routes,
            places = places,
            stops = stops,
        )
    }

    /**
     * A null value is rejected here instead of being written as JSON null, so callers who need
     * that must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkUserFavourites?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FAVORITES_ROUTES_USER")
        this.nullableListOfNetworkFavouriteRouteAdapter.toJson(writer, value_.routes)
        writer.name("FAVORITES_PLACES_USER")
        this.nullableListOfNetworkJalveNiaAdapter.toJson(writer, value_.places)
        writer.name("FAVORITES_STOPS_USER")
        this.nullableListOfNetworkStopRoutesAdapter.toJson(writer, value_.stops)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("NetworkUserFavourites")
            append(')')
        }
}
