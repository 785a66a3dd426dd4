/*
 * Converts between JSON objects and NetworkUserVehicle with Moshi. fromJson matches keys by their
 * position in options and decodes each value through a delegate adapter taken from Moshi in the
 * constructor. licence_plate and favourite are required: an explicit null fails as soon as it is
 * read, and an absent key fails after the loop. The other fields may be absent or null. toJson
 * writes the seven keys in options order.
 */
package app.meep.remote.models.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NetworkUserVehicleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkUserVehicle>() {
    /**
     * The branch numbers 0 to 6 in fromJson follow this order; for example, "favourite" is at
     * index 5.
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

    @Suppress("ktlint:standard:backing-property-naming")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * This and nullableStringAdapter are both String adapters and differ only in their declared
     * Kotlin type. The null check for licence_plate is done in fromJson, not by the adapter.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "licence_plate",
        )

    @Suppress("ktlint:standard:backing-property-naming")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "brand",
        )

    /**
     * Boolean::class.java is the primitive boolean type, used for the non-null favourite field.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "favourite",
        )

    /**
     * MutableList::class.java stands for java.util.List, so this reads a JSON array of strings.
     * The whole list may be null.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "parkingCompanyZoneIds",
        )

    /**
     * Required fields are held in nullable locals so that "not seen yet" can be detected after the
     * loop. For example, {"favourite":true} gets through the loop but fails with missingProperty
     * for licence_plate, while {"licence_plate":null} fails inside the loop with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): NetworkUserVehicle {
        reader.beginObject()
        var id: Long? = null
        var licence_plate: String? = null
        var brand: String? = null
        var model: String? = null
        var environmental_label: String? = null
        var favourite: Boolean? = null
        var parkingCompanyZoneIds: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are dropped along with their values, so unknown
                    // fields never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableLongAdapter.fromJson(reader)
                // An explicit JSON null is rejected here with the reader's current path, before
                // any later keys are read.
                1 ->
                    licence_plate =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "licence_plate",
                                "licence_plate",
                                reader,
                            )
                2 -> brand = nullableStringAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> environmental_label = nullableStringAdapter.fromJson(reader)
                5 ->
                    favourite =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "favourite",
                                "favourite",
                                reader,
                            )
                6 -> parkingCompanyZoneIds = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. missingProperty is thrown only for the two required
        // fields.
        return NetworkUserVehicle(
            id = id,
            licence_plate = licence_plate ?: throw Util.missingProperty("licence_plate", "licence_plate", reader),
            brand = brand,
            model = model,
            environmental_label = environmental_label,
            favourite = favourite ?: throw Util.missingProperty("favourite", "favourite", reader),
            parkingCompanyZoneIds = parkingCompanyZoneIds,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkUserVehicle?,
    ) {
        // A null root value is refused; nullSafe() is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("licence_plate")
        stringAdapter.toJson(writer, value_.licence_plate)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("environmental_label")
        nullableStringAdapter.toJson(writer, value_.environmental_label)
        writer.name("favourite")
        booleanAdapter.toJson(writer, value_.favourite)
        writer.name("parkingCompanyZoneIds")
        nullableListOfStringAdapter.toJson(writer, value_.parkingCompanyZoneIds)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length of the label: 21 for "GeneratedJsonAdapter(", 18 for
     * "NetworkUserVehicle", and 1 for ")".
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("NetworkUserVehicle")
            append(')')
        }
}
