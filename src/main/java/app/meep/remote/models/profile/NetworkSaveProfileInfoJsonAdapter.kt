/*
 * Converts NetworkSaveProfileInfo to and from JSON, with four required members and two optional
 * ones that have defaults. fromJson records which optional keys appeared in a bit mask. If both
 * appeared it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, found by reflection and cached, which fills in the defaults for
 * the unset bits. toJson writes all six members in declaration order.
 */
package app.meep.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

@OptIn(ExperimentalStdlibApi::class)
class NetworkSaveProfileInfoJsonAdapter(
  moshi: Moshi,
):
  JsonAdapter<NetworkSaveProfileInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "surname",
      "birthdateIso", "gender", "identityCardNumber", "identityCardType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthdateIso")

  /**
   * The nullable adapters accept JSON null, so an explicit null for an optional field is stored,
   * not rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "identityCardNumber")

  /**
   * javaObjectType asks for the boxed Integer so that null can pass through.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "identityCardType")

  /**
   * Holds the reflective constructor after the first lookup so later calls skip
   * getDeclaredConstructor; Volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkSaveProfileInfo>? = null

  override fun fromJson(reader: JsonReader): NetworkSaveProfileInfo {
    var name: String? = null
    var surname: String? = null
    var birthdateIso: LocalDate? = null
    var gender: String? = null
    var identityCardNumber: String? = null
    var identityCardType: Int? = null
    // Bits for the defaulted parameters are cleared once their value has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      @Suppress("LiftReturnOrAssignment")
      when (reader.selectName(options)) {
        0 ->
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
            "surname", reader)
        2 -> birthdateIso = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("birthdateIso", "birthdateIso", reader)
        3 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
            "gender", reader)
        // 0x10 is bit 4, the fifth parameter; clearing it marks identityCardNumber as supplied,
        // even when the JSON value is null.
        4 -> {
          identityCardNumber =
              nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          identityCardType =
              nullableIntAdapter.fromJson(reader)
          // 0x20 is bit 5, the sixth parameter, identityCardType.
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0x10 and 0x20 cleared is -49, so this branch runs only when both optional keys
    // were present in the input.
    if (mask0 == -49) {
      // Every defaulted parameter was present, so the primary constructor can be called directly
      return NetworkSaveProfileInfo(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
          birthdateIso = birthdateIso ?: throw Util.missingProperty("birthdateIso", "birthdateIso",
          reader),
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          identityCardNumber = identityCardNumber,
          identityCardType = identityCardType
      )
    } else {
      // Go through the synthetic constructor that fills in the default values
      val localConstructor: Constructor<NetworkSaveProfileInfo> = this.constructorRef ?:
          NetworkSaveProfileInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, LocalDate::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask still has bit 4 or 5 set for each optional key that was absent, and the
      // constructor substitutes null there. The trailing null fills the marker parameter. For
      // {"name":"A","surname":"B","birthdateIso":…,"gender":"x"} the mask stays -1.
      return localConstructor.newInstance(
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

  /**
   * Required fields are non-null by type, so only the whole value is checked for null here.
   */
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
    // A null card number goes to the writer as JSON null; unless the writer serializes nulls,
    // Moshi drops that name and value pair.
    writer.name("identityCardNumber")
    nullableStringAdapter.toJson(writer, value_.identityCardNumber)
    writer.name("identityCardType")
    nullableIntAdapter.toJson(writer, value_.identityCardType)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 22 + 1 = 44 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkSaveProfileInfo").append(')') }
}
