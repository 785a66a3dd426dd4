/*
 * Reads and writes IntermediateUserInfo as a JSON object through Moshi. Every field is nullable,
 * so fromJson never rejects a missing or null key. It collects whatever values appear into locals
 * and builds the object once the JSON object ends, while toJson writes all six keys in a fixed
 * order.
 */
package app.meep.data.sourcesImpl.local.serialization.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

internal class IntermediateUserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<IntermediateUserInfo>() {
  /**
   * Positions in this list are the indexes matched in fromJson's when, 0 for id through 5 for
   * alternateId.
   */
  private val options: Options = Options.of("id", "email", "name", "surname", "dateFetched",
      "alternateId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Date reading and writing is delegated to whichever adapter the supplied Moshi instance
   * provides for OffsetDateTime.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "dateFetched")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IntermediateUserInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): IntermediateUserInfo {
    reader.beginObject()
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var surname: String? = null
    var dateFetched: OffsetDateTime? = null
    var alternateId: String? = null
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped with their values; a repeated known key keeps its
      // last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> surname = nullableStringAdapter.fromJson(reader)
        4 -> dateFetched = nullableOffsetDateTimeAdapter.fromJson(reader)
        5 -> alternateId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Keys absent from the input leave their field null.
    return IntermediateUserInfo(
        id = id,
        email = email,
        name = name,
        surname = surname,
        dateFetched = dateFetched,
        alternateId = alternateId
    )
  }

  /**
   * Null input throws instead of writing JSON null; use nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: IntermediateUserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("dateFetched")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.dateFetched)
    writer.name("alternateId")
    nullableStringAdapter.toJson(writer, value_.alternateId)
    writer.endObject()
  }
}
