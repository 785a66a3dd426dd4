/*
 * Converts NetworkSignUpResume to and from a JSON object with Moshi. One String adapter is shared
 * by email, phoneNumber and phoneCountryCode, and an Int adapter handles step. Reading stores
 * values in locals and records in a bit mask whether step appeared. It then builds the object
 * either directly or through a cached default-argument constructor found by reflection. Writing
 * always emits all four fields in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NetworkSignUpResumeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSignUpResume>() {
  /**
   * Names of the JSON properties; [JsonReader.selectName] returns their index while reading.
   */
  private val `options`: JsonReader.Options = JsonReader.Options.of("email", "phoneNumber",
      "phoneCountryCode", "step")

  /**
   * Member JsonAdapter used to serialize instances of this property:
   * ```kotlin
   * String
   * ```
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Member JsonAdapter used to serialize instances of this property:
   * ```kotlin
   * Int
   * ```
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "step")

  /**
   * Cached synthetic constructor that takes an extra mask and marker. It is looked up on the first
   * read that lacks step, and it is volatile so a stored reference becomes visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkSignUpResume>? = null


  public override fun fromJson(reader: JsonReader): NetworkSignUpResume {
    var email: String? = null
    var phoneNumber: String? = null
    var phoneCountryCode: String? = null
    // Placeholder: if step never appears, its mask bit stays set and the constructor substitutes
    // the declared default, ignoring this value.
    var step: Int? = 0
    // Bit mask over constructor parameters, with all bits set to mean use the default; only bit 3
    // (value 8, step) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws at once because email is non-null; an absent key is detected only
          // after the loop.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        1 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        }
        2 -> {
          phoneCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
        }
        3 -> {
          step = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
          // Clear the default bit of step, it was read from JSON
          mask0 = mask0 and 0b00001000.inv()
        }
      }
    }
    reader.endObject()
    // Step was read: -1 with bit 3 cleared is binary ...11110111, which is -9, so every argument
    // is known and the plain constructor avoids reflection.
    if (mask0 == -9) {
      return NetworkSignUpResume(email = email ?: throw
          Util.missingProperty("email", "email", reader), phoneNumber = phoneNumber ?: throw
          Util.missingProperty("phoneNumber", "phoneNumber", reader), phoneCountryCode =
          phoneCountryCode ?: throw Util.missingProperty("phoneCountryCode", "phoneCountryCode",
          reader), step = step!!)
    }
    var constructorRef = constructorRef
    if (constructorRef == null) {
      // Parameters are the four properties, then the Int mask and the marker type, matching the
      // constructor Kotlin generates for default parameter values.
      constructorRef = NetworkSignUpResume::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // Passing mask0 (-1) tells the constructor to compute step's default; the trailing null fills
    // the marker slot.
    return constructorRef.newInstance(email ?: throw Util.missingProperty("email", "email", reader),
        phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        phoneCountryCode ?: throw Util.missingProperty("phoneCountryCode", "phoneCountryCode",
        reader), step, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, `value_`: NetworkSignUpResume?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, `value_`.email)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, `value_`.phoneNumber)
    writer.name("phoneCountryCode")
    stringAdapter.toJson(writer, `value_`.phoneCountryCode)
    writer.name("step")
    intAdapter.toJson(writer, `value_`.step)
    writer.endObject()
  }

  /**
   * Returns a String containing a concise, human-readable description of this Generated JsonAdapter.
   *
   * @return A String containing a concise, human-readable description of this Generated JsonAdapter.
   */
  public override fun toString(): String = buildString(41) {
      this.append("GeneratedJsonAdapter").append('(').append("NetworkSignUpResume").append(')') }
}
