/*
 * Converts NetworkSignUp to and from JSON with Moshi, mapping 19 JSON keys one-to-one onto
 * constructor parameters. fromJson reads keys in any order by matching them against the options
 * table. It keeps each value in a local and records, in a bit mask, which of six parameters that
 * have defaults were seen. When all six were present it calls the ordinary constructor. Otherwise
 * it calls, by reflection, the Kotlin synthetic constructor that fills in the missing ones, and
 * caches that constructor in constructorRef. toJson writes every property back in the same key
 * order, using the same per-type adapters.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class NetworkSignUpJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSignUp>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, and that
     * index is also the bit cleared in mask. Reordering this list means renumbering the when
     * branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "repeatEmail",
        "step",
        "act",
        "name",
        "surname",
        "birthdate",
        "password",
        "repeatPassword",
        "phoneCountryCode",
        "phoneNumber",
        "gender",
        "identityCardType",
        "identityCardNumber",
        "terms",
        "commercialTerms",
        "isOpen",
        "notificationsChannel",
        "signupSessionToken"
    )

    /**
     * One adapter per JSON type is shared by every property of that type. For example,
     * stringAdapter serves all non-null string fields, and booleanAdapter serves act, terms and
     * isOpen; the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "step"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "act"
    )

    /**
     * The nullable adapters use boxed Java types, so an explicit JSON null is returned as null
     * rather than rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "birthdate"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "identityCardType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identityCardNumber"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "commercialTerms"
    )

    /**
     * Filled on the first fromJson that needs defaults. Concurrent first calls may each look the
     * constructor up, and the last write simply stores the same constructor again.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkSignUp>? = null

    /**
     * The capacity 35 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(NetworkSignUp)") }

    /**
     * Non-null fields throw unexpectedNull when the JSON holds an explicit null, and throw
     * missingProperty at construction when their key is absent. Duplicate keys overwrite the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): NetworkSignUp {
        var email: String? = null
        var repeatEmail: String? = null
        var step: Int? = null
        // act and isOpen start as false rather than null, so that `!!` on the fast path and the
        // primitive boolean slots of the reflective constructor never receive null. When the key
        // is absent, the constructor replaces this value with its default.
        var act: Boolean? = false
        var name: String? = null
        var surname: String? = null
        var birthdate: Long? = null
        var password: String? = null
        var repeatPassword: String? = null
        var phoneCountryCode: String? = null
        var phoneNumber: String? = null
        var gender: String? = null
        var identityCardType: Int? = null
        var identityCardNumber: String? = null
        var terms: Boolean? = null
        var commercialTerms: Boolean? = null
        var isOpen: Boolean? = false
        var notificationsChannel: String? = null
        var signupSessionToken: String? = null
        // All bits start set, meaning "use the default". Reading a defaultable key clears the bit
        // equal to its option index: 1 for repeatEmail, 3 for act, 8 for repeatPassword, 15 for
        // commercialTerms, 16 for isOpen and 18 for signupSessionToken.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "email",
                            "email",
                            reader
                        )
                }

                1 -> {
                    repeatEmail =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "repeatEmail",
                            "repeatEmail",
                            reader
                        )
                    // 0xFFFFFFFD is all ones except bit 1, the index of repeatEmail.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> step = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "step",
                    "step",
                    reader
                )

                3 -> {
                    act = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "act",
                        "act",
                        reader
                    )
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                5 -> {
                    surname =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "surname",
                            "surname",
                            reader
                        )
                }

                // birthdate, identityCardType and identityCardNumber clear no bit, so when absent
                // they simply reach the constructor as null.
                6 -> birthdate = nullableLongAdapter.fromJson(reader)

                7 -> {
                    password =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "password",
                            "password",
                            reader
                        )
                }

                8 -> {
                    repeatPassword =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "repeatPassword",
                            "repeatPassword",
                            reader
                        )
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    phoneCountryCode =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "phoneCountryCode",
                            "phoneCountryCode",
                            reader
                        )
                }

                10 -> {
                    phoneNumber =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "phoneNumber",
                            "phoneNumber",
                            reader
                        )
                }

                11 -> {
                    gender =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "gender",
                            "gender",
                            reader
                        )
                }

                12 -> identityCardType = nullableIntAdapter.fromJson(reader)
                13 -> identityCardNumber = nullableStringAdapter.fromJson(reader)
                14 -> {
                    terms = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "terms",
                        "terms",
                        reader
                    )
                }

                15 -> {
                    commercialTerms = nullableBooleanAdapter.fromJson(reader)
                    // An explicit null still clears bit 15. The constructor then receives null
                    // instead of its default, which it only uses when the key is absent.
                    mask = mask and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    isOpen = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isOpen",
                        "isOpen",
                        reader
                    )
                    mask = mask and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    notificationsChannel =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "notificationsChannel",
                                "notificationsChannel",
                                reader
                            )
                }

                18 -> {
                    // As with commercialTerms, a JSON null here is passed through as null instead
                    // of triggering the default.
                    signupSessionToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFA7EF5 is -1 with bits 1, 3, 8, 15, 16 and 18 cleared, which means all six
        // defaultable keys were read. For example, if only isOpen is missing, the mask is
        // 0xFFFB7EF5, and control falls to the reflective branch.
        if (mask == 0xFFFA7EF5.toInt()) {
            return NetworkSignUp(
                email = email ?: throw missingProperty("email", "email", reader),
                repeatEmail = repeatEmail as String,
                step = step ?: throw missingProperty("step", "step", reader),
                act = act!!,
                name = name ?: throw missingProperty("name", "name", reader),
                surname = surname ?: throw missingProperty("surname", "surname", reader),
                birthdate = birthdate,
                password = password ?: throw missingProperty("password", "password", reader),
                repeatPassword = repeatPassword as String,
                phoneCountryCode = phoneCountryCode ?: throw missingProperty(
                    "phoneCountryCode", "phoneCountryCode", reader
                ),
                phoneNumber = phoneNumber ?: throw missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader
                ),
                gender = gender ?: throw missingProperty("gender", "gender", reader),
                identityCardType = identityCardType,
                identityCardNumber = identityCardNumber,
                terms = terms ?: throw missingProperty("terms", "terms", reader),
                commercialTerms = commercialTerms,
                isOpen = isOpen!!,
                notificationsChannel = notificationsChannel ?: throw missingProperty(
                    "notificationsChannel", "notificationsChannel", reader
                ),
                signupSessionToken = signupSessionToken
            )
        } else {
            // The Kotlin synthetic constructor takes the 19 properties, then the Int mask, then a
            // marker argument. Set bits make it compute defaults for those positions and ignore
            // the passed values.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types must match the synthetic signature exactly. Boxed types
                // stand for nullable properties, and the extra Int slot is the mask.
                localConstructor = NetworkSignUp::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }
            // mask is passed unchanged, so each bit still set selects the default for that
            // parameter. Required fields are checked for absence here, in parameter order.
            return localConstructor.newInstance(
                email ?: throw missingProperty("email", "email", reader),
                repeatEmail,
                step ?: throw missingProperty("step", "step", reader),
                act,
                name ?: throw missingProperty("name", "name", reader),
                surname ?: throw missingProperty("surname", "surname", reader),
                birthdate,
                password ?: throw missingProperty("password", "password", reader),
                repeatPassword,
                phoneCountryCode ?: throw missingProperty(
                    "phoneCountryCode", "phoneCountryCode", reader
                ),
                phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader),
                gender ?: throw missingProperty("gender", "gender", reader),
                identityCardType,
                identityCardNumber,
                terms ?: throw missingProperty("terms", "terms", reader),
                commercialTerms,
                isOpen,
                notificationsChannel ?: throw missingProperty(
                    "notificationsChannel", "notificationsChannel", reader
                ),
                signupSessionToken,
                mask,
                null
            )
        }
    }

    /**
     * Null is rejected outright. Callers that need nulls wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkSignUp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, including nullable ones. Null values go through the nullable
        // adapters, and the writer's serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("repeatEmail")
        stringAdapter.toJson(writer, value_.repeatEmail)
        writer.name("step")
        intAdapter.toJson(writer, value_.step)
        writer.name("act")
        booleanAdapter.toJson(writer, value_.act)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("birthdate")
        nullableLongAdapter.toJson(writer, value_.birthdate)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("repeatPassword")
        stringAdapter.toJson(writer, value_.repeatPassword)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value_.phoneCountryCode)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("identityCardType")
        nullableIntAdapter.toJson(writer, value_.identityCardType)
        writer.name("identityCardNumber")
        nullableStringAdapter.toJson(writer, value_.identityCardNumber)
        writer.name("terms")
        booleanAdapter.toJson(writer, value_.terms)
        writer.name("commercialTerms")
        nullableBooleanAdapter.toJson(writer, value_.commercialTerms)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("notificationsChannel")
        stringAdapter.toJson(writer, value_.notificationsChannel)
        writer.name("signupSessionToken")
        nullableStringAdapter.toJson(writer, value_.signupSessionToken)
        writer.endObject()
    }
}
