/*
 * Decodes and encodes NetworkProfileInfo for Moshi, mapping ten JSON keys onto its nullable
 * properties. fromJson reads keys in any order and sends each one through the options table to one
 * of three shared adapters, for Int, String and LocalDate. toJson writes every property in
 * declaration order using the same adapters. Because every property is nullable, absent keys and
 * JSON nulls both leave the field null, and no key is required.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

internal class NetworkProfileInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProfileInfo>() {

    /**
     * selectName returns the position in this list, and the when branches 0 through 9 rely on it;
     * for example, index 3 is birthdate. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "surname", "birthdate", "email", "gender", "identityCardNumber",
        "identityCardType", "mobilePhoneNumber", "mobilePhoneNumberCountryCode")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null maps to a
     * Kotlin null. This adapter serves id, identityCardType and mobilePhoneNumberCountryCode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Moshi's built-in adapters do not cover java.time, so the Moshi given to the constructor must
     * supply a LocalDate adapter, which also decides the accepted date format.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "birthdate")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkProfileInfo)"

    override fun fromJson(reader: JsonReader): NetworkProfileInfo {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var surname: String? = null
        var birthdate: LocalDate? = null
        var email: String? = null
        var gender: String? = null
        var identityCardNumber: String? = null
        var identityCardType: Int? = null
        var mobilePhoneNumber: String? = null
        var mobilePhoneNumberCountryCode: Int? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, name and value, so extra fields do not break
            // decoding.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There are no null checks here: an explicit null and a missing key both yield
                // null, and a key seen twice keeps the later value.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> surname = nullableStringAdapter.fromJson(reader)
                3 -> birthdate = nullableLocalDateAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> gender = nullableStringAdapter.fromJson(reader)
                6 -> identityCardNumber = nullableStringAdapter.fromJson(reader)
                7 -> identityCardType = nullableIntAdapter.fromJson(reader)
                8 -> mobilePhoneNumber = nullableStringAdapter.fromJson(reader)
                9 -> mobilePhoneNumberCountryCode = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkProfileInfo(
            id = id,
            name = name,
            surname = surname,
            birthdate = birthdate,
            email = email,
            gender = gender,
            identityCardNumber = identityCardNumber,
            identityCardType = identityCardType,
            mobilePhoneNumber = mobilePhoneNumber,
            mobilePhoneNumberCountryCode = mobilePhoneNumberCountryCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProfileInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null. Whether the null pair appears in the
        // output depends on the writer's serializeNulls setting, which drops the pair when it is
        // off.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("birthdate")
        nullableLocalDateAdapter.toJson(writer, value_.birthdate)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("identityCardNumber")
        nullableStringAdapter.toJson(writer, value_.identityCardNumber)
        writer.name("identityCardType")
        nullableIntAdapter.toJson(writer, value_.identityCardType)
        writer.name("mobilePhoneNumber")
        nullableStringAdapter.toJson(writer, value_.mobilePhoneNumber)
        writer.name("mobilePhoneNumberCountryCode")
        nullableIntAdapter.toJson(writer, value_.mobilePhoneNumberCountryCode)
        writer.endObject()
    }
}
