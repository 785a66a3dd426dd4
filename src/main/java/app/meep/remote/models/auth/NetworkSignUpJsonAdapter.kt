/*
 * Converts NetworkSignUp objects to and from a flat JSON object with nineteen keys, using Moshi.
 * fromJson matches each key against options by position and reads its value with one of seven
 * delegate adapters. It records in mask0 which of the six tracked defaulted parameters appeared.
 * When all six appear it calls the constructor directly; otherwise it uses a cached reflective
 * constructor that fills the absent ones from the class defaults. toJson writes every property
 * back in the same key order. The key list, the when branch numbers, the mask bits and the
 * constructor type list must all follow NetworkSignUp's parameter order.
 */
package app.meep.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The delegate adapters are resolved from moshi once, when the adapter is constructed. Apart from
 * the cached constructor, no state is kept between calls, so one instance serves repeated reads
 * and writes.
 */
class NetworkSignUpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkSignUp>() {

    /**
     * selectName returns a key's position in this list, so email is 0 and signupSessionToken is
     * 18. The when branches in fromJson and the mask bit of each defaulted parameter depend on
     * this exact order.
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
        "signupSessionToken",
    )

    /**
     * Shared by the ten required String properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    /**
     * Used only for step.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "step",
    )

    /**
     * Used for the three non-null Boolean keys act, terms and isOpen.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "act",
    )

    /**
     * Used only for birthdate, which travels as a JSON number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "birthdate",
    )

    /**
     * The boxed type lets identityCardType accept a JSON null and hold null, where the primitive
     * adapters fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "identityCardType",
    )

    /**
     * Serves identityCardNumber and signupSessionToken, both of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identityCardNumber",
    )

    /**
     * Serves commercialTerms, the only Boolean that may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "commercialTerms",
    )

    @Volatile
    private var constructorRef: Constructor<NetworkSignUp>? = null

    /**
     * Keys may appear in any order, and a repeated key keeps its last value. A missing required
     * key raises a missing-property error only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): NetworkSignUp {
        var email: String? = null
        var repeatEmail: String? = null
        var step: Int? = null
        // act and isOpen start at false only so they are non-null. While their mask bit stays set,
        // the constructor ignores this value and uses the class default.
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
        // Starts with all 32 bits set. Reading a defaulted parameter clears bit i for parameter i,
        // so any bit still set at the end marks a key that was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped along with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required key fails immediately rather than being treated
                    // as absent.
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }

                1 -> {
                    repeatEmail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("repeatEmail", "repeatEmail", reader)
                    // repeatEmail is parameter 1, so bit 0x2 is cleared to record that it was
                    // supplied.
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    step = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step", "step", reader)
                }

                3 -> {
                    act = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("act", "act", reader)
                    // act is parameter 3, so bit 0x8 is cleared.
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                5 -> {
                    surname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("surname", "surname", reader)
                }

                6 -> {
                    birthdate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("birthdate", "birthdate", reader)
                }

                7 -> {
                    password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                }

                8 -> {
                    repeatPassword = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("repeatPassword", "repeatPassword", reader)
                    // repeatPassword is parameter 8, so bit 0x100 is cleared.
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    phoneCountryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "phoneCountryCode",
                            "phoneCountryCode",
                            reader,
                        )
                }

                10 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }

                11 -> {
                    gender = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                }

                // No mask bit is tracked for this key, so an absent key and an explicit JSON null
                // both leave null.
                12 -> identityCardType = nullableIntAdapter.fromJson(reader)
                13 -> identityCardNumber = nullableStringAdapter.fromJson(reader)
                14 -> {
                    terms = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("terms", "terms", reader)
                }

                15 -> {
                    commercialTerms = nullableBooleanAdapter.fromJson(reader)
                    // -32769 equals ~0x8000, which clears bit 15. It is cleared even when the
                    // value read is null, so an explicit null overrides the class default.
                    mask0 = mask0 and -32769
                }

                16 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOpen", "isOpen", reader)
                    // isOpen is parameter 16, so bit 0x10000 is cleared.
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    notificationsChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notificationsChannel",
                            "notificationsChannel",
                            reader,
                        )
                }

                18 -> {
                    signupSessionToken = nullableStringAdapter.fromJson(reader)
                    // -262145 equals ~0x40000, which clears bit 18. As with commercialTerms, an
                    // explicit null counts as supplied.
                    mask0 = mask0 and -262145
                }
            }
        }
        reader.endObject()

        // 0xfffa7ef5 is -1 with bits 1, 3, 8, 15, 16 and 18 cleared, meaning all six defaulted
        // keys were present and no reflection is needed. Example: input lacking only isOpen leaves
        // bit 16 set. mask0 is then 0xfffb7ef5, and the reflective branch runs.
        if (mask0 == 0xfffa7ef5.toInt()) {
            // repeatEmail as String, repeatPassword as String, act!! and isOpen!! cannot fail
            // here. Each of their bits is cleared only after a non-null value was read.
            @Suppress("UNCHECKED_CAST")
            return NetworkSignUp(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                repeatEmail = repeatEmail as String,
                step = step ?: throw Util.missingProperty("step", "step", reader),
                act = act!!,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
                birthdate = birthdate ?: throw Util.missingProperty(
                    "birthdate",
                    "birthdate",
                    reader,
                ),
                password = password ?: throw Util.missingProperty(
                    "password",
                    "password",
                    reader,
                ),
                repeatPassword = repeatPassword as String,
                phoneCountryCode = phoneCountryCode ?: throw Util.missingProperty(
                    "phoneCountryCode",
                    "phoneCountryCode",
                    reader,
                ),
                phoneNumber = phoneNumber ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader,
                ),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                identityCardType = identityCardType,
                identityCardNumber = identityCardNumber,
                terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
                commercialTerms = commercialTerms,
                isOpen = isOpen!!,
                notificationsChannel = notificationsChannel ?: throw Util.missingProperty(
                    "notificationsChannel",
                    "notificationsChannel",
                    reader,
                ),
                signupSessionToken = signupSessionToken,
            )
        } else {
            // Bits still set in mask0 mark the parameters that take their default values
            val ctor: Constructor<NetworkSignUp> = this.constructorRef
                ?: NetworkSignUp::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The lookup above lists the nineteen parameter types, then an Int for the mask and
            // the marker type. This call passes values in that same order, followed by mask0 and
            // null for the marker. Required keys are still checked for absence. For each bit still
            // set, the constructor replaces the placeholder passed, such as a null repeatEmail,
            // with the declared default.
            @Suppress("UNCHECKED_CAST")
            return ctor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                repeatEmail,
                step ?: throw Util.missingProperty("step", "step", reader),
                act,
                name ?: throw Util.missingProperty("name", "name", reader),
                surname ?: throw Util.missingProperty("surname", "surname", reader),
                birthdate ?: throw Util.missingProperty("birthdate", "birthdate", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                repeatPassword,
                phoneCountryCode ?: throw Util.missingProperty(
                    "phoneCountryCode",
                    "phoneCountryCode",
                    reader,
                ),
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                identityCardType,
                identityCardNumber,
                terms ?: throw Util.missingProperty("terms", "terms", reader),
                commercialTerms,
                isOpen,
                notificationsChannel ?: throw Util.missingProperty(
                    "notificationsChannel",
                    "notificationsChannel",
                    reader,
                ),
                signupSessionToken,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all nineteen keys in a fixed order, including values that equal their defaults. A
     * null value_ is rejected, so callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkSignUp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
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
        longAdapter.toJson(writer, value_.birthdate)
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
        // The nullable properties go through the nullable adapters, which accept null instead of
        // failing.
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

    /**
     * Fixed label naming the type this adapter handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NetworkSignUp)"
}
