/*
 * Converts a favourite-route JSON object to a NetworkFavouriteRoute and back, using Moshi's
 * streaming reader and writer. The constructor gets one delegate adapter per value type from the
 * given Moshi, and fromJson and toJson pass every property through those delegates. Reading stores
 * each known key in a local, skips unknown keys, and builds the object only after the closing
 * brace, once every required key has been seen. Writing emits all nine properties in a fixed
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkFavouriteRouteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkFavouriteRoute>() {
    /**
     * selectName returns a key's position in this list, so each entry's index must match its
     * branch in fromJson: id is 0, type is 6 and stopAndRouteLocalizedAlerts is 8. Inserting a key
     * anywhere but the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "patternId",
        "shortName",
        "longName",
        "color",
        "companyZoneId",
        "type",
        "localizedAlerts",
        "stopAndRouteLocalizedAlerts",
    )

    /**
     * One instance serves id, shortName, longName, color and companyZoneId in both directions; the
     * last argument only names a property for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "patternId"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter rather than primitive int, which lets type
     * hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "type"
    )

    /**
     * The parameterized List type makes each array element go through the alert type's own
     * adapter; fromJson and toJson share this instance.
     */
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
     * The capacity 43 is exactly the label's length: 21 characters of prefix, 21 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkFavouriteRoute").append(')')
    }

    /**
     * The reader must be positioned at an object's opening brace. A key seen twice keeps its last
     * value, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): NetworkFavouriteRoute {
        // Each local starts as null, so after the loop a null required local means its key never
        // appeared.
        var idValue: String? = null
        var patternIdValue: String? = null
        var shortNameValue: String? = null
        var longNameValue: String? = null
        var colorValue: String? = null
        var companyZoneIdValue: String? = null
        var typeValue: Int? = null
        var localizedAlertsValue: List<NetworkLocalizedAlert>? = null
        var stopAndRouteLocalizedAlertsValue: List<NetworkStopAndRouteLocalizedAlert>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the unknown key's value, which may be a whole
                    // nested object, as the next token; skipValue consumes it so the loop resumes
                    // at the next key.
                    reader.skipValue()
                }

                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails at once, with the key and the
                    // reader's path, instead of being reported as missing. For example, {"id":
                    // null} throws here, while {} gets through the loop and fails after endObject.
                    if (result == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                    idValue = result
                }

                1 -> {
                    // patternId, like type and both alert lists, is optional: a null or absent
                    // value stays null.
                    patternIdValue = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull(
                            "shortName", "shortName",
                            reader
                        )
                    }
                    shortNameValue = result
                }

                3 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull(
                            "longName", "longName",
                            reader
                        )
                    }
                    longNameValue = result
                }

                4 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull("color", "color", reader)
                    }
                    colorValue = result
                }

                5 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw unexpectedNull(
                            "companyZoneId", "companyZoneId",
                            reader
                        )
                    }
                    companyZoneIdValue = result
                }

                6 -> {
                    typeValue = this.nullableIntAdapter.fromJson(reader)
                }

                7 -> {
                    localizedAlertsValue = this.nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
                }

                8 -> {
                    stopAndRouteLocalizedAlertsValue = this.nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(
                        reader
                    )
                }
            }
        }
        // Required keys are checked only after the whole object has been consumed.
        reader.endObject()
        // The checks run in declaration order, so an object that lacks both id and color reports
        // only id.
        if (idValue == null) {
            throw missingProperty("id", "id", reader)
        }
        if (shortNameValue == null) {
            throw missingProperty("shortName", "shortName", reader)
        }
        if (longNameValue == null) {
            throw missingProperty("longName", "longName", reader)
        }
        if (colorValue == null) {
            throw missingProperty("color", "color", reader)
        }
        if (companyZoneIdValue == null) {
            throw missingProperty("companyZoneId", "companyZoneId", reader)
        }

        // At this point the required locals are non-null, and Kotlin smart-casts them to the
        // constructor's String parameters.
        return NetworkFavouriteRoute(
            id = idValue,
            patternId = patternIdValue,
            shortName = shortNameValue,
            longName = longNameValue,
            color = colorValue,
            companyZoneId = companyZoneIdValue,
            type = typeValue,
            localizedAlerts = localizedAlertsValue,
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlertsValue
        )
    }

    /**
     * Writing is not null-safe: a null value throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkFavouriteRoute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, including those with null values; whether a name
        // followed by null appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("patternId")
        this.nullableStringAdapter.toJson(writer, value_.patternId)
        writer.name("shortName")
        this.stringAdapter.toJson(writer, value_.shortName)
        writer.name("longName")
        this.stringAdapter.toJson(writer, value_.longName)
        writer.name("color")
        this.stringAdapter.toJson(writer, value_.color)
        writer.name("companyZoneId")
        this.stringAdapter.toJson(writer, value_.companyZoneId)
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value_.type)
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
