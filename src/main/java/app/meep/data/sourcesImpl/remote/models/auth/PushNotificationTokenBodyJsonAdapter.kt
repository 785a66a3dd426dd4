/*
 * Reads and writes PushNotificationTokenBody as a JSON object through Moshi, routing all seven
 * properties through a single non-null String adapter. Reading collects each value into a nullable
 * local and builds the object only once every field has been seen. Writing emits all seven in
 * declaration order. No property has a default, so construction is one direct call with no mask or
 * reflective constructor.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushNotificationTokenBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushNotificationTokenBody>() {
  /**
   * Names of the JSON properties; [JsonReader.selectName] returns their index while reading.
   */
  private val `options`: JsonReader.Options = JsonReader.Options.of("token", "device", "model",
      "osVersion", "product", "sdk", "type")

  /**
   * Member JsonAdapter used to serialize instances of this property:
   * ```kotlin
   * String
   * ```
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  /**
   * Locals start null to mean not yet seen; a duplicate key simply overwrites, so its last
   * occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): PushNotificationTokenBody {
    var token: String? = null
    var device: String? = null
    var model: String? = null
    var osVersion: String? = null
    var product: String? = null
    var sdk: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for names not listed. Unlisted names
      // are skipped along with their values, so extra fields do not fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws a JsonDataException naming the property, because these
          // fields never accept null.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        1 -> {
          device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
              reader)
        }
        2 -> {
          model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
              reader)
        }
        3 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
              "osVersion", reader)
        }
        4 -> {
          product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
        }
        5 -> {
          sdk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdk", "sdk", reader)
        }
        6 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws here, checked in declaration order, so the error names
    // the first missing field. Example: an object with only token and device reports model.
    return PushNotificationTokenBody(token = token ?: throw Util.missingProperty("token", "token", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader), model = model ?:
        throw Util.missingProperty("model", "model", reader), osVersion = osVersion ?: throw
        Util.missingProperty("osVersion", "osVersion", reader), product = product ?: throw
        Util.missingProperty("product", "product", reader), sdk = sdk ?:
        throw Util.missingProperty("sdk", "sdk", reader), type = type ?: throw
        Util.missingProperty("type", "type", reader))
  }

  /**
   * A null value throws instead of writing JSON null; otherwise the object always contains all
   * seven keys.
   */
  public override fun toJson(writer: JsonWriter, `value_`: PushNotificationTokenBody?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, `value_`.token)
    writer.name("device")
    stringAdapter.toJson(writer, `value_`.device)
    writer.name("model")
    stringAdapter.toJson(writer, `value_`.model)
    writer.name("osVersion")
    stringAdapter.toJson(writer, `value_`.osVersion)
    writer.name("product")
    stringAdapter.toJson(writer, `value_`.product)
    writer.name("sdk")
    stringAdapter.toJson(writer, `value_`.sdk)
    writer.name("type")
    stringAdapter.toJson(writer, `value_`.type)
    writer.endObject()
  }

  /**
   * Returns a String containing a concise, human-readable description of this Generated JsonAdapter.
   *
   * @return A String containing a concise, human-readable description of this Generated JsonAdapter.
   */
  public override fun toString(): String = buildString(47) {
      this.append("GeneratedJsonAdapter").append('(').append("PushNotificationTokenBody")
      .append(')') }
}
