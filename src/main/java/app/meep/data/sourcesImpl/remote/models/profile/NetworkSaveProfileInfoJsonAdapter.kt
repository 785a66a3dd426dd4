/*
 * Moshi JSON adapter for the profile save request: four required values, including a LocalDate
 * birthdate, plus two optional identity-card values. fromJson records in a bitmask which optional
 * keys appeared. When both appeared it calls the normal constructor. Otherwise it calls a
 * reflective defaults constructor, looked up once and cached in constructorRef, so absent optional
 * values take their Kotlin defaults. toJson always writes all six keys in declaration order.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class NetworkSaveProfileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSaveProfileInfo>() {

    @Volatile
    private var constructorRef: Constructor<NetworkSaveProfileInfo>? = null

    /**
     * Positions 4 and 5 here line up with bits 4 and 5 of mask0, which are the constructor
     * parameter positions of the two optional values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "surname", "birthdateIso", "gender", "identityCardNumber", "identityCardType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The Moshi instance passed in must be able to supply a LocalDate adapter, because the lookup
     * happens when this adapter is constructed.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "birthdateIso")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identityCardNumber")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null can be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
                                                                      "identityCardType")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter").append('(').append("NetworkSaveProfileInfo").append(')') }

    override fun fromJson(reader: JsonReader): NetworkSaveProfileInfo {
        var name: String? = null
        var surname: String? = null
        var birthdateIso: LocalDate? = null
        var gender: String? = null
        var identityCardNumber: String? = null
        var identityCardType: Int? = null
        // Each optional field that was read clears its bit; set bits make the constructor use the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "surname", reader)
                2 -> birthdateIso = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdateIso", "birthdateIso", reader)
                3 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                4 -> {
                    // A present key clears its bit even when its value is JSON null. An explicit
                    // null and an absent key therefore both end up as null.
                    identityCardNumber = nullableStringAdapter.fromJson(reader)
                    // 0xffffffef is all ones except bit 4 (value 16), the bit for parameter index
                    // 4.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    identityCardType = nullableIntAdapter.fromJson(reader)
                    // 0xffffffdf is all ones except bit 5 (value 32), the bit for parameter index
                    // 5.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 both cleared, meaning both optional keys were read.
        // For example, if only identityCardNumber is present, the mask is 0xffffffef. That
        // differs, so the else branch runs with bit 5 still set, and identityCardType falls back
        // to its default.
        return if (mask0 == 0xffffffcf.toInt()) {
            NetworkSaveProfileInfo(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
                    birthdateIso = birthdateIso ?: throw Util.missingProperty("birthdateIso", "birthdateIso", reader),
                    gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                    identityCardNumber = identityCardNumber,
                    identityCardType = identityCardType
            )
        }
        else {
            // Some optional fields are absent: go through the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NetworkSaveProfileInfo> = this.constructorRef ?:
            NetworkSaveProfileInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, LocalDate::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments are the six field values, then the mask that selects which defaults
            // apply, then null for the marker parameter. A missing required value still throws a
            // missing-property error before the constructor is invoked.
            localConstructor.newInstance(
                    name ?: throw Util.missingProperty("name", "name", reader),
                    surname ?: throw Util.missingProperty("surname", "surname", reader),
                    birthdateIso ?: throw Util.missingProperty("birthdateIso", "birthdateIso", reader),
                    gender ?: throw Util.missingProperty("gender", "gender", reader),
                    identityCardNumber,
                    identityCardType,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSaveProfileInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("birthdateIso")
        localDateAdapter.toJson(writer, value_.birthdateIso)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        // A null optional value goes through its nullable adapter as JSON null. Whether the key
        // then appears in the output depends on the writer's serializeNulls setting.
        writer.name("identityCardNumber")
        nullableStringAdapter.toJson(writer, value_.identityCardNumber)
        writer.name("identityCardType")
        nullableIntAdapter.toJson(writer, value_.identityCardType)
        writer.endObject()
    }
}
