/*
 * Converts IntermediatePlaceWithStorageDate to and from JSON objects with seven named fields. Each
 * field goes through a Moshi adapter resolved once in the constructor. fromJson reads names in any
 * order, skips unknown ones, and clears a bit in a mask for each defaulted parameter it sees. It
 * then calls either the primary constructor or a reflectively found constructor that fills in
 * defaults. toJson writes every field back in a fixed order.
 */
package app.meep.data.serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.meep.data.datasources.local.serialization.IntermediateCoordinate
import java.lang.reflect.Constructor

public class IntermediatePlaceWithStorageDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntermediatePlaceWithStorageDate>() {
  /**
   * The index selectName returns is the position in this list, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "primaryAddress",
      "secondaryAddress", "coordinate", "busStopCompanyZoneId", "storageDay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  private val nullableIntermediateCoordinateAdapter: JsonAdapter<IntermediateCoordinate?> =
      moshi.adapter(IntermediateCoordinate::class.java, emptySet(), "coordinate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "storageDay")

  @Volatile
  private var constructorRef: Constructor<IntermediatePlaceWithStorageDate>? = null

  override fun fromJson(reader: JsonReader): IntermediatePlaceWithStorageDate {
    var id: String? = null
    var address: String? = null
    var primaryAddress: String? = null
    var secondaryAddress: String? = null
    var coordinate: IntermediateCoordinate? = null
    var busStopCompanyZoneId: String? = null
    var storageDay: Long? = null
    // Bits are cleared for each parameter with a default value that was read
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws here at once, whereas an absent id fails only after the whole
        // object has been read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          primaryAddress = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("primaryAddress", "primaryAddress", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          secondaryAddress = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("secondaryAddress", "secondaryAddress", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        // Reading coordinate leaves mask0 unchanged, as does reading id or storageDay.
        4 -> coordinate = nullableIntermediateCoordinateAdapter.fromJson(reader)
        5 -> {
          busStopCompanyZoneId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> storageDay = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("storageDay", "storageDay", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 1, 2, 3 and 5 are ever cleared, so when all four fields were read the mask is -1
    // minus 2+4+8+32, which is -47; any other value means address, primaryAddress,
    // secondaryAddress or busStopCompanyZoneId was absent.
    if (mask0 == -47) {
      // Every parameter with a default value was read, so the constructor can be called directly
      return IntermediatePlaceWithStorageDate(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          address = address,
          primaryAddress = primaryAddress as String,
          secondaryAddress = secondaryAddress as String,
          coordinate = coordinate,
          busStopCompanyZoneId = busStopCompanyZoneId,
          storageDay = storageDay ?: throw Util.missingProperty("storageDay", "storageDay", reader)
      )
    } else {
      // Use the synthetic constructor that fills in the default values
      val localConstructor: Constructor<IntermediatePlaceWithStorageDate> = this.constructorRef ?:
          IntermediatePlaceWithStorageDate::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              IntermediateCoordinate::class.java, String::class.java,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell this constructor which parameters take their defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          address,
          primaryAddress,
          secondaryAddress,
          coordinate,
          busStopCompanyZoneId,
          storageDay ?: throw Util.missingProperty("storageDay", "storageDay", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IntermediatePlaceWithStorageDate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in a fixed order; whether a null field's name appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("primaryAddress")
    stringAdapter.toJson(writer, value.primaryAddress)
    writer.name("secondaryAddress")
    stringAdapter.toJson(writer, value.secondaryAddress)
    writer.name("coordinate")
    nullableIntermediateCoordinateAdapter.toJson(writer, value.coordinate)
    writer.name("busStopCompanyZoneId")
    nullableStringAdapter.toJson(writer, value.busStopCompanyZoneId)
    writer.name("storageDay")
    longAdapter.toJson(writer, value.storageDay)
    writer.endObject()
  }

  /**
   * The capacity of 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("IntermediatePlaceWithStorageDate").append(')')
  }
}
