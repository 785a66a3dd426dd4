/*
 * Parses and writes NetworkTransportFilterCatWithZone JSON. fromJson reads name and zone with one
 * shared non-null String adapter and skips unknown keys. It fails in two separate ways: a key that
 * holds JSON null throws at once through unexpectedNull, while a key that never appears throws
 * through missingProperty after the object closes. toJson writes both keys in a fixed order.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class NetworkTransportFilterCatWithZoneJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkTransportFilterCatWithZone>() {
    /**
     * One adapter serves both name and zone, even though it is requested under the label name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val options0: JsonReader.Options = JsonReader.Options.of("name", "zone")

    override fun fromJson(reader: JsonReader): NetworkTransportFilterCatWithZone {
        var name: String? = null
        var zone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options0)) {
                // Example: {"name": null} throws here, while {} gets through the loop and fails
                // later at the missingProperty check.
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                1 -> zone = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "zone",
                            "zone",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are nullable only to track whether each key was seen; reaching this point
        // without either one raises missingProperty, naming that property.
        return NetworkTransportFilterCatWithZone(
            name = name
                    ?: throw missingProperty("name", "name", reader),
            zone = zone
                    ?: throw missingProperty("zone", "zone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkTransportFilterCatWithZone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("zone")
        stringAdapter.toJson(writer, value.zone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkTransportFilterCatWithZone)"
}
