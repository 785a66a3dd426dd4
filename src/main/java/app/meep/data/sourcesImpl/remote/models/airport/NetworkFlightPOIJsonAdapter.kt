/*
 * Reads and writes NetworkFlightPOI as a JSON object through Moshi delegate adapters. fromJson
 * gathers each recognised key into a local variable and skips unknown keys. It builds the object
 * only after the closing brace, and name is the one field that must be present and non-null.
 * toJson writes the nine keys in a fixed order and refuses a null value.
 */
package app.meep.data.sourcesImpl.remote.models.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkFlightPOIJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkFlightPOI>() {
    /**
     * The index of each key here is the branch number in fromJson: 0 is "name" and 8 is
     * "companyZoneId". Reordering this list without the when branches would route values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "code", "x", "y", "z", "address", "realTimeData", "companyZoneId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType asks for the boxed type, so a JSON null can be held as a Kotlin null instead
     * of failing as a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "x")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "z")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "realTimeData")
    override fun toString(): String = "GeneratedJsonAdapter(NetworkFlightPOI)"

    override fun fromJson(reader: JsonReader): NetworkFlightPOI {
        var name: String? = null
        var id: String? = null
        var code: String? = null
        var x: Double? = null
        var y: Double? = null
        var z: Int? = null
        var address: String? = null
        var realTimeData: Boolean? = null
        var companyZoneId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for name throws here, separately from the missing-key
                    // case below.
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                // If a key repeats, each read overwrites the local variable, so the last value
                // wins.
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> x = nullableDoubleAdapter.fromJson(reader)
                4 -> y = nullableDoubleAdapter.fromJson(reader)
                5 -> z = nullableIntAdapter.fromJson(reader)
                6 -> address = nullableStringAdapter.fromJson(reader)
                7 -> realTimeData = nullableBooleanAdapter.fromJson(reader)
                8 -> companyZoneId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing name throws missingProperty. Absent optional keys stay null.
        return NetworkFlightPOI(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id,
            code = code,
            x = x,
            y = y,
            z = z,
            address = address,
            realTimeData = realTimeData,
            companyZoneId = companyZoneId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkFlightPOI?) {
        if (value_ == null) {
            // Nullable values need the nullSafe wrapper, which handles null before this method is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("x")
        nullableDoubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        nullableDoubleAdapter.toJson(writer, value_.y)
        writer.name("z")
        nullableIntAdapter.toJson(writer, value_.z)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("realTimeData")
        nullableBooleanAdapter.toJson(writer, value_.realTimeData)
        writer.name("companyZoneId")
        nullableStringAdapter.toJson(writer, value_.companyZoneId)
        writer.endObject()
    }
}
