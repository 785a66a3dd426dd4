/*
 * Converts NetworkPromotionPacks to and from JSON objects whose three keys are all required and
 * non-null. fromJson collects values by key in any order, skips unknown keys, and builds the
 * object only after the closing brace; toJson writes the keys in fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkPromotionPacksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPromotionPacks>() {
  /**
   * This order fixes the selectName indexes: 0 description, 1 totalUses, 2 usesLeft.
   */
  private val options: Options = Options.of("description", "totalUses", "usesLeft")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * Shared by totalUses and usesLeft, both plain Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalUses")

  /**
   * Capacity 43 matches the text exactly: 21 for the prefix, 21 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkPromotionPacks").append(')') }

  override fun fromJson(reader: JsonReader): NetworkPromotionPacks {
    var description: String? = null
    var totalUses: Int? = null
    var usesLeft: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps the last value read; an explicit null on any key fails immediately.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        1 -> {
          totalUses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalUses",
              "totalUses", reader)
        }
        2 -> {
          usesLeft = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usesLeft",
              "usesLeft", reader)
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here with a missing-property error, naming the first
    // absent field in parameter order.
    return NetworkPromotionPacks(
        description = description ?: throw Util.missingProperty("description", "description", reader),
        totalUses = totalUses ?: throw Util.missingProperty("totalUses", "totalUses", reader),
        usesLeft = usesLeft ?: throw Util.missingProperty("usesLeft", "usesLeft", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPromotionPacks?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("totalUses")
    intAdapter.toJson(writer, value_.totalUses)
    writer.name("usesLeft")
    intAdapter.toJson(writer, value_.usesLeft)
    writer.endObject()
  }
}
