/*
 * Converts a stop JSON object, with its routes and alerts, to a NetworkStopRoutes and back, using
 * Moshi's streaming reader and writer. Delegate adapters are resolved once in the constructor and
 * reused in both directions. fromJson gathers known keys into locals, skips other keys and checks
 * the required ones after the closing brace; toJson writes all eight properties in a fixed order.
 * Unlike the favourite-route adapter, this one treats companyZoneId as optional.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.transit.NetworkRoute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkStopRoutesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkStopRoutes>() {
    /**
     * selectName returns an index into this list, and each index has its own branch in fromJson:
     * lat is 3, lon is 4 and routes is 5. Keep the list and the branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "companyZoneId",
        "lat",
        "lon",
        "routes",
        "localizedAlerts",
        "stopAndRouteLocalizedAlerts"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "companyZoneId"
    )

    /**
     * lat and lon share this adapter; the null checks in fromJson turn a JSON null for either into
     * an error.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "lat"
    )

    /**
     * The element type is given as NetworkRoute, while the property type List<NetworkRoute?>? also
     * admits null entries inside the routes array.
     */
    private val nullableListOfNullableNetworkRouteAdapter:
            JsonAdapter<List<NetworkRoute?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkRoute::class.java),
        emptySet(),
        "routes"
    )

    private val nullableListOfNetworkLocalizedAlertAdapter: JsonAdapter<List<NetworkLocalizedAlert>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkLocalizedAlert::class.java
            ), emptySet(), "localizedAlerts"
        )

    private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter:
            JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkStopAndRouteLocalizedAlert::class.java
        ), emptySet(), "stopAndRouteLocalizedAlerts"
    )

    /**
     * 39 is the label's exact length: 21 prefix characters, 17 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkStopRoutes").append(')')
    }

    /**
     * The reader must start at an object's opening brace, and this method consumes everything
     * through the closing brace; repeated keys keep their last value.
     */
    override fun fromJson(reader: JsonReader): NetworkStopRoutes {
        var idValue: String? = null
        var nameValue: String? = null
        var companyZoneIdValue: String? = null
        // lat and lon are boxed Double? locals so that null can mean "not yet seen"; a real 0.0
        // coordinate is kept, because only null is tested.
        var latValue: Double? = null
        var lonValue: Double? = null
        var routesValue: List<NetworkRoute?>? = null
        var localizedAlertsValue: List<NetworkLocalizedAlert>? = null
        var stopAndRouteLocalizedAlertsValue: List<NetworkStopAndRouteLocalizedAlert>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key's value, however deeply nested, so the next hasNext
                    // and selectName see the following key.
                    reader.skipValue()
                }

                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                    idValue = result
                }

                1 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                    nameValue = result
                }

                2 -> {
                    companyZoneIdValue = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    val result = this.doubleAdapter.fromJson(reader)
                    // A JSON null for lat throws unexpectedNull immediately, with the reader's
                    // path; an absent lat is caught only by the missingProperty check after the
                    // loop.
                    if (result == null) {
                        throw unexpectedNull("lat", "lat", reader)
                    }
                    latValue = result
                }

                4 -> {
                    val result = this.doubleAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull("lon", "lon", reader)
                    }
                    lonValue = result
                }

                5 -> {
                    // Absent or null routes leave routesValue null; no empty list is put in its
                    // place.
                    routesValue = this.nullableListOfNullableNetworkRouteAdapter.fromJson(reader)
                }

                6 -> {
                    localizedAlertsValue = this.nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
                }

                7 -> {
                    stopAndRouteLocalizedAlertsValue = this.nullableListOfNetworkStopAndRouteLocalizedAlertAdapter
                        .fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (idValue == null) {
            throw missingProperty("id", "id", reader)
        }
        if (nameValue == null) {
            throw missingProperty("name", "name", reader)
        }
        // For example, {"id":"s1","name":"Main","lat":40.4,"lon":-3.7} passes all four checks and
        // builds a stop whose companyZoneId, routes and alert lists are null; without lon, it
        // fails the last check instead.
        if (latValue == null) {
            throw missingProperty("lat", "lat", reader)
        }
        if (lonValue == null) {
            throw missingProperty("lon", "lon", reader)
        }

        // The four required locals are smart-cast to non-null here; optional ones pass through
        // unchanged.
        return NetworkStopRoutes(
            id = idValue,
            name = nameValue,
            companyZoneId = companyZoneIdValue,
            lat = latValue,
            lon = lonValue,
            routes = routesValue,
            localizedAlerts = localizedAlertsValue,
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlertsValue,
        )
    }

    /**
     * A null value is rejected with NullPointerException; callers that need null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkStopRoutes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are always written in the order of options, whatever order they were read in; the
        // writer's serializeNulls setting decides whether null-valued properties are emitted or
        // dropped.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("companyZoneId")
        this.nullableStringAdapter.toJson(writer, value_.companyZoneId)
        writer.name("lat")
        this.doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        this.doubleAdapter.toJson(writer, value_.lon)
        writer.name("routes")
        this.nullableListOfNullableNetworkRouteAdapter.toJson(writer, value_.routes)
        writer.name("localizedAlerts")
        this.nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value_.localizedAlerts)
        writer.name("stopAndRouteLocalizedAlerts")
        this.nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(
            writer,
            value_.stopAndRouteLocalizedAlerts
        )
        writer.endObject()
    }
}
