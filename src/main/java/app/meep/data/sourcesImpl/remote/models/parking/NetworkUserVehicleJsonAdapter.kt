/*
 * Reads and writes NetworkUserVehicle as a JSON object through Moshi, handing each property's
 * value to a per-type adapter obtained from the supplied Moshi instance. fromJson matches incoming
 * keys against the options table and collects values into local nullable variables. It then builds
 * the object, throwing when licence_plate or favourite is absent or null. toJson writes the seven
 * keys in a fixed order using the same delegate adapters. The options list, the indices in
 * fromJson's when, and the key strings in toJson must be kept aligned by hand.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkUserVehicleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkUserVehicle>() {
    /**
     * Position in this list is the branch number in fromJson, so id is 0 and parkingCompanyZoneIds
     * is 6. The last key is camelCase on the wire, unlike the snake_case keys before it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "licence_plate",
            "brand",
            "model",
            "environmental_label",
            "favourite",
            "parkingCompanyZoneIds",
        )

    /**
     * The boxed Long type lets id be read and written as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "licencePlate",
        )

    /**
     * One instance serves brand, model and environmental_label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "brand",
        )

    /**
     * Only favourite uses this adapter; its result is checked for null in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "favourite",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "parkingCompanyZoneIds",
        )

    /**
     * Capacity 40 matches the 40 characters of the appended text.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(NetworkUserVehicle)") }

    override fun fromJson(reader: JsonReader): NetworkUserVehicle {
        reader.beginObject()

        var id: Long? = null
        var licencePlate: String? = null
        var brand: String? = null
        var model: String? = null
        var environmentalLabel: String? = null
        var favourite: Boolean? = null
        var parkingCompanyZoneIds: List<String>? = null

        while (reader.hasNext()) {
            // selectName returns the matched key's index or -1. Unknown keys are skipped together
            // with their values, so extra fields don't fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)
                // A key present with a JSON null fails here with unexpectedNull; a key that never
                // appears fails later with missingProperty.
                1 -> licencePlate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licencePlate", "licence_plate", reader)
                2 -> brand = nullableStringAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> environmentalLabel = nullableStringAdapter.fromJson(reader)
                5 -> favourite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favourite", "favourite", reader)
                6 -> parkingCompanyZoneIds = nullableListOfStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Optional fields the loop never set stay null, and a repeated key keeps the last value
        // read. For example, {"licence_plate":"X","favourite":false} yields a vehicle with a null
        // id and null zone ids.
        return NetworkUserVehicle(
            id = id,
            licencePlate = licencePlate ?: throw Util.missingProperty("licencePlate", "licence_plate", reader),
            brand = brand,
            model = model,
            environmentalLabel = environmentalLabel,
            favourite = favourite ?: throw Util.missingProperty("favourite", "favourite", reader),
            parkingCompanyZoneIds = parkingCompanyZoneIds,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUserVehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including nullable ones; whether a null value actually appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("licence_plate")
        stringAdapter.toJson(writer, value_.licencePlate)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("environmental_label")
        nullableStringAdapter.toJson(writer, value_.environmentalLabel)
        writer.name("favourite")
        booleanAdapter.toJson(writer, value_.favourite)
        writer.name("parkingCompanyZoneIds")
        nullableListOfStringAdapter.toJson(writer, value_.parkingCompanyZoneIds)
        writer.endObject()
    }
}
