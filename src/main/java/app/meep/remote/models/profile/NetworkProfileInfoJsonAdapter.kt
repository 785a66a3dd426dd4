/*
 * Converts NetworkProfileInfo to and from a JSON object with ten members, handing each value to
 * one of five adapters obtained from Moshi at construction. Reading collects values into nullable
 * locals while matching names against a fixed option list, then checks the required members once
 * the object closes. identityCardNumber and identityCardType may be null or absent without error.
 * Writing visits the members in the same fixed order as the option list.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDate

class NetworkProfileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProfileInfo>() {
    /**
     * Position in this list is the index matched in fromJson: 0 for id through 9 for
     * mobilePhoneNumberCountryCode, so reordering requires matching branch changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname", "birthdate", "email", "gender", "identityCardNumber", "identityCardType", "mobilePhoneNumber", "mobilePhoneNumberCountryCode")
    /**
     * Shared by id and mobilePhoneNumberCountryCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by name, surname, email, gender and mobilePhoneNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Moshi has no built-in LocalDate adapter, so construction relies on the given Moshi instance
     * having one registered.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "birthdate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identityCardNumber")
    /**
     * javaObjectType selects the boxed Integer, whose built-in adapter accepts a JSON null, unlike
     * the primitive int adapter used for the required integer fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "identityCardType")
    /**
     * Assembles a fixed descriptive label in pieces; the 40 only presizes the builder.
     */
    override fun toString(): String = buildString(40) {
        append("Gen")
        append("erat")
        append("edJs")
        append("onAd")
        append("apte")
        append("r(Ne")
        append("twor")
        append("kPro")
        append("file")
        append("Inf")
        append("o)")
    }

    /**
     * All ten locals start null, meaning not yet seen; a repeated key keeps its last value.
     */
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
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the name is not in options; skipping both the name and its
                    // value keeps the reader on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    surname = this.stringAdapter.fromJson(reader)
                    if (surname == null) throw Util.unexpectedNull("surname", "surname", reader)
                }
                3 -> {
                    birthdate = this.localDateAdapter.fromJson(reader)
                    if (birthdate == null) throw Util.unexpectedNull("birthdate", "birthdate", reader)
                }
                4 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) throw Util.unexpectedNull("email", "email", reader)
                }
                5 -> {
                    gender = this.stringAdapter.fromJson(reader)
                    if (gender == null) throw Util.unexpectedNull("gender", "gender", reader)
                }
                // Optional members: an explicit null and a missing key both leave the property
                // null, so no check follows here and neither appears among the checks after the
                // loop.
                6 -> identityCardNumber = this.nullableStringAdapter.fromJson(reader)
                7 -> identityCardType = this.nullableIntAdapter.fromJson(reader)
                8 -> {
                    mobilePhoneNumber = this.stringAdapter.fromJson(reader)
                    if (mobilePhoneNumber == null) throw Util.unexpectedNull("mobilePhoneNumber", "mobilePhoneNumber", reader)
                }
                9 -> {
                    mobilePhoneNumberCountryCode = this.intAdapter.fromJson(reader)
                    if (mobilePhoneNumberCountryCode == null) throw Util.unexpectedNull("mobilePhoneNumberCountryCode", "mobilePhoneNumberCountryCode", reader)
                }
            }
        }
        reader.endObject()
        // Required members are checked in declaration order after endObject, so only the first
        // missing one is reported; an object lacking both email and gender fails naming email.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (surname == null) throw Util.missingProperty("surname", "surname", reader)
        if (birthdate == null) throw Util.missingProperty("birthdate", "birthdate", reader)
        if (email == null) throw Util.missingProperty("email", "email", reader)
        if (gender == null) throw Util.missingProperty("gender", "gender", reader)
        if (mobilePhoneNumber == null) throw Util.missingProperty("mobilePhoneNumber", "mobilePhoneNumber", reader)
        if (mobilePhoneNumberCountryCode == null) throw Util.missingProperty("mobilePhoneNumberCountryCode", "mobilePhoneNumberCountryCode", reader)
        return NetworkProfileInfo(
            id,
            name,
            surname,
            birthdate,
            email,
            gender,
            identityCardNumber,
            identityCardType,
            mobilePhoneNumber,
            mobilePhoneNumberCountryCode,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProfileInfo?) {
        // A null top-level value is refused; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("birthdate")
        localDateAdapter.toJson(writer, value_.birthdate)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("identityCardNumber")
        // For a null identityCardNumber the adapter writes a JSON null; whether the name then
        // appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.identityCardNumber)
        writer.name("identityCardType")
        nullableIntAdapter.toJson(writer, value_.identityCardType)
        writer.name("mobilePhoneNumber")
        stringAdapter.toJson(writer, value_.mobilePhoneNumber)
        writer.name("mobilePhoneNumberCountryCode")
        intAdapter.toJson(writer, value_.mobilePhoneNumberCountryCode)
        writer.endObject()
    }
}
