/*
 * Converts NetworkCompanyZone objects to and from JSON through Moshi. The constructor asks Moshi
 * for one delegate adapter per distinct property type, and several properties share each adapter.
 * fromJson matches each key to an index in options, stores the decoded value in a local variable,
 * and then builds the object. It raises an error if any of nine required properties was null or
 * absent. toJson writes the same keys in the same order through the same delegates, so its output
 * can be read back by fromJson.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.companyzone.NetworkIcon
import app.meep.data.sourcesImpl.remote.models.companyzone.NetworkOperationArea
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The suppression covers the local QrScannable in fromJson, whose capital first letter copies the
 * JSON key.
 */
@Suppress("LocalVariableName")
class NetworkCompanyZoneJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCompanyZone>() {
    /**
     * selectName returns a key's position in this list, so fromJson's when branches depend on the
     * order: 0 is "id", 22 is "QrScannable" and 34 is "featureEnum". Inserting a name in the
     * middle shifts every later index, so the branches must be renumbered with it. Matching is
     * exact, so "qrScannable" in JSON would not hit index 22 and would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "brandCompanyId", "transportMode", "name", "description", "active", "activeAndroid",
        "planSearchActive", "productSeller", "faresEstimationActive", "bookingActive",
        "markerFontColor", "clusterFontColor", "clusterColor", "companyId", "bookingPhone",
        "resourcesVisualizationMode", "maxReserveSecondsAfterTripStart", "resourceImageBaseUrl",
        "transportFilterCat", "icons", "androidMarketUri", "QrScannable", "autoregister",
        "qrFormat", "androidPackage", "androidOpenAppUri", "operationAreas",
        "validForDisabledPassengers", "maxPassengers", "minimumAmountToAuthorize", "babyStroller",
        "extraInformation", "serviceType", "featureEnum")

    /**
     * Shared by the five required string fields: id, transportMode, name, transportFilterCat and
     * serviceType. The "id" argument only labels the adapter. A JSON null still comes back as
     * null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by every optional string field, where a JSON null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brandCompanyId")

    /**
     * Boolean::class.java is the primitive boolean type. This adapter serves the four required
     * flags: active, planSearchActive, faresEstimationActive and bookingActive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")

    /**
     * javaObjectType asks for the boxed Boolean so that optional flags such as activeAndroid or
     * babyStroller can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activeAndroid")

    /**
     * Used for both maxReserveSecondsAfterTripStart and maxPassengers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxReserveSecondsAfterTripStart")

    /**
     * The parameterized List type makes Moshi build a list adapter that decodes each element with
     * the NetworkIcon adapter.
     */
    private val nullableListOfNetworkIconAdapter: JsonAdapter<List<NetworkIcon>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkIcon::class.java),
            emptySet(), "icons")

    /**
     * Built the same way as the icon list adapter, with NetworkOperationArea as the element type.
     */
    private val nullableListOfNetworkOperationAreaAdapter:
            JsonAdapter<List<NetworkOperationArea>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkOperationArea::class.java),
            emptySet(), "operationAreas")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "minimumAmountToAuthorize")

    /**
     * Moshi resolves the adapter for the nested extraInformation object from its class.
     */
    private val nullableNetworkExtraInformationAdapter: JsonAdapter<NetworkExtraInformation?> =
        moshi.adapter(NetworkExtraInformation::class.java, emptySet(), "extraInformation")

    /**
     * Reads featureEnum as a plain list of strings, with no conversion to enum values.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "featureEnum")

    /**
     * The capacity of 40 is only a buffer size hint. The result is always
     * "GeneratedJsonAdapter(NetworkCompanyZone)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkCompanyZone").append(')') }

    /**
     * Expects the reader to be positioned at the start of a JSON object, and consumes that object
     * through its closing brace.
     */
    override fun fromJson(reader: JsonReader): NetworkCompanyZone {
        // Every local starts as null, so a null after the loop means either the key never appeared
        // or it carried a JSON null. The final constructor call decides which of these is an
        // error.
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
        var companyId: String? = null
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
        var minimumAmountToAuthorize: Double? = null
        var babyStroller: Boolean? = null
        var extraInformation: NetworkExtraInformation? = null
        var serviceType: String? = null
        var featureEnum: List<String>? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // Returns the index from options, or -1 for a key not in the list. On -1 the name has
            // not been consumed yet.
            when (reader.selectName(options)) {
                // Two different errors for required fields: an explicit null fails here with
                // unexpectedNull, while an absent key fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // For optional fields, null from the JSON and absence from the JSON both leave the
                // variable null.
                1 -> brandCompanyId = nullableStringAdapter.fromJson(reader)
                2 -> transportMode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("transportMode", "transportMode", reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                // The required flags go through booleanAdapter, so {"active": null} fails here.
                5 -> active = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("active", "active", reader)
                6 -> activeAndroid = nullableBooleanAdapter.fromJson(reader)
                7 -> planSearchActive = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("planSearchActive", "planSearchActive", reader)
                8 -> productSeller = nullableBooleanAdapter.fromJson(reader)
                9 -> faresEstimationActive = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("faresEstimationActive", "faresEstimationActive", reader)
                10 -> bookingActive = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("bookingActive", "bookingActive", reader)
                11 -> markerFontColor = nullableStringAdapter.fromJson(reader)
                12 -> clusterFontColor = nullableStringAdapter.fromJson(reader)
                13 -> clusterColor = nullableStringAdapter.fromJson(reader)
                14 -> companyId = nullableStringAdapter.fromJson(reader)
                15 -> bookingPhone = nullableStringAdapter.fromJson(reader)
                16 -> resourcesVisualizationMode = nullableStringAdapter.fromJson(reader)
                17 -> maxReserveSecondsAfterTripStart = nullableIntAdapter.fromJson(reader)
                18 -> resourceImageBaseUrl = nullableStringAdapter.fromJson(reader)
                19 -> transportFilterCat = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("transportFilterCat", "transportFilterCat", reader)
                20 -> icons = nullableListOfNetworkIconAdapter.fromJson(reader)
                21 -> androidMarketUri = nullableStringAdapter.fromJson(reader)
                // The value is read under the key "QrScannable" and later passed as the
                // constructor parameter qrScannable.
                22 -> QrScannable = nullableBooleanAdapter.fromJson(reader)
                23 -> autoregister = nullableBooleanAdapter.fromJson(reader)
                24 -> qrFormat = nullableStringAdapter.fromJson(reader)
                25 -> androidPackage = nullableStringAdapter.fromJson(reader)
                26 -> androidOpenAppUri = nullableStringAdapter.fromJson(reader)
                27 -> operationAreas = nullableListOfNetworkOperationAreaAdapter.fromJson(reader)
                28 -> validForDisabledPassengers = nullableBooleanAdapter.fromJson(reader)
                29 -> maxPassengers = nullableIntAdapter.fromJson(reader)
                30 -> minimumAmountToAuthorize = nullableDoubleAdapter.fromJson(reader)
                31 -> babyStroller = nullableBooleanAdapter.fromJson(reader)
                32 -> extraInformation = nullableNetworkExtraInformationAdapter.fromJson(reader)
                // serviceType is the last required field in the list. A null here ends parsing
                // with an error, even if the remaining keys are valid.
                33 -> serviceType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("serviceType", "serviceType", reader)
                34 -> featureEnum = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must run before the object is built, so the reader ends up just past this object's
        // closing brace.
        reader.endObject()
        // Required checks run in argument order, so only the first absent one is reported. For
        // example, input holding only "id" and "name" fails on transportMode, because that
        // argument comes before name.
        return NetworkCompanyZone(
            id = id ?: throw missingProperty("id", "id", reader),
            brandCompanyId = brandCompanyId,
            transportMode = transportMode ?: throw missingProperty("transportMode", "transportMode",
                reader),
            name = name ?: throw missingProperty("name", "name", reader),
            description = description,
            active = active ?: throw missingProperty("active", "active", reader),
            activeAndroid = activeAndroid,
            planSearchActive = planSearchActive ?: throw missingProperty("planSearchActive",
                "planSearchActive", reader),
            productSeller = productSeller,
            faresEstimationActive = faresEstimationActive ?: throw
            missingProperty("faresEstimationActive", "faresEstimationActive", reader),
            bookingActive = bookingActive ?: throw missingProperty("bookingActive",
                "bookingActive", reader),
            markerFontColor = markerFontColor,
            clusterFontColor = clusterFontColor,
            clusterColor = clusterColor,
            companyId = companyId,
            bookingPhone = bookingPhone,
            resourcesVisualizationMode = resourcesVisualizationMode,
            maxReserveSecondsAfterTripStart = maxReserveSecondsAfterTripStart,
            resourceImageBaseUrl = resourceImageBaseUrl,
            transportFilterCat = transportFilterCat ?: throw
            missingProperty("transportFilterCat", "transportFilterCat", reader),
            icons = icons,
            androidMarketUri = androidMarketUri,
            qrScannable = QrScannable,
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
            serviceType = serviceType ?: throw missingProperty("serviceType", "serviceType", reader),
            featureEnum = featureEnum
        )
    }

    /**
     * A null value is refused instead of written. Callers that need to write null must use
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkCompanyZone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as options, and every property is
        // emitted whether or not it is null.
        writer.beginObject()
        writer.name("id")
        // Required properties go through the non-null adapters, mirroring the checks in fromJson.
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
        writer.name("companyId")
        nullableStringAdapter.toJson(writer, value_.companyId)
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
        // The property qrScannable is written back under the capitalized key "QrScannable", so
        // fromJson can match it again.
        nullableBooleanAdapter.toJson(writer, value_.qrScannable)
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
        nullableDoubleAdapter.toJson(writer, value_.minimumAmountToAuthorize)
        writer.name("babyStroller")
        nullableBooleanAdapter.toJson(writer, value_.babyStroller)
        writer.name("extraInformation")
        // Writing extraInformation is delegated to the nested object's own adapter.
        nullableNetworkExtraInformationAdapter.toJson(writer, value_.extraInformation)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("featureEnum")
        nullableListOfStringAdapter.toJson(writer, value_.featureEnum)
        // Closes the object opened by beginObject. The writer's nesting must balance before the
        // caller writes anything else.
        writer.endObject()
    }
}
