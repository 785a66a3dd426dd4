/*
 * Reads and writes the request body that bounds a map area by minX, minY, maxX and maxY and lists
 * company zone, stop and route ids, optionally with etags per company zone. fromJson collects each
 * field into a local and rejects explicit nulls for required fields as they arrive. It rejects
 * absent required fields only when building the result. A bit mask records whether
 * eTagsByCompanyZoneId appeared: if it did, the primary constructor runs, and if not, a defaults
 * constructor found by reflection and cached in constructorRef supplies the declared default.
 * toJson writes all eight fields in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for NetworkWelviVexBody: the four bounds and three id lists are required and
 * non-null, while eTagsByCompanyZoneId may be null or absent.
 */
internal class NetworkWelviVexBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWelviVexBody>() {

  @Volatile
  private var constructorRef: Constructor<NetworkWelviVexBody>? = null

  /**
   * Each name's position is the index selectName returns, so it must match the numbered branches
   * in fromJson; adding or reordering a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "minX",
    "minY",
    "maxX",
    "maxY",
    "companyZoneIds",
    "stopIds",
    "routeIds",
    "eTagsByCompanyZoneId"
  )

  /**
   * One adapter is resolved here and serves all four bounds, so fromJson and toJson do no per-call
   * lookup.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "minX")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "companyZoneIds")

  /**
   * Unlike the other adapters, this one's result is never null-checked, so a JSON null for
   * eTagsByCompanyZoneId is accepted.
   */
  private val nullableListOfNetworkETagsByCompanyZoneIdBodyAdapter:
      JsonAdapter<List<NetworkETagsByCompanyZoneIdBody>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkETagsByCompanyZoneIdBody::class.java), emptySet(), "eTagsByCompanyZoneId")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkWelviVexBody").append(')') }

  override fun fromJson(reader: JsonReader): NetworkWelviVexBody {
    var minX: Double? = null
    var minY: Double? = null
    var maxX: Double? = null
    var maxY: Double? = null
    var companyZoneIds: List<String>? = null
    var stopIds: List<String>? = null
    var routeIds: List<String>? = null
    var eTagsByCompanyZoneId: List<NetworkETagsByCompanyZoneIdBody>? = null
    // All 32 bits start set, and only bit 7 (0x80), for the eighth constructor parameter, is ever
    // cleared; a set bit tells the defaults constructor to use the declared default for that
    // parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // The value must be skipped along with the name, or the reader would stay on the unread
        // value.
        reader.skipValue()
      }
      // Here and in branches 1 to 6, a present null fails at once through unexpectedNull, while an
      // absent field stays null and fails later through missingProperty, so both cases fail but
      // with different messages.
      0 -> {
        minX = doubleAdapter.fromJson(reader)
        if (minX == null) {
            throw Util.unexpectedNull("minX", "minX", reader)
        }
      }
      1 -> {
        minY = doubleAdapter.fromJson(reader)
        if (minY == null) {
            throw Util.unexpectedNull("minY", "minY", reader)
        }
      }
      2 -> {
        maxX = doubleAdapter.fromJson(reader)
        if (maxX == null) {
            throw Util.unexpectedNull("maxX", "maxX", reader)
        }
      }
      3 -> {
        maxY = doubleAdapter.fromJson(reader)
        if (maxY == null) {
            throw Util.unexpectedNull("maxY", "maxY", reader)
        }
      }
      4 -> {
        companyZoneIds = listOfStringAdapter.fromJson(reader)
        if (companyZoneIds == null) {
            throw Util.unexpectedNull("companyZoneIds", "companyZoneIds", reader)
        }
      }
      5 -> {
        stopIds = listOfStringAdapter.fromJson(reader)
        if (stopIds == null) {
            throw Util.unexpectedNull("stopIds", "stopIds", reader)
        }
      }
      6 -> {
        routeIds = listOfStringAdapter.fromJson(reader)
        if (routeIds == null) {
            throw Util.unexpectedNull("routeIds", "routeIds", reader)
        }
      }
      7 -> {
        // An explicit null still clears the mask bit, so a body with "eTagsByCompanyZoneId": null
        // yields a null list, while leaving the field out yields the constructor's default.
        eTagsByCompanyZoneId = nullableListOfNetworkETagsByCompanyZoneIdBodyAdapter.fromJson(reader)
        // Marks the defaulted parameter as present.
        mask0 = mask0 and 0xffffff7f.toInt()
      }
      }
    }
    reader.endObject()
    // Example: with eTagsByCompanyZoneId present, mask0 is -1 with 0x80 cleared, which equals
    // 0xffffff7f, so this branch runs; when it is absent, mask0 stays -1 and the reflective branch
    // runs.
    if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with defaults were read, so the primary constructor is called directly.
      return NetworkWelviVexBody(
          minX = minX ?: throw Util.missingProperty("minX", "minX", reader),
          minY = minY ?: throw Util.missingProperty("minY", "minY", reader),
          maxX = maxX ?: throw Util.missingProperty("maxX", "maxX", reader),
          maxY = maxY ?: throw Util.missingProperty("maxY", "maxY", reader),
          companyZoneIds = companyZoneIds ?: throw Util.missingProperty("companyZoneIds",
              "companyZoneIds", reader),
          stopIds = stopIds ?: throw Util.missingProperty("stopIds", "stopIds", reader),
          routeIds = routeIds ?: throw Util.missingProperty("routeIds", "routeIds", reader),
          eTagsByCompanyZoneId = eTagsByCompanyZoneId)
    } else {
      // Some defaulted parameters are missing; invoke the synthetic defaults constructor reflectively.
      val localConstructor : Constructor<NetworkWelviVexBody> =
          this.constructorRef ?: NetworkWelviVexBody::class.java.getDeclaredConstructor(
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          List::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor so later bodies without etags skip getDeclaredConstructor.
        this.constructorRef = it}
      // Arguments follow the synthetic signature: the eight values, then the mask, then a null
      // marker. Reflection unboxes the Double values into the primitive parameters, and missing
      // required fields still fail with missingProperty before the call.
      return localConstructor.newInstance(
          minX ?: throw Util.missingProperty("minX", "minX", reader),
          minY ?: throw Util.missingProperty("minY", "minY", reader),
          maxX ?: throw Util.missingProperty("maxX", "maxX", reader),
          maxY ?: throw Util.missingProperty("maxY", "maxY", reader),
          companyZoneIds ?: throw Util.missingProperty("companyZoneIds", "companyZoneIds", reader),
          stopIds ?: throw Util.missingProperty("stopIds", "stopIds", reader),
          routeIds ?: throw Util.missingProperty("routeIds", "routeIds", reader),
          eTagsByCompanyZoneId,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Fields are always written in declaration order, and a null eTagsByCompanyZoneId is passed to
   * the writer as a null value instead of failing.
   */
  override fun toJson(writer: JsonWriter, value: NetworkWelviVexBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minX")
    doubleAdapter.toJson(writer, value.minX)
    writer.name("minY")
    doubleAdapter.toJson(writer, value.minY)
    writer.name("maxX")
    doubleAdapter.toJson(writer, value.maxX)
    writer.name("maxY")
    doubleAdapter.toJson(writer, value.maxY)
    writer.name("companyZoneIds")
    listOfStringAdapter.toJson(writer, value.companyZoneIds)
    writer.name("stopIds")
    listOfStringAdapter.toJson(writer, value.stopIds)
    writer.name("routeIds")
    listOfStringAdapter.toJson(writer, value.routeIds)
    writer.name("eTagsByCompanyZoneId")
    nullableListOfNetworkETagsByCompanyZoneIdBodyAdapter.toJson(writer, value.eTagsByCompanyZoneId)
    writer.endObject()
  }
}
