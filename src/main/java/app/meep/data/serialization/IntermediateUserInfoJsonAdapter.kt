/*
 * Converts IntermediateUserInfo to and from JSON objects, using one adapter each for nullable
 * strings, non-null strings and nullable OffsetDateTime values. fromJson collects fields in any
 * order and skips unknown names. It then calls the constructor directly, since no parameter is
 * treated as defaulted. toJson writes the six fields back in a fixed order.
 */
package app.meep.data.serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class IntermediateUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntermediateUserInfo>() {
  /**
   * Position in this list is the index selectName returns, matched by the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "name", "surname",
      "dateFetched", "alternateId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * How dates are encoded depends on whichever OffsetDateTime adapter the Moshi instance supplies.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "dateFetched")

  override fun fromJson(reader: JsonReader): IntermediateUserInfo {
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var surname: String? = null
    var dateFetched: OffsetDateTime? = null
    var alternateId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // A JSON null for email, name or surname fails at once through unexpectedNull; a missing
        // key fails only after endObject, through missingProperty.
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
            "surname", reader)
        4 -> dateFetched = nullableOffsetDateTimeAdapter.fromJson(reader)
        // id, dateFetched and alternateId accept null and stay null when their keys are absent.
        5 -> alternateId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue drops an unknown field whole, including any nested
          // object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"email":"a","name":"b","surname":"c"} yields a user whose id, dateFetched and
    // alternateId are null.
    return IntermediateUserInfo(
        id = id,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
        dateFetched = dateFetched,
        alternateId = alternateId
    )
  }

  override fun toJson(writer: JsonWriter, value: IntermediateUserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("surname")
    stringAdapter.toJson(writer, value.surname)
    writer.name("dateFetched")
    nullableOffsetDateTimeAdapter.toJson(writer, value.dateFetched)
    writer.name("alternateId")
    nullableStringAdapter.toJson(writer, value.alternateId)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IntermediateUserInfo").append(')')
  }
}
