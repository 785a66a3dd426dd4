/*
 * Reads and writes NetworkPreReserveSingleTicketsRequest as a JSON object with companyZoneId, from
 * and passengers. companyZoneId and passengers are required. from may be absent, and then the
 * Kotlin default has to apply. fromJson tracks this with a bit mask. When from is missing, it
 * calls the class's defaults constructor through reflection and caches that constructor in
 * constructorRef for later reads.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class NetworkPreReserveSingleTicketsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPreReserveSingleTicketsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("companyZoneId", "from",
      "passengers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyZoneId")

  /**
   * Used only for from. A JSON null there still throws in fromJson, so only non-null values get
   * through.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "from")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "passengers")

  /**
   * Caches the defaults constructor. Two threads may both look it up before either writes, which
   * only repeats the reflection lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<NetworkPreReserveSingleTicketsRequest>? = null

  public override fun fromJson(reader: JsonReader): NetworkPreReserveSingleTicketsRequest {
    var companyZoneId: String? = null
    var from: Any? = null
    var passengers: Map<String, Any>? = null
    // Bit 1 is cleared once "from" is read; if it stays set, the defaults constructor supplies it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "companyZoneId", "companyZoneId", reader)
        1 -> {
          from = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
          // Example: -1 has all bits set, and -1 and 0xfffffffd gives 0xfffffffd, which is -3.
          // That is the value the check after the loop compares against.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> passengers = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "passengers", "passengers", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means from was read, so the ordinary constructor is used. The cast cannot fail
    // because from was only ever assigned a non-null value.
    return if (mask0 == 0xfffffffd.toInt()) {
      NetworkPreReserveSingleTicketsRequest(
          companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId",
              "companyZoneId", reader),
          from = from as Any,
          passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
      )
    } else {
      // The parameter types match the defaults constructor: the three fields, then an Int mask,
      // then a marker parameter.
      val localConstructor: Constructor<NetworkPreReserveSingleTicketsRequest> = this.constructorRef
          ?: NetworkPreReserveSingleTicketsRequest::class.java.getDeclaredConstructor(String::class.java, Any::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // from is passed as null here. Because bit 1 is still set, the constructor substitutes
      // Any(), while missing required fields still throw missingProperty.
      localConstructor.newInstance(
          companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
          from,
          passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPreReserveSingleTicketsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyZoneId")
    stringAdapter.toJson(writer, value_.companyZoneId)

    writer.name("from")
    anyAdapter.toJson(writer, value_.from)

    writer.name("passengers")
    mapOfStringAnyAdapter.toJson(writer, value_.passengers)

    writer.endObject()
  }

  public override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(" +
      "NetworkPreReserveSingleTicketsRequest)") }
}
