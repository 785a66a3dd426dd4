/*
 * Reads and writes NetworkZone as a JSON object of eleven keys. fromJson consumes the object key
 * by key and dispatches on the index that selectName returns to a per-type adapter. It collects
 * values in local nullable variables and builds the NetworkZone only after endObject. name and
 * location are the only required keys: an explicit null fails as soon as the value is read, and a
 * missing key fails after the object is closed. toJson writes all eleven keys in this same fixed
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.zone

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class NetworkZoneJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkZone>() {
    /**
     * Each name's position is the index matched by fromJson's when branches, so reordering this
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "location",
            "lowerLeft",
            "upperRight",
            "placesLowerLeft",
            "placesUpperRight",
            "mapCenter",
            "sponsor",
            "isDefault",
            "legalTerms",
            "legalTermsUrl",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val networkLocationAdapter: JsonAdapter<NetworkLocation> =
        moshi.adapter(NetworkLocation::class.java, emptySet(), "location")
    /**
     * One coordinate adapter instance is shared by all five coordinate keys, for both reading and
     * writing.
     */
    private val nullableNetworkCoordinateAdapter: JsonAdapter<NetworkCoordinate?> =
        moshi.adapter(NetworkCoordinate::class.java, emptySet(), "lowerLeft")
    private val nullableNetworkSponsorAdapter: JsonAdapter<NetworkSponsor?> =
        moshi.adapter(NetworkSponsor::class.java, emptySet(), "sponsor")
    /**
     * javaObjectType asks for the boxed Boolean so that JSON null can be represented.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "legalTermsUrl")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkZone)"

    override fun fromJson(reader: JsonReader): NetworkZone {
        reader.beginObject()
        // Every local starts null, so a key missing from the JSON stays null; for name and
        // location this is caught after the loop.
        var name: String? = null
        var location: NetworkLocation? = null
        var lowerLeft: NetworkCoordinate? = null
        var upperRight: NetworkCoordinate? = null
        var placesLowerLeft: NetworkCoordinate? = null
        var placesUpperRight: NetworkCoordinate? = null
        var mapCenter: NetworkCoordinate? = null
        var sponsor: NetworkSponsor? = null
        var isDefault: Boolean? = null
        var legalTerms: Boolean? = null
        var legalTermsUrl: String? = null

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unrecognized name unconsumed, so the name is skipped
                    // before its value to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for name throws here, naming the property and the reader's current
                // path.
                0 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                1 ->
                    location =
                        networkLocationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("location", "location", reader)
                // The coordinates, sponsor, flags and legalTermsUrl accept JSON null and simply
                // stay null.
                2 -> lowerLeft = nullableNetworkCoordinateAdapter.fromJson(reader)
                3 -> upperRight = nullableNetworkCoordinateAdapter.fromJson(reader)
                4 -> placesLowerLeft = nullableNetworkCoordinateAdapter.fromJson(reader)
                5 -> placesUpperRight = nullableNetworkCoordinateAdapter.fromJson(reader)
                6 -> mapCenter = nullableNetworkCoordinateAdapter.fromJson(reader)
                7 -> sponsor = nullableNetworkSponsorAdapter.fromJson(reader)
                8 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                9 -> legalTerms = nullableBooleanAdapter.fromJson(reader)
                10 -> legalTermsUrl = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return NetworkZone(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            lowerLeft = lowerLeft,
            upperRight = upperRight,
            placesLowerLeft = placesLowerLeft,
            placesUpperRight = placesUpperRight,
            mapCenter = mapCenter,
            sponsor = sponsor,
            isDefault = isDefault,
            legalTerms = legalTerms,
            legalTermsUrl = legalTermsUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkZone?) {
        // A null value is rejected rather than written; wrapping the adapter with nullSafe makes
        // it write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // name and location are non-null by type, so only the other nine keys can carry nulls, and
        // whether those appear in the output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        networkLocationAdapter.toJson(writer, value_.location)
        writer.name("lowerLeft")
        nullableNetworkCoordinateAdapter.toJson(writer, value_.lowerLeft)
        writer.name("upperRight")
        nullableNetworkCoordinateAdapter.toJson(writer, value_.upperRight)
        writer.name("placesLowerLeft")
        nullableNetworkCoordinateAdapter.toJson(writer, value_.placesLowerLeft)
        writer.name("placesUpperRight")
        nullableNetworkCoordinateAdapter.toJson(writer, value_.placesUpperRight)
        writer.name("mapCenter")
        nullableNetworkCoordinateAdapter.toJson(writer, value_.mapCenter)
        writer.name("sponsor")
        nullableNetworkSponsorAdapter.toJson(writer, value_.sponsor)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("legalTerms")
        nullableBooleanAdapter.toJson(writer, value_.legalTerms)
        writer.name("legalTermsUrl")
        nullableStringAdapter.toJson(writer, value_.legalTermsUrl)
        writer.endObject()
    }
}
