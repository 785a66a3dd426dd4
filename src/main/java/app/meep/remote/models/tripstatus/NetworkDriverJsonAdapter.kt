/*
 * Reads and writes NetworkDriver as a JSON object with six nullable string fields. fromJson walks
 * the object once, matches each key against options by index and hands its value to the shared
 * string adapter. toJson writes every field in a fixed order, and writes nulls through the same
 * adapter.
 */
package app.meep.remote.models.tripstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDriverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkDriver>() {

    /**
     * Key order here fixes the indices that selectName returns, and the when in fromJson maps
     * those indices to fields, so reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gender",
        "id",
        "name",
        "phone",
        "phoneCountryCode",
        "photoUrl"
    )

    /**
     * One adapter serves all six fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "gender"
    )

    override fun fromJson(reader: JsonReader): NetworkDriver? {
        // Fields absent from the input stay null, so an empty object {} yields a driver with every
        // field null.
        var gender: String? = null
        var id: String? = null
        var name: String? = null
        var phone: String? = null
        var phoneCountryCode: String? = null
        var photoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and each known key gives the index of its field in options.
            when (reader.selectName(options)) {
                0 -> gender = this.nullableStringAdapter.fromJson(reader)
                1 -> id = this.nullableStringAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> phone = this.nullableStringAdapter.fromJson(reader)
                4 -> phoneCountryCode = this.nullableStringAdapter.fromJson(reader)
                5 -> photoUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkDriver(
            gender = gender,
            id = id,
            name = name,
            phone = phone,
            phoneCountryCode = phoneCountryCode,
            photoUrl = photoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDriver?) {
        if (value_ == null) {
            // A null driver is rejected rather than written as JSON null; wrapping the adapter
            // with nullSafe() is what allows null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("phoneCountryCode")
        this.nullableStringAdapter.toJson(writer, value_.phoneCountryCode)
        writer.name("photoUrl")
        this.nullableStringAdapter.toJson(writer, value_.photoUrl)
        writer.endObject()
    }


    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("NetworkDriver").append(')')
        }
    }
}
