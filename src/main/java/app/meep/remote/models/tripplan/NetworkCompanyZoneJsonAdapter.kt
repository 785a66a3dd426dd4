/*
 * Converts NetworkCompanyZone to and from a JSON object of 34 keys, one per constructor property.
 * fromJson matches each key against the options table by index, sends the value to the adapter for
 * its type, and keeps the result in a local. After the object closes it builds the zone, failing
 * if any of the nine required keys was absent. toJson writes all 34 keys in the same order as the
 * options table. Value adapters are fetched from Moshi once, at construction, and each is shared
 * by every property of its type.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.meep.remote.models.NetworkIcon
import app.meep.remote.models.companyzone.NetworkOperationArea

class NetworkCompanyZoneJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCompanyZone>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson, so adding or moving a
   * key means renumbering the when branches to match. Matching is exact and case-sensitive:
   * QrScannable matches only that spelling, and qrScannable would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "brandCompanyId", "transportMode", "name", "description", "active", "activeAndroid", "planSearchActive", "productSeller", "faresEstimationActive", "bookingActive", "markerFontColor", "clusterFontColor", "clusterColor", "bookingPhone", "resourcesVisualizationMode", "maxReserveSecondsAfterTripStart", "resourceImageBaseUrl", "transportFilterCat", "icons", "androidMarketUri", "QrScannable", "autoregister", "qrFormat", "androidPackage", "androidOpenAppUri", "operationAreas", "validForDisabledPassengers", "maxPassengers", "minimumAmountToAuthorize", "babyStroller", "extraInformation", "serviceType", "featureEnum")

  /**
   * Shared by every required string key: id, transportMode, name, transportFilterCat and
   * serviceType. The name argument only labels the lookup in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by every optional string key, so a JSON null or an absent key leaves that property
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandCompanyId")

  /**
   * Built from the primitive boolean type and used for the four required flags: active,
   * planSearchActive, faresEstimationActive and bookingActive.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

  /**
   * Uses the boxed type, so optional flags such as activeAndroid, QrScannable or babyStroller may
   * be null or absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "activeAndroid")

  /**
   * Serves all three optional integer keys: maxReserveSecondsAfterTripStart, maxPassengers and
   * minimumAmountToAuthorize.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxReserveSecondsAfterTripStart")

  /**
   * Types.newParameterizedType builds the List of NetworkIcon type at runtime, since a class
   * literal cannot carry the element type.
   */
  private val nullableListOfNetworkIconAdapter: JsonAdapter<List<NetworkIcon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkIcon::class.java), emptySet(), "icons")

  /**
   * The list type is built at runtime in the same way, here for the optional operation areas.
   */
  private val nullableListOfNetworkOperationAreaAdapter:
      JsonAdapter<List<NetworkOperationArea>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkOperationArea::class.java), emptySet(),
      "operationAreas")

  /**
   * Nested object adapter for the optional extraInformation block.
   */
  private val nullableNetworkExtraInformationAdapter: JsonAdapter<NetworkExtraInformation?> =
      moshi.adapter(NetworkExtraInformation::class.java, emptySet(), "extraInformation")

  /**
   * Reads featureEnum as a plain list of strings; no conversion to an enum happens in this
   * adapter.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "featureEnum")

  /**
   * Every local starts null and is filled only when its key appears. After the loop, null
   * therefore means "absent" for required keys and "absent or null" for optional ones. A repeated
   * key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): NetworkCompanyZone {
    var id: String? = null
    var brandCompanyId: String? = null
    var transportMode: String? = null
    var name: String? = null
    var description: String? = null
    var active: Boolean? = null
    var activeAndroid: Boolean? = null
    var planSearchActive: Boolean? = null
    var productSeller: Boolean? = null
    var faresEstimationActive: Boolean? = null
    var bookingActive: Boolean? = null
    var markerFontColor: String? = null
    var clusterFontColor: String? = null
    var clusterColor: String? = null
    var bookingPhone: String? = null
    var resourcesVisualizationMode: String? = null
    var maxReserveSecondsAfterTripStart: Int? = null
    var resourceImageBaseUrl: String? = null
    var transportFilterCat: String? = null
    var icons: List<NetworkIcon>? = null
    var androidMarketUri: String? = null
    var QrScannable: Boolean? = null
    var autoregister: Boolean? = null
    var qrFormat: String? = null
    var androidPackage: String? = null
    var androidOpenAppUri: String? = null
    var operationAreas: List<NetworkOperationArea>? = null
    var validForDisabledPassengers: Boolean? = null
    var maxPassengers: Int? = null
    var minimumAmountToAuthorize: Int? = null
    var babyStroller: Boolean? = null
    var extraInformation: NetworkExtraInformation? = null
    var serviceType: String? = null
    var featureEnum: List<String>? = null
    // The reader must be positioned at the start of an object; a JSON array or scalar fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // A required key fails immediately if its adapter yields null, through unexpectedNull
        // naming the key and reader path. Optional keys, such as brandCompanyId below, simply
        // store the null.
        0 -> {
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          brandCompanyId = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          transportMode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("transportMode", "transportMode", reader)
        }

        3 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }

        4 -> {
          description = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          active = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("active", "active", reader)
        }

        6 -> {
          activeAndroid = nullableBooleanAdapter.fromJson(reader)
        }

        7 -> {
          planSearchActive = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("planSearchActive", "planSearchActive", reader)
        }

        8 -> {
          productSeller = nullableBooleanAdapter.fromJson(reader)
        }

        9 -> {
          faresEstimationActive = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("faresEstimationActive", "faresEstimationActive",
              reader)
        }

        10 -> {
          bookingActive = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("bookingActive", "bookingActive", reader)
        }

        11 -> {
          markerFontColor = nullableStringAdapter.fromJson(reader)
        }

        12 -> {
          clusterFontColor = nullableStringAdapter.fromJson(reader)
        }

        13 -> {
          clusterColor = nullableStringAdapter.fromJson(reader)
        }

        14 -> {
          bookingPhone = nullableStringAdapter.fromJson(reader)
        }

        15 -> {
          resourcesVisualizationMode = nullableStringAdapter.fromJson(reader)
        }

        16 -> {
          maxReserveSecondsAfterTripStart = nullableIntAdapter.fromJson(reader)
        }

        17 -> {
          resourceImageBaseUrl = nullableStringAdapter.fromJson(reader)
        }

        // transportFilterCat is required even though the keys around it are optional, so a null
        // value fails here.
        18 -> {
          transportFilterCat = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("transportFilterCat", "transportFilterCat", reader)
        }

        19 -> {
          icons = nullableListOfNetworkIconAdapter.fromJson(reader)
        }

        20 -> {
          androidMarketUri = nullableStringAdapter.fromJson(reader)
        }

        21 -> {
          QrScannable = nullableBooleanAdapter.fromJson(reader)
        }

        22 -> {
          autoregister = nullableBooleanAdapter.fromJson(reader)
        }

        23 -> {
          qrFormat = nullableStringAdapter.fromJson(reader)
        }

        24 -> {
          androidPackage = nullableStringAdapter.fromJson(reader)
        }

        25 -> {
          androidOpenAppUri = nullableStringAdapter.fromJson(reader)
        }

        26 -> {
          operationAreas = nullableListOfNetworkOperationAreaAdapter.fromJson(reader)
        }

        27 -> {
          validForDisabledPassengers = nullableBooleanAdapter.fromJson(reader)
        }

        28 -> {
          maxPassengers = nullableIntAdapter.fromJson(reader)
        }

        29 -> {
          minimumAmountToAuthorize = nullableIntAdapter.fromJson(reader)
        }

        30 -> {
          babyStroller = nullableBooleanAdapter.fromJson(reader)
        }

        31 -> {
          extraInformation = nullableNetworkExtraInformationAdapter.fromJson(reader)
        }

        // serviceType is the last required key; featureEnum after it is optional.
        32 -> {
          serviceType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
        }

        33 -> {
          featureEnum = nullableListOfStringAdapter.fromJson(reader)
        }
      }
    }
    // endObject consumes the closing brace, so the reader is left past this object for the caller
    // before the zone is built.
    reader.endObject()
    // Required keys are checked in argument order, so when several are absent the error names the
    // first one. For example, an object lacking both id and serviceType reports id. Optional
    // properties pass through as read.
    return NetworkCompanyZone(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        brandCompanyId = brandCompanyId,
        transportMode = transportMode ?: throw Util.missingProperty("transportMode", "transportMode",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        active = active ?: throw Util.missingProperty("active", "active", reader),
        activeAndroid = activeAndroid,
        planSearchActive = planSearchActive ?: throw Util.missingProperty("planSearchActive",
            "planSearchActive", reader),
        productSeller = productSeller,
        faresEstimationActive = faresEstimationActive ?: throw Util.missingProperty("faresEstimationActive",
            "faresEstimationActive", reader),
        bookingActive = bookingActive ?: throw Util.missingProperty("bookingActive", "bookingActive",
            reader),
        markerFontColor = markerFontColor,
        clusterFontColor = clusterFontColor,
        clusterColor = clusterColor,
        bookingPhone = bookingPhone,
        resourcesVisualizationMode = resourcesVisualizationMode,
        maxReserveSecondsAfterTripStart =
        maxReserveSecondsAfterTripStart,
        resourceImageBaseUrl = resourceImageBaseUrl,
        transportFilterCat = transportFilterCat ?: throw Util.missingProperty("transportFilterCat",
            "transportFilterCat", reader),
        icons = icons,
        androidMarketUri = androidMarketUri,
        QrScannable = QrScannable,
        autoregister = autoregister,
        qrFormat = qrFormat,
        androidPackage = androidPackage,
        androidOpenAppUri = androidOpenAppUri,
        operationAreas = operationAreas,
        validForDisabledPassengers = validForDisabledPassengers,
        maxPassengers = maxPassengers,
        minimumAmountToAuthorize = minimumAmountToAuthorize,
        babyStroller = babyStroller,
        extraInformation = extraInformation,
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
        featureEnum = featureEnum
    )
  }

  /**
   * Writes every key, optional ones included, in options order. Nullable values are handed to the
   * nullable adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkCompanyZone?) {
    // A null zone throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("brandCompanyId")
    nullableStringAdapter.toJson(writer, value_.brandCompanyId)
    writer.name("transportMode")
    stringAdapter.toJson(writer, value_.transportMode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("activeAndroid")
    nullableBooleanAdapter.toJson(writer, value_.activeAndroid)
    writer.name("planSearchActive")
    booleanAdapter.toJson(writer, value_.planSearchActive)
    writer.name("productSeller")
    nullableBooleanAdapter.toJson(writer, value_.productSeller)
    writer.name("faresEstimationActive")
    booleanAdapter.toJson(writer, value_.faresEstimationActive)
    writer.name("bookingActive")
    booleanAdapter.toJson(writer, value_.bookingActive)
    writer.name("markerFontColor")
    nullableStringAdapter.toJson(writer, value_.markerFontColor)
    writer.name("clusterFontColor")
    nullableStringAdapter.toJson(writer, value_.clusterFontColor)
    writer.name("clusterColor")
    nullableStringAdapter.toJson(writer, value_.clusterColor)
    writer.name("bookingPhone")
    nullableStringAdapter.toJson(writer, value_.bookingPhone)
    writer.name("resourcesVisualizationMode")
    nullableStringAdapter.toJson(writer, value_.resourcesVisualizationMode)
    writer.name("maxReserveSecondsAfterTripStart")
    nullableIntAdapter.toJson(writer, value_.maxReserveSecondsAfterTripStart)
    writer.name("resourceImageBaseUrl")
    nullableStringAdapter.toJson(writer, value_.resourceImageBaseUrl)
    writer.name("transportFilterCat")
    stringAdapter.toJson(writer, value_.transportFilterCat)
    writer.name("icons")
    nullableListOfNetworkIconAdapter.toJson(writer, value_.icons)
    writer.name("androidMarketUri")
    nullableStringAdapter.toJson(writer, value_.androidMarketUri)
    writer.name("QrScannable")
    nullableBooleanAdapter.toJson(writer, value_.QrScannable)
    writer.name("autoregister")
    nullableBooleanAdapter.toJson(writer, value_.autoregister)
    writer.name("qrFormat")
    nullableStringAdapter.toJson(writer, value_.qrFormat)
    writer.name("androidPackage")
    nullableStringAdapter.toJson(writer, value_.androidPackage)
    writer.name("androidOpenAppUri")
    nullableStringAdapter.toJson(writer, value_.androidOpenAppUri)
    writer.name("operationAreas")
    nullableListOfNetworkOperationAreaAdapter.toJson(writer, value_.operationAreas)
    writer.name("validForDisabledPassengers")
    nullableBooleanAdapter.toJson(writer, value_.validForDisabledPassengers)
    writer.name("maxPassengers")
    nullableIntAdapter.toJson(writer, value_.maxPassengers)
    writer.name("minimumAmountToAuthorize")
    nullableIntAdapter.toJson(writer, value_.minimumAmountToAuthorize)
    writer.name("babyStroller")
    nullableBooleanAdapter.toJson(writer, value_.babyStroller)
    writer.name("extraInformation")
    nullableNetworkExtraInformationAdapter.toJson(writer, value_.extraInformation)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("featureEnum")
    nullableListOfStringAdapter.toJson(writer, value_.featureEnum)
    writer.endObject()
  }

  /**
   * 40 is the exact result length: 21 for the prefix, 18 for NetworkCompanyZone and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NetworkCompanyZone").append(')') }
}
