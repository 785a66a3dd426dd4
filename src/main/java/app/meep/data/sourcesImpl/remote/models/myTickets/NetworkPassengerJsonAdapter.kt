/*
 * Converts NetworkPassenger to and from a JSON object with four members, each required and
 * non-null. fromJson reads keys in any order into local nullable slots and skips unknown keys. It
 * builds the object only after the whole JSON object has been read. toJson writes the four members
 * in a fixed order. The option table and the String and Boolean adapters are created once per
 * instance and shared by both directions.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkPassengerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPassenger>() {
    /**
     * The key order here fixes the indices that selectName returns below: 0 description, 1 code, 2
     * localCitizen, 3 passengerType.
     */
    private val options = JsonReader.Options.of("description", "code", "localCitizen", "passengerType")

    /**
     * One String adapter serves description, code and passengerType.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "localCitizen")

    override fun fromJson(reader: JsonReader): NetworkPassenger {
        var description: String? = null
        var code: String? = null
        var localCitizen: Boolean? = null
        var passengerType: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, and that key's name and whole value,
            // even a nested object, are skipped. A repeated key overwrites the earlier value, so
            // the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        // An explicit JSON null fails here with an exception naming the field,
                        // which is a different error from the missingProperty one thrown for an
                        // absent key.
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    val boolFromJson = booleanAdapter.fromJson(reader)
                    if (boolFromJson == null) {
                        throw Util.unexpectedNull("localCitizen", "localCitizen", reader)
                    } else {
                        localCitizen = boolFromJson
                    }
                }
                3 -> {
                    passengerType = stringAdapter.fromJson(reader)
                    if (passengerType == null) {
                        throw Util.unexpectedNull("passengerType", "passengerType", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Any key never seen leaves its slot null, and the elvis throws missingProperty. For
        // example, {"code":"A","description":"B","localCitizen":true} fails on passengerType.
        return NetworkPassenger(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            localCitizen = localCitizen ?: throw Util.missingProperty("localCitizen", "localCitizen", reader),
            passengerType = passengerType ?: throw Util.missingProperty("passengerType", "passengerType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPassenger?) {
        if (value_ == null) {
            // Only non-null values can be written; a caller that needs null goes through
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("localCitizen")
        booleanAdapter.toJson(writer, value_.localCitizen)
        writer.name("passengerType")
        stringAdapter.toJson(writer, value_.passengerType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 matches the built text exactly: 20 + 1 + 16 + 1 characters.
        return buildString(38) { append("GeneratedJsonAdapter(").append("NetworkPassenger").append(')') }
    }
}
