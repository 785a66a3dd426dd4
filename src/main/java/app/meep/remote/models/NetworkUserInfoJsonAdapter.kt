/*
 * Reads and writes NetworkUserInfo as a JSON object through Moshi. fromJson walks the object's
 * keys, matches each against a fixed name table and parses its value into a local variable. It
 * builds the object only after the whole JSON object has been read. toJson writes the same five
 * keys back in a fixed order. Both directions share the two string adapters, which are created
 * once from the Moshi instance.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkUserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkUserInfo>() {
  /**
   * selectName returns an index into this list, and the when branches 0 to 4 depend on that order,
   * so reordering the names would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "surname", "id",
      "alternateId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * This is kept apart from stringAdapter so that a JSON null for alternateId is accepted rather
   * than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "alternateId")

  public override fun fromJson(reader: JsonReader): NetworkUserInfo {
    var email: String? = null
    var name: String? = null
    var surname: String? = null
    var id: String? = null
    var alternateId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1, and the key is skipped together with its value, so extra keys
      // in the payload are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required key throws at once, naming the field and the
        // reader's path.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
            "surname", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> alternateId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key that never appeared is only detected here, after endObject. If a key appears
    // twice, the last value read wins.
    return NetworkUserInfo(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        alternateId = alternateId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkUserInfo?) {
    if (value_ == null) {
      // Writing a null value needs this adapter to be wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("surname")
    stringAdapter.toJson(writer, value_.surname)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("alternateId")
    nullableStringAdapter.toJson(writer, value_.alternateId)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of the built string: 21 characters for
   * "GeneratedJsonAdapter(", 15 for the type name and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkUserInfo").append(')')
    }
}
