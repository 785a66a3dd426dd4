/*
 * Converts NetworkFlightPOI to and from a JSON object with Moshi. Keys are matched by index
 * against a fixed table and their values are stored in locals. The object is built after the
 * closing brace. name is the only required key; every other field stays null when absent or null.
 * toJson writes all nine keys in table order.
 */
package app.meep.remote.models.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkFlightPOIJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkFlightPOI>() {
    /**
     * These indices drive the when in fromJson, so "name" must stay at 0 to keep its
     * required-field branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "id",
        "code",
        "x",
        "y",
        "z",
        "address",
        "realTimeData",
        "companyZoneId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by x and y. javaObjectType asks for the boxed Double, so a JSON null can be
     * represented as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "x",
        )

    /**
     * z is read as a boxed Int. A JSON number with a fraction, such as 1.5, makes Moshi's int
     * reading fail rather than round.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "z",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "realTimeData",
        )

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value, so its last
     * occurrence wins.
     */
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
            when (reader.selectName(options)) {
                // An explicit "name": null fails here. An absent name fails after the loop through
                // missingProperty.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> x = nullableDoubleAdapter.fromJson(reader)
                4 -> y = nullableDoubleAdapter.fromJson(reader)
                5 -> z = nullableIntAdapter.fromJson(reader)
                6 -> address = nullableStringAdapter.fromJson(reader)
                7 -> realTimeData = nullableBooleanAdapter.fromJson(reader)
                8 -> companyZoneId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only name can throw at this point; every other field passes through as read, nulls
        // included.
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

    /**
     * Writes all nine names and passes nulls to the nested adapters. Whether null names appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: NetworkFlightPOI?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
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

    override fun toString(): String = "GeneratedJsonAdapter(NetworkFlightPOI)"
}
