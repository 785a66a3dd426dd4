/*
 * Converts NetworkIdentityCardType to and from a JSON object keyed "id" and "name", handing each
 * value to an Int or String adapter resolved from Moshi when this adapter is built. fromJson
 * accepts the keys in any order and builds the object only after the closing brace, so both keys
 * are required; toJson always writes id, then name.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkIdentityCardTypeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkIdentityCardType>() {
  override fun fromJson(reader: JsonReader): NetworkIdentityCardType {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any key not listed; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key is caught only after the
          // loop.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so input such as {"id":3} fails with missingProperty
    // for name.
    return NetworkIdentityCardType(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkIdentityCardType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name, 1 for
   * ")".
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("NetworkIdentityCardType")
    append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "name")
}
