/*
 * Turns domain data into map overlay objects: polylines and markers for itineraries, marker
 * bitmaps for places, resources, stops, buses and company zones, and shaded polygons for operation
 * areas. createItineraryOverlays is the main path: it fills gaps in the itinerary with walking,
 * draws dashed links from the origin and to the destination, and builds each leg's line, stop
 * markers, start dot and type-specific icon through the private leg helpers. Most bitmaps come
 * from icon loaders fed with the shared renderer, each run inside coroutineScope. Stop and dock
 * markers are drawn synchronously. createClusterMarkers fans visible resources out over coroutines
 * on a caller-supplied scope, and all of them fill one shared result set.
 */
package map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import app.meep.R
import app.meep.databinding.ComponentCarLegMarkerBinding
import app.meep.databinding.ComponentGenericTagTwoBinding
import app.meep.databinding.MarkerDotBinding
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryLeg.CarLeg
import app.meep.domain.models.itinerary.ItineraryLeg.CompanyZoneLeg
import app.meep.domain.models.itinerary.ItineraryLeg.TransitLeg
import app.meep.domain.models.itinerary.ItineraryLeg.WalkingLeg
import app.meep.domain.models.itinerary.WALKING_LEG_COLOR
import app.meep.domain.models.itinerary.fillGapsWithWalking
import app.meep.domain.models.itinerary.startCoordinate
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.stop.Stop
import android.graphics.drawable.ColorDrawable
import app.util.DensityConverter
import viewutils.dpToPx
import app.meep.format.ArgbConverters.getThemePrimaryColor
import app.meep.format.ArgbConverters.resolveThemeColor
import app.util2.toColor
import app.util2.parseHexColor
import geo.AntimeridianSplitter
import geo.CoordinateUtils
import app.map.icons.BusLabelRenderer
import app.map.icons.CompanyZoneIconLoader
import app.map.icons.CompanyZoneLegIconLoader
import app.map.icons.DefaultIconLoader
import app.map.icons.markerBitmap
import app.map.icons.MarkerIconCache
import app.map.icons.MarkerStyle
import app.map.icons.PlaceMarkerViewBuilder
import app.map.icons.TintedIconLoader
import app.map.icons.TransitLegViewBuilder
import app.map.icons.viewToBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * provider decides whether leg icons are shifted east. geoUtils supplies interpolation and
 * distance for dock placement. renderer's context is used for every layout inflation and theme
 * lookup in leg and dock drawing. clusterer supplies the alpha of single resource markers.
 */
class ItineraryService(
    private val context: Context,
    private val provider: MapProvider,
    private val geoUtils: CoordinateUtils,
    private val renderer: MarkerIconCache,
    private val clusterer: MarkerStyle,
) {
    companion object {
        /**
         * Builds the line from an AntimeridianSplitter. It keeps whichever of the two candidates
         * has the smaller absolute step, then samples splitter.steps points from it and adds the
         * exact endpoints.
         */
        fun createWrappedLine(startCoordinate: Coordinate, endCoordinate: Coordinate, color: Color): MapPolyline {
            val splitter = AntimeridianSplitter(startCoordinate, endCoordinate)
            val candidates = listOf(splitter.candidate(90.0), splitter.candidate(-90.0))
            // On a two-element list minByOrNull cannot return null, so the !! never throws. On a
            // tie the first candidate, the one for 90.0, is kept.
            val best = candidates.minByOrNull { abs(it.step) }!!

            // Point i is sampled at base + i * step. For example, steps = 3 gives base, base +
            // step and base + 2 * step. A steps value of zero or less yields no samples, so the
            // line runs straight from start to end.
            val main = (0..<splitter.steps).map { i ->
                splitter.pointAt(best.start, best.end, best.base + i * best.step)
            }

            // The splitter's start and end are added around the samples so the line is anchored at
            // both endpoints, giving steps + 2 points.
            val mainWithEnd = (listOf(splitter.start) + main).let { it + splitter.end }

            return MapPolyline(points = mainWithEnd, color = color, pattern = null)
        }

        /**
         * Returns one polygon that dims the whole world with every area's surface cut out as a
         * hole. Separate polygons follow for area holes, parking spots, slow zones and alternative
         * parking spots, each with its own colour, fill alpha and stroke width. With an empty
         * list, the world polygon has no holes, so the entire map is dimmed and nothing else is
         * drawn.
         */
        fun buildOperationAreaOverlays(
            operationAreas: List<OperationArea>
        ): Set<MapPolygon> {
            // Coordinates are (lat, lon). The ring runs down the 180 meridian, west along latitude
            // -90 in 90-degree steps, up the -180 meridian, then east along latitude 90.
            val world = listOf(
                Coordinate(90.0, 180.0),
                Coordinate(-90.0, 180.0),
                Coordinate(-90.0, 90.0),
                Coordinate(-90.0, 0.0),
                Coordinate(-90.0, -90.0),
                Coordinate(-90.0, -180.0),
                Coordinate(90.0, -180.0),
                Coordinate(90.0, -90.0),
                Coordinate(90.0, 0.0),
                Coordinate(90.0, 90.0)
            )
            return operationAreas.map { it.surface }.let {
                setOf(
                    MapPolygon(
                        points = world,
                        holes = it,
                        fillColor = Color.Black.copy(alpha = 0.4f),
                        strokeColor = MapColors.clusterColor,
                        strokeWidth = 5f
                    )
                )
            }.plus(
                operationAreas.flatMap { it.holes }.map {
                    // Holes inside an operation area are drawn as their own markerColor polygons
                    // on top of the dimmed layer.
                    MapPolygon(
                        points = it,
                        holes = emptyList(),
                        fillColor = MapColors.markerColor.copy(alpha = 0.4f),
                        strokeColor = MapColors.markerColor,
                        strokeWidth = 5f
                    )
                }
            ).plus(
                operationAreas.flatMap { it.parkingSpots }.map {
                    MapPolygon(
                        points = it,
                        holes = emptyList(),
                        fillColor = MapColors.popoverColor.copy(alpha = 0.3f),
                        strokeColor = MapColors.popoverColor,
                        strokeWidth = 2f
                    )
                }
            ).plus(
                operationAreas.flatMap { it.slowZones }.map {
                    MapPolygon(
                        points = it,
                        holes = emptyList(),
                        fillColor = MapColors.routeColor.copy(alpha = 0.3f),
                        strokeColor = MapColors.routeColor,
                        strokeWidth = 2f
                    )
                }
            ).plus(
                operationAreas.flatMap { it.alternativeParkingSpots }.map {
                    // An alternative parking spot uses its own colour when set, for both fill
                    // (alpha 0.3) and stroke. Otherwise it falls back to busColor.
                    MapPolygon(
                        points = it.surface,
                        holes = emptyList(),
                        fillColor = it.color?.toColor()?.copy(alpha = 0.3f) ?: MapColors.busColor.copy(alpha = 0.3f),
                        strokeColor = it.color?.toColor() ?: MapColors.busColor,
                        strokeWidth = 2f
                    )
                }
            )
        }
    }

    val mutex = Mutex()

    /**
     * Same wrapped-line construction as the companion helper, coloured with the context's theme
     * primary colour.
     */
    fun createDefaultLine(start: Coordinate, end: Coordinate): MapPolyline {
        return createWrappedLine(
            startCoordinate = start,
            endCoordinate = end,
            color = Color(context.getThemePrimaryColor())
        )
    }

    /**
     * The default colour follows dashed: the walking-leg colour when dashed, the theme primary
     * colour when solid. An explicit color overrides both. Only dashed lines get a dot–gap
     * pattern; solid lines keep a null pattern.
     */
    fun createPolyline(
        points: List<Coordinate>,
        dashed: Boolean = false,
        color: Color = if (dashed) {
            WALKING_LEG_COLOR.toColor()
        } else {
            Color(context.getThemePrimaryColor())
        },
    ): MapPolyline {
        val pattern = if (dashed) listOf(PatternItem.Dot, PatternItem.Gap) else null
        return MapPolyline(points = points, color = color, pattern = pattern)
    }

    /**
     * The when is exhaustive over PlaceType, so a new place type needs its own branch here. Origin
     * uses the default icon and Destination uses the tinted one. The marker is centred, drawn at
     * zIndex 10 and tagged with the coordinate's string form.
     */
    suspend fun createCoordinateMarker(
        coordinate: Coordinate,
        placeType: PlaceType
    ): MapMarker = coordinate.let {
        val bitmap = when (placeType) {
            PlaceType.Origin -> coroutineScope {
                DefaultIconLoader(renderer).load()
            }
            PlaceType.Destination -> coroutineScope {
                TintedIconLoader(renderer).load()
            }
        }
        MapMarker(
            source = it,
            type = MarkerType.Marker,
            position = it,
            icon = bitmap,
            offset = Offset(x = 0.5f, y = 0.5f),
            zIndex = 10f,
            tag = it.toString()
        )
    }

    /**
     * Differs from the destination marker only in its explicit 32dp square size and in having no
     * zIndex set.
     */
    private suspend fun createDefaultMarker(
        coordinate: Coordinate
    ): MapMarker {
        val bitmap = coroutineScope {
            TintedIconLoader(
                renderer,
                width = 32.dpToPx(),
                height = 32.dpToPx()
            ).load()
        }
        return MapMarker(
            source = coordinate,
            type = MarkerType.Marker,
            position = coordinate,
            icon = bitmap,
            offset = Offset(x = 0.5f, y = 0.5f),
            tag = coordinate.toString()
        )
    }

    /**
     * On-demand or taxi company-zone legs ignore leg.points and get a wrapped line from the leg's
     * from point to its to point. Every other leg is drawn along its points, dashed only for
     * walking legs. Each stop becomes a marker in the leg's colour.
     */
    private fun createLegOverlay(
        leg: ItineraryLeg,
        stops: List<Stop>
    ): Pair<MapPolyline, List<MapMarker>> {
        val line = if (leg is CompanyZoneLeg && leg.companyZone.transportType.isOnDemandOrTaxi()) {
            createWrappedLine(
                startCoordinate = leg.from.coordinate,
                endCoordinate = leg.to.coordinate,
                color = leg.color.toColor()
            )
        } else {
            createPolyline(
                points = leg.points,
                dashed = leg is WalkingLeg,
                color = leg.color.toColor()
            )
        }
        val markers = stops.map { stop ->
            createStopMarker(
                stop = stop,
                color = leg.color
            )
        }
        return line to markers
    }

    /**
     * Picks a bitmap by leg type. Walking legs inflate a tag showing a transfer arrow or a walk
     * icon, tinted with colorOnBackground. Car legs inflate a fixed layout. Transit and
     * company-zone legs delegate to their builders.
     */
    private suspend fun createLegIcon(
        leg: ItineraryLeg,
    ): MapMarker {
        val legBitmap = with(renderer.context) {
            when (leg) {
                is WalkingLeg -> {
                    val isTransfer = leg.isTransfer
                    val binding = ComponentGenericTagTwoBinding.inflate(LayoutInflater.from(this))
                    binding.iconIV.apply {
                        setImageResource(if (isTransfer) R.drawable.ic_arrow_switch else R.drawable.ic_walk)
                        drawable.setTint(resolveThemeColor(R.attr.colorOnBackground))
                    }
                    binding.root.viewToBitmap()
                }

                is CarLeg -> {
                    val binding = ComponentCarLegMarkerBinding.inflate(LayoutInflater.from(this))
                    binding.root.viewToBitmap()
                }

                is TransitLeg ->
                    coroutineScope {
                        TransitLegViewBuilder(renderer, leg).build()
                    }

                is CompanyZoneLeg ->
                    coroutineScope {
                        CompanyZoneLegIconLoader(
                            leg.companyZone,
                            renderer
                        ).load()
                    }
            }
        }
        // On MapLibre the icon is moved east in proportion to its pixel width. For example, a
        // 100px-wide bitmap shifts the longitude by 100 * 0.00002 = 0.002 degrees. Other providers
        // keep the leg's start coordinate.
        val coord = leg.startCoordinate.let {
            if (provider == MapProvider.MapLibre) {
                it.copy(lon = it.lon + legBitmap.width * 0.00002)
            } else it
        }
        // Transit icons use a horizontal anchor of -0.2, while all other legs use -0.5.
        return MapMarker(
            source = leg,
            type = MarkerType.Marker,
            position = coord,
            icon = legBitmap,
            offset = Offset(
                x = if (leg is TransitLeg) -0.2f else -0.5f,
                y = 0.5f
            )
        )
    }

    /**
     * Returns (markers, lines). Origin and destination come from the original itinerary, but legs
     * come from the gap-filled copy. The first leg gets only its line and stops, plus a dashed
     * link from the origin to its first point. Each later leg also gets a start dot and a type
     * icon. The last leg adds a dashed link to the destination. A single leg gets both links. An
     * itinerary with no legs yields only the two end markers and no lines.
     */
    suspend fun createItineraryOverlays(
        itinerary: Itinerary,
        legMarkers: Map<ItineraryLeg, List<Stop>>,
    ): Pair<Set<MapMarker>, Set<MapPolyline>> {
        val markers = mutableSetOf(
            createCoordinateMarker(
                coordinate = itinerary.origin.coordinate,
                placeType = PlaceType.Origin
            ),
            createCoordinateMarker(
                coordinate = itinerary.destination.coordinate,
                placeType = PlaceType.Destination
            ),
        )
        val lines = mutableSetOf<MapPolyline>()
        // Legs are looked up in legMarkers by the gap-filled leg objects, so a leg with no
        // matching key gets no stop markers.
        val fixedItinerary = itinerary.fillGapsWithWalking()
        fixedItinerary.legs.firstOrNull()?.also {
            // A first leg with no points gets no origin link.
            it.points.firstOrNull()?.let { firstPoint ->
                val link = createPolyline(
                    points = listOf(
                        itinerary.origin.coordinate,
                        firstPoint
                    ),
                    dashed = true
                )
                lines.add(link)
            }
            val stops = legMarkers[it] ?: emptyList()
            val (itineraryLines, stopMarkerz) = createLegOverlay(
                leg = it,
                stops = stops,
            )
            markers.addAll(stopMarkerz)
            lines.add(itineraryLines)
        }

        // The first leg is already handled above
        fixedItinerary.legs.drop(1).forEach { leg ->
            val startCoordinate = leg.startCoordinate
            val legContext = renderer.context
            // The dot is a ring in the leg colour around an inner disc in colorOnPrimary. With a
            // 16dp side at density 2, the bitmap is 32px, the outer radius 16px and the inner
            // radius 8px.
            val outsidePaint = Paint().apply { color = leg.color.parseHexColor() }
            // Inner dot colour comes from a theme attribute
            val insidePaint = Paint().apply { color = legContext.resolveThemeColor(R.attr.colorOnPrimary) }
            val dotBitmap = Bitmap.createBitmap(
                DensityConverter.dpToPx(legContext, 16f),
                DensityConverter.dpToPx(legContext, 16f),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(dotBitmap)
            canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, canvas.width / 2f, outsidePaint)
            canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, canvas.width / 2f * 0.5f, insidePaint)
            val legDot = MapMarker(
                source = leg,
                type = MarkerType.Marker,
                position = startCoordinate,
                icon = dotBitmap,
                offset = Offset(x = 0.5f, y = 0.5f)
            )

            // Legs run one after another, so each icon load finishes before the next leg starts.
            val markerBitmap = createLegIcon(leg = leg)

            val stops = legMarkers[leg] ?: emptyList()
            val (itineraryLines, stopMarkers) = createLegOverlay(
                leg = leg,
                stops = stops
            )
            markers += listOf(legDot, markerBitmap) + stopMarkers
            lines += itineraryLines
        }
        fixedItinerary.legs.lastOrNull()?.also {
            // A last leg with no points gets no destination link.
            it.points.lastOrNull()?.let { lastPoint ->
                val link = createPolyline(
                    points = listOf(
                        lastPoint,
                        itinerary.destination.coordinate
                    ),
                    dashed = true
                )
                lines.add(link)
            }
        }
        return markers to lines
    }

    /**
     * The bus label bitmap is rendered by BusLabelRenderer and anchored at its centre.
     */
    suspend fun createBusMarker(bus: TelroVik): MapMovingMarker {
        val bitmap = coroutineScope {
            BusLabelRenderer(
                renderer,
                bus
            ).render()
        }
        return MapMovingMarker(
            source = bus,
            icon = bitmap,
            offset = Offset(x = 0.5f, y = 0.5f),

        )

    }

    /**
     * Same icon choice as createCoordinateMarker, but the marker keeps the Place as its source and
     * is tagged with the place id.
     */
    private suspend fun createPlaceIcon(
        place: Place,
        placeType: PlaceType
    ): MapMarker {
        val coord = place.coordinate
        val bitmap = when (placeType) {
            PlaceType.Origin -> coroutineScope {
                DefaultIconLoader(renderer).load()
            }
            PlaceType.Destination ->
                coroutineScope {
                    TintedIconLoader(renderer).load()
                }
        }
        return MapMarker(
            source = place,
            type = MarkerType.Marker,
            position = coord,
            icon = bitmap,
            offset = Offset(x = 0.5f, y = 0.5f),
            zIndex = 10f,
            tag = place.id.value
        )
    }

    /**
     * The label is a Popover anchored at 1.2 of its height vertically instead of centred, which
     * offsets it from the icon that shares its position and tag.
     */
    private suspend fun createPlaceLabel(
        place: Place,
        placeType: PlaceType
    ): MapMarker {
        val coord = place.coordinate
        val bitmap = coroutineScope {
            PlaceMarkerViewBuilder(renderer, place, placeType).build()
        }
        return MapMarker(
            source = place,
            type = MarkerType.Popover,
            position = coord,
            icon = bitmap,
            offset = Offset(x = 0.5f, y = 1.2f),
            zIndex = 10f,
            tag = place.id.value
        )
    }

    /**
     * Returns the icon first and the label second. Both carry the same tag.
     */
    suspend fun createPlaceMarkers(place: Place, placeType: PlaceType): List<MapMarker> {
        val placeIcon = createPlaceIcon(place, placeType)
        val placeLabel = createPlaceLabel(place, placeType)
        return listOf(placeIcon, placeLabel)
    }

    /**
     * Single and Group items share one builder, which anchors them at bottom-centre. Only clusters
     * get MarkerType.Cluster and a centred anchor.
     */
    suspend fun createResourceMarker(
        resource: MeepResource,
        selectedResource: MeepResource.Item?
    ): MapMarker {
        return when (resource) {
            is MeepResource.Cluster -> createClusterResourceMarker(resource, selectedResource)
            is MeepResource.Item.Single -> createSingleResourceMarker(resource, selectedResource)
            is MeepResource.Item.Group -> createSingleResourceMarker(resource, selectedResource)
        }
    }

    private suspend fun createClusterResourceMarker(
        resource: MeepResource.Cluster,
        selectedResource: MeepResource.Item?
    ): MapMarker {
        val bitmap = coroutineScope {
            markerBitmap(resource, renderer, selectedResource)
        }
        return MapMarker(
            source = resource,
            type = MarkerType.Cluster,
            position = resource.position,
            icon = bitmap,
            offset = Offset(x = 0.5f, y = 0.5f)
        )
    }

    /**
     * Alpha comes from clusterer.scaleFor. The item equal to selectedResource is raised to zIndex
     * 10. A Group is tagged with the string form of its id list.
     */
    private suspend fun createSingleResourceMarker(
        resource: MeepResource.Item,
        selectedResource: MeepResource.Item?
    ): MapMarker {
        val bitmap = coroutineScope {
            markerBitmap(resource, renderer, selectedResource)
        }
        return MapMarker(
            source = resource,
            type = MarkerType.Marker,
            position = resource.position,
            icon = bitmap,
            offset = Offset(x = 0.5f, y = 1f),
            alpha = clusterer.scaleFor(resource, selectedResource),
            zIndex = if (resource == selectedResource) 10f else 0f,
            tag = when (resource) {
                is MeepResource.Item.Single -> resource.id
                is MeepResource.Item.Group -> resource.ids.toString()
            }
        )
    }

    /**
     * A null colour falls back to black. For the selected stop, the colour is blended 50% with
     * opaque black: #FF0000 gives 255 * 0.5 = 127.5, truncated to 0x7F, so #7F0000. The icon is a
     * plain 32×32 pixel square, not scaled by density.
     */
    fun createStopMarker(
        stop: Stop,
        color: HexColor?,
        selectedStop: String? = null,
    ): MapMarker {
        val coordinate = Coordinate(stop.lat, stop.lon)
        val markerColor = (color ?: HexColor("#000000")).parseHexColor()
        val renderColor =
            if (selectedStop == stop.id) ColorUtils.blendARGB(markerColor, 0xff000000.toInt(), 0.5f) else markerColor
        val icon = ColorDrawable(renderColor).toBitmap(
            width = 32,
            height = 32,
            config = Bitmap.Config.ARGB_8888
        )
        val indicator = selectedStop == stop.id
        return MapMarker(
            source = stop,
            type = MarkerType.Marker,
            position = coordinate,
            icon = icon,
            offset = Offset(x = 0.5f, y = 0.5f),
            zIndex = if (indicator) 10f else 0f,
            tag = stop.id
        )

    }

    /**
     * Initial great-circle bearing from a to b in degrees clockwise from north, normalised to [0,
     * 360). From (0,0) to (0,1): y = sin 1°, x = 0, so atan2 gives 90 (east). A raw result of -90
     * becomes 270.
     */
    private fun segmentBearing(a: Coordinate, b: Coordinate): Double {
        val lat1 = Math.toRadians(a.lat)
        val lat2 = Math.toRadians(b.lat)
        val dLon = Math.toRadians(b.lon - a.lon)
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
    }

    /**
     * Always returns one marker per stop, in stop order, through the LinkedHashSet. Direction
     * docks between consecutive stops are added only when previewRoute is true and zoom is at
     * least 16.
     */
    fun createStopMarkers(
        stops: List<Stop>,
        routePoints: List<Coordinate>,
        color: HexColor?,
        selectedStop: String?,
        zoom: Float,
        previewRoute: Boolean = false,
    ): Set<MapMarker> {
        val stopsCircles = stops.mapTo(LinkedHashSet(stops.size)) { createStopMarker(it, color, selectedStop) }
        val docks = if (previewRoute) {
            if (zoom < 16f) emptySet() else {
                // distinct removes repeated coordinates anywhere in the route, not only adjacent
                // ones, before pairing. Each remaining segment keeps its interpolated points
                // together with its bearing.
                val routeSegments = routePoints.distinct().zipWithNext { a, b ->
                    val segment = geoUtils.getInterpolatedCoordinates(a, b)
                    val segmentAngle = segmentBearing(a, b)
                    segment to segmentAngle
                }

                val densePoints = routeSegments.map { it.first }.flatten()

                // Each stop pair is snapped to its nearest dense points. The dock goes at the
                // middle element of the slice between them: a slice of 5 points uses index 2.
                val dockPoints = stops.zipWithNext { a, b ->
                    val from = densePoints.minBy {
                        geoUtils.distance(it, a.coordinate)
                    }
                    val to = densePoints.minBy {
                        geoUtils.distance(it, b.coordinate)
                    }

                    val start = densePoints.indexOf(from)
                    val end = densePoints.indexOf(to)

                    val section = densePoints.slice(start..end)
                    // When the first stop snaps after the second, start..end is empty, so
                    // getOrNull returns null and that pair is dropped.
                    val midPoint = section.getOrNull(section.size / 2) ?: return@zipWithNext null

                    // The arrow takes the bearing of the first segment whose interpolated points
                    // contain the midpoint, or 0 (north) if none does.
                    val angle = routeSegments.firstOrNull {
                        midPoint in it.first
                    }?.second ?: 0.0

                    midPoint to angle
                }.filterNotNull()

                dockPoints.map { (point, angle) ->
                    val strokeColor = color?.parseHexColor() ?: HexColor("#000000").parseHexColor()
                    // Each dock inflates a dot layout, colours its stroke and icon with the stop
                    // colour (black when null), and rotates the icon to the segment bearing.
                    val view = MarkerDotBinding.inflate(LayoutInflater.from(renderer.context))
                    view.iconIV.apply {
                        view.root.strokeColor = strokeColor
                        drawable.setTint(strokeColor)
                        rotation = angle.toFloat()
                    }
                    val bitmap = view.root.viewToBitmap()

                    MapMarker(
                        source = point,
                        type = MarkerType.Marker,
                        position = point,
                        icon = bitmap,
                        offset = Offset(x = 0.5f, y = 0.5f),
                        tag = point.toString()
                    )
                }.toSet()
            }
        } else emptySet()
        return stopsCircles + docks
    }

    /**
     * zIndex 20 places company-zone markers above the zIndex-10 markers built elsewhere in this
     * class.
     */
    suspend fun createCompanyZoneMarker(coordinate: Coordinate, zone: CompanyZone): MapMarker {
        val bitmapIcon = coroutineScope {
            CompanyZoneIconLoader(
                zone,
                renderer,
            ).load()
        }
        return coordinate.let {
            MapMarker(
                source = it,
                type = MarkerType.Marker,
                position = it,
                icon = bitmapIcon,
                offset = Offset(x = 0.5f, y = 0.5f),
                zIndex = 20f,
                tag = zone.id.value
            )
        }
  }

    suspend fun createClusterMarkers(
        scope: CoroutineScope,
        selectedResource: MeepResource.Item?,
        visibleResources: Set<MeepResource>
    ): Set<MapMarker> {
        // An empty input returns at once, without launching any coroutines.
        if (visibleResources.isEmpty()) return emptySet()
        val visibleClusters = mutableSetOf<MapMarker>()
        // Counts entries named cpu followed by digits directly under the sysfs cpu directory. The
        // full-match regex skips the directory itself and names such as cpufreq. The larger of
        // that count and availableProcessors is used.
        val cpuPattern = Regex("cpu[0-9]+")
        val coreCount = File("/sys/devices/system/cpu/")
            .walkTopDown()
            .maxDepth(1)
            .count { cpuPattern.matches(it.name) }

        val availableCores = max(coreCount, Runtime.getRuntime().availableProcessors())
        // The value is the chunk size, not a thread count. For example, 100 resources over 8 cores
        // gives chunks of 12, which is 9 coroutines. Fewer resources than cores gives chunks of 1.
        val threads = (visibleResources.size / availableCores).coerceAtLeast(1)

        // Each chunk runs a ResourceMarkersCollector on the caller's scope, and every collector
        // writes into the same visibleClusters set. joinAll waits for all of them before the set
        // is returned.
        visibleResources.chunked(threads).map {
            scope.launch {
                ResourceMarkersCollector(
                    visibleResources = it,
                    itineraryOverlays = this@ItineraryService,
                    selectedResource = selectedResource,
                    visibleClusters = visibleClusters
                ).execute()
            }
        }.joinAll()
        return visibleClusters
    }

}
