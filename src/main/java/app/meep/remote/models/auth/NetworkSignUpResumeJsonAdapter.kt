/*
 * Converts NetworkSignUpResume to and from JSON objects with the keys email and step, using Moshi.
 * fromJson requires email and records in mask0 whether step appeared. If step was present, the
 * primary constructor is called. Otherwise a reflective constructor, cached in constructorRef,
 * applies step's declared default. toJson always writes both keys.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NetworkSignUpResumeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkSignUpResume>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "step",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "step",
    )

    @Volatile
    private var constructorRef: Constructor<NetworkSignUpResume>? = null

    override fun fromJson(reader: JsonReader): NetworkSignUpResume {
        var email: String? = null
        // 0 is only a placeholder. If step is absent its bit stays set and the constructor uses
        // the declared default, 1, instead.
        var step: Int? = 0
        // Bit 1 stands for parameter 1, which is step.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }

                1 -> {
                    step = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step", "step", reader)
                    // 0xfffffffd clears bit 1; starting from -1, this yields exactly 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // True only if step was read. Example: {"email":"x"} leaves mask0 at -1, so the reflective
        // branch builds the object with step 1.
        if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NetworkSignUpResume(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                step = step!!,
            )
        } else {
            // Bits still set in mask0 mark the parameters that take their default values
            val ctor: Constructor<NetworkSignUpResume> = this.constructorRef
                ?: NetworkSignUpResume::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Passes email, the step placeholder, mask0 and null for the marker. This matches the
            // String, int, int, marker signature looked up above.
            @Suppress("UNCHECKED_CAST")
            return ctor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                step,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes both keys even when step equals its default. A null value_ throws unless the adapter
     * is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkSignUpResume?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("step")
        intAdapter.toJson(writer, value_.step)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSignUpResume)"
}
