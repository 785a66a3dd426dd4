/*
 * Reads and writes NetworkCompanyZoneReserveDataMap as a JSON object with a single optional "url"
 * key. fromJson skips unknown keys and leaves url null when the key is absent or null; for
 * example, {} yields url = null. toJson always writes the "url" name and passes its value to the
 * nullable string adapter.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCompanyZoneReserveDataMapJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCompanyZoneReserveDataMap>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(NetworkCompanyZoneReserveDataMap)") }

    override fun fromJson(reader: JsonReader): NetworkCompanyZoneReserveDataMap {
        var url: String? = null


        reader.beginObject()

        while (reader.hasNext()) {
            // Index 0 is "url", the only entry in options. The -1 branch covers every other key,
            // and both its name and its value are skipped so the next key lines up.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> url = this.nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()


        return NetworkCompanyZoneReserveDataMap(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCompanyZoneReserveDataMap?) {
        // A null value is rejected here; callers that need null support use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
