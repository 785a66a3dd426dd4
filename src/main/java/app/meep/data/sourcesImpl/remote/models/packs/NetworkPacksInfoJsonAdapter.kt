/*
 * Converts NetworkPacksInfo to and from JSON objects. fromJson matches each key against a fixed
 * name list, hands the value to a type-specific adapter and stores it in a local nullable holder;
 * unknown keys and their values are skipped. After the object closes, id, expirationDate and
 * quantity must have been set or parsing fails, while the six optional fields default to null.
 * toJson writes all nine keys in declaration order. The OffsetDateTime adapter comes from the
 * supplied Moshi instance, so construction depends on that instance providing one.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkPacksInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPacksInfo>() {
  /**
   * The indexes 0 to 8 returned by selectName follow this order and drive the when branches below;
   * adding or moving a name means renumbering them.
   */
  private val options: Options = Options.of("id", "internalProductId", "name", "description",
      "extraDescription", "lastStock", "amount", "expirationDate", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * One nullable String adapter serves all four optional text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "internalProductId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lastStock")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "expirationDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "quantity")

  /**
   * Capacity 38 is the exact text length: 21 for the prefix, 16 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkPacksInfo").append(')') }

  override fun fromJson(reader: JsonReader): NetworkPacksInfo {
    var id: String? = null
    var internalProductId: String? = null
    var name: String? = null
    var description: String? = null
    var extraDescription: String? = null
    var lastStock: Boolean? = null
    var amount: Int? = null
    var expirationDate: OffsetDateTime? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null on a required key fails at once with the field name, whereas an optional
      // key accepts null and, for a repeated key, overwrites any earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> internalProductId = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> extraDescription = nullableStringAdapter.fromJson(reader)
        5 -> lastStock = nullableBooleanAdapter.fromJson(reader)
        6 -> amount = nullableIntAdapter.fromJson(reader)
        7 -> {
          expirationDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
              "expirationDate", reader)
        }
        8 -> {
          quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
              reader)
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here rather than during the loop, so the error
    // tells a missing key apart from a null one.
    return NetworkPacksInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        internalProductId = internalProductId,
        name = name,
        description = description,
        extraDescription = extraDescription,
        lastStock = lastStock,
        amount = amount,
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPacksInfo?) {
    // Only a null root value fails; null optional fields pass through to their nullable adapters.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("internalProductId")
    nullableStringAdapter.toJson(writer, value_.internalProductId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("extraDescription")
    nullableStringAdapter.toJson(writer, value_.extraDescription)
    writer.name("lastStock")
    nullableBooleanAdapter.toJson(writer, value_.lastStock)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("expirationDate")
    offsetDateTimeAdapter.toJson(writer, value_.expirationDate)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
