/*
 * Adapts a Google Maps view to the app's MapApi: loadMap asks the embedded SupportMapFragment for
 * its map, and onMapReady stores the returned MapController, applies any stored camera position,
 * configures the map and my-location display, then registers camera and load callbacks. Each of
 * those callbacks funnels into notifyVisibleBounds, which reports the visible corners and zoom
 * through onBoundsChanged. The drawing layers are built lazily or injected around the same
 * controller, so they, like most members, must not be touched before onMapReady has assigned map.
 * Every RemoteException from the delegate calls is rethrown as the unchecked
 * RuntimeRemoteException.
 */
package app.meep.map.google

import android.content.pm.PackageManager
import android.graphics.Point
import android.os.RemoteException
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.meep.customviews.search.results.toCoordinate
import app.meep.customviews.search.results.toLatLng
import app.meep.domain.models.coordinate.Coordinate
import cameraupdates.CameraUpdates
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import featureflags.FeatureFlags
import googlemaplayers.GoogleClusterLayer
import googlemaplayers.GoogleHeatmapLayer
import googlemaplayers.GoogleLineLayer
import googlemaplayers.GoogleMarkerLayer
import googlemaplayers.GooglePolygonLayer
import heatmapconfig.HeatmapConfig
import heatmapdata.HeatmapDataSource
import layerstyles.LayerStyles
import logging.Logs
import mapbase.BaseMapFragment
import maplayers.ClusterLayer
import maplayers.HeatmapLayer
import maplayers.LineLayer
import maplayers.MapLayer
import maplayers.MarkerCollectionLayer
import maplayers.MarkerLayer
import maplayers.PolygonLayer
import maplayers.PolylineLayer
import maps.AnimationCallbackWrapper
import maps.CameraIdleListenerWrapper
import maps.CameraMoveListenerWrapper
import maps.CameraMoveStartedListenerWrapper
import maps.MapApi
import maps.MapClickListenerWrapper
import maps.MapController
import mapsdelegates.UiSettingsDelegate
import mapsetup.ClaimsValidator
import mapsmodel.MapMarker
import markericons.MarkerIconProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import permissioncompat.PermissionCompat
import permissions.Permissions
import remoteobjects.RemoteObject
import remoteobjects.RemoteObjectWrapper
import units.dpToPx
import kotlin.UninitializedPropertyAccessException

/**
 * Map fragment for a view using Google Maps.
 */
class GoogleMapFragment : BaseMapFragment(), MapApi {

    /**
     * Koin's inject is lazy, so the parametersOf(map) lambda runs on first access and reads map
     * then; accessing this before onMapReady fails on the uninitialized map.
     */
    private val markers: MarkerCollectionLayer<MapMarker> by inject(parameters = { parametersOf(map) })

    /**
     * Built on first use around the current map controller, with icons from the Koin-provided
     * MarkerIconProvider.
     */
    private val markerLayer: MarkerLayer by lazy {
        GoogleMarkerLayer(
            (get<MarkerIconProvider>()),
            map
        )
    }

    private val polygonLayer: PolygonLayer by lazy {
        GooglePolygonLayer(
            map,
            (get<LayerStyles>())
        )
    }

    /**
     * The FeatureFlags lookup result is not used; the line layer is always created with false as
     * its third argument.
     */
    private val lineLayer: LineLayer by lazy {
        val layerStyles = get<LayerStyles>()
        val googleMap = map
        get<FeatureFlags>()
        GoogleLineLayer(
            layerStyles,
            googleMap,
            false
        )
    }

    private val heatmapLayer: HeatmapLayer by lazy {
        GoogleHeatmapLayer(
            map,
            (get<LayerStyles>()),
            (get<HeatmapConfig>()),
            (get<HeatmapDataSource>())
        )
    }

    private val clusterLayer: ClusterLayer by lazy {
        GoogleClusterLayer(map)
    }

    private val polylineLayer: PolylineLayer by inject(parameters = { parametersOf(map) })

    /**
     * One instance is kept, so the fragment exposed through the fragment getter is the same one
     * loadMap requests the map from.
     */
    private val mapFragment: SupportMapFragment by lazy {
        SupportMapFragment()
    }

    private var mapReady = false

    /**
     * Stays unset until onMapReady; isMapInitialized relies on the exception thrown when reading
     * it before then.
     */
    private lateinit var map: MapController

    /**
     * When non-null at onMapReady, its coordinate and zoom are applied with moveCamera, without
     * animation.
     */
    private var pendingCamera: CoordinateWithZoom? = null

    /**
     * Receives southwest corner, northeast corner and zoom from notifyVisibleBounds; when null the
     * bounds are computed and then dropped.
     */
    private var onBoundsChanged: ((southwest: Coordinate, northeast: Coordinate, zoom: Float) -> Unit)? =
        null

    val polygonsLayer: PolygonLayer
        get() = polygonLayer

    val linesLayer: LineLayer
        get() = lineLayer

    val markersLayer: MarkerLayer
        get() = markerLayer

    val polylinesLayer: PolylineLayer
        get() = polylineLayer

    override val markerCollectionLayer: MarkerCollectionLayer<MapMarker>
        get() = markers

    override val clustersLayer: ClusterLayer
        get() = clusterLayer

    override val heatmapsLayer: HeatmapLayer
        get() = heatmapLayer

    /**
     * Assigning map first matters: enableMyLocation checks isMapInitialized, and the ready
     * listener may use the layers, both of which need map set.
     */
    override fun onMapReady(googleMap: MapController) {
        map = googleMap
        pendingCamera?.let {
            val update = CameraUpdates.newLatLngZoom(it.coordinate.toLatLng(), it.zoom)
            try {
                googleMap.delegate.moveCamera(update.remoteUpdate as RemoteObject)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        ClaimsValidator.configure(googleMap, context)
        enableMyLocation()

        mapReadyListener?.let {
            it.onMapInitialized(this)
        }

        try {
            // Camera idle, map loaded and camera move start all report the visible bounds, so
            // listeners get updates both when movement begins and when it settles.
            googleMap.delegate.setOnCameraIdleListener(CameraIdleListenerWrapper {
                notifyVisibleBounds()
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        googleMap.setOnMapLoadedCallback {
            notifyVisibleBounds()
        }

        try {
            googleMap.delegate.setOnCameraMoveStartedListener(CameraMoveStartedListenerWrapper {
                notifyVisibleBounds()
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks permissions each time the fragment resumes; before onMapReady this is a no-op
        // because isMapInitialized is false.
        enableMyLocation()
    }

    override val zoom: Float
        get() = map.cameraPosition.zoom

    override val fragment: Fragment
        get() = mapFragment

    /**
     * Reading the lateinit map throws UninitializedPropertyAccessException when unset, which is
     * turned into false.
     */
    override val isMapInitialized: Boolean
        get() {
            return try {
                @Suppress("UNUSED_VARIABLE")
                val map_ = map
                true
            } catch (ex: UninitializedPropertyAccessException) {
                false
            }
        }

    override fun loadMap() {
        mapFragment.getMapAsync(this)
    }

    /**
     * Layers are matched with equals; passing only markerLayer clears the other six, and passing
     * an empty list or layers not in the set clears all seven.
     */
    fun clearLayersExcept(layers: List<MapLayer>) {
        val all = listOf(markers, markerLayer, polygonLayer, heatmapLayer, lineLayer, clusterLayer, polylineLayer)
        val intersection = layers.intersect(all)
        val toClear = if (intersection.isEmpty()) {
            all.toList()
        } else {
            all.filterNot { it in intersection }
        }
        toClear.forEach {
            it.clear()
        }
    }

    /**
     * Shows the my-location dot but hides its button; does nothing until the map exists, and does
     * nothing when no location permission is granted.
     */
    fun enableMyLocation() {
        if (isMapInitialized) {
            val context = context
            // Every permission is checked before looking for a granted one
            val hasLocationPermission = context != null && Permissions.LOCATION
                .map { PermissionCompat.checkSelfPermission(context, it) }
                .any { it == PackageManager.PERMISSION_GRANTED }
            if (hasLocationPermission) {
                try {
                    val settings = map.uiSettings
                    try {
                        (settings.delegate as UiSettingsDelegate).setMyLocationButtonEnabled(false)
                        map.delegate.setMyLocationEnabled(true)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                } catch (ex: RuntimeRemoteException) {
                    Logs.logger?.log("isMyLocationEnabled can't be used without location permission.")
                }
            }
        }
    }

    override fun disableMyLocation() {
        try {
            try {
                map.delegate.setMyLocationEnabled(false)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } catch (ex: Exception) {
            Logs.logger?.logException(ex)
        }
    }

    override fun refreshMyLocation() {
        enableMyLocation()
    }

    /**
     * Only scroll and zoom gestures are switched; other gesture settings keep their current state.
     */
    fun setGesturesEnabled(gesturesEnabled: Boolean) {
        val settings = map.uiSettings
        try {
            (settings.delegate as UiSettingsDelegate).setScrollGesturesEnabled(gesturesEnabled)
            (settings.delegate as UiSettingsDelegate).setZoomGesturesEnabled(gesturesEnabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun setMinZoom(minZoom: Float) {
        try {
            map.delegate.setMinZoomPreference(minZoom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun setOnMapLoadedCallback(callback: (() -> Unit)?) {
        // A null callback still registers a lambda that does nothing; unlike the one set in
        // onMapReady, this lambda does not call notifyVisibleBounds.
        map.setOnMapLoadedCallback { callback?.invoke() }
    }

    fun setOnCameraIdleListener(listener: ((Coordinate) -> Unit)?) {
        try {
            // The wrapper keeps calling notifyVisibleBounds, so bounds reporting continues
            // alongside the caller's listener, which receives the camera target.
            map.delegate.setOnCameraIdleListener(CameraIdleListenerWrapper {
                notifyVisibleBounds()
                listener?.invoke(map.cameraPosition.target.toCoordinate())
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    private fun notifyVisibleBounds() {
        if (mapReady) {
            return
        }
        // The projection's visible region is reduced to its bounding box, so only its southwest
        // and northeast corners are reported.
        val bounds = try {
            map.delegate.projection.visibleRegion
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }.latLngBounds
        map.cameraPosition.zoom
        onBoundsChanged?.invoke(
            Coordinate(bounds.southwest.latitude, bounds.southwest.longitude),
            Coordinate(bounds.northeast.latitude, bounds.northeast.longitude),
            map.cameraPosition.zoom
        )
    }

    /**
     * Builds the smallest bounds around all coordinates, handling longitude wrap, then animates to
     * it; the callback runs whether the animation finishes or is cancelled.
     */
    override fun fitBounds(coordinates: List<Coordinate>, padding: Int, callback: (() -> Unit)?) {
        val animationCallback = object : MapController.AnimationCallback {
            override fun onFinish() {
                callback?.invoke()
            }

            override fun onCancel() {
                callback?.invoke()
            }
        }
        val googleMap = map
        var minLatitude = Double.POSITIVE_INFINITY
        var maxLatitude = Double.NEGATIVE_INFINITY
        var minLongitude = Double.NaN
        var maxLongitude = Double.NaN
        // Example: longitudes 170 then -170 give min=max=170 first; -170 is outside, distance west
        // (170+170+360)%360=340 and east (-170-170+360)%360=20, so max becomes -170 and the range
        // 170..-170 spans the antimeridian.
        for (coordinate in coordinates) {
            val point = coordinate.toLatLng()
            Preconditions.checkNotNull(point, "point must not be null")
            minLatitude = minOf(minLatitude, point.latitude)
            maxLatitude = maxOf(maxLatitude, point.latitude)
            val longitude = point.longitude
            if (minLongitude.isNaN()) {
                minLongitude = longitude
                maxLongitude = longitude
            } else if (!(if (minLongitude <= maxLongitude) {
                    minLongitude <= longitude && longitude <= maxLongitude
                } else {
                    // the longitude range crosses the antimeridian
                    minLongitude <= longitude || longitude <= maxLongitude
                })
            ) {
                // Extends whichever edge is nearer going around the globe, keeping the longitude
                // span as small as possible.
                if ((minLongitude - longitude + 360.0) % 360.0 < (longitude - maxLongitude + 360.0) % 360.0) {
                    minLongitude = longitude
                } else {
                    maxLongitude = longitude
                }
            }
        }
        // An empty coordinate list leaves minLongitude NaN, so this throws IllegalStateException
        // before any camera update is built.
        check(!minLongitude.isNaN()) { "no included points" }
        val update = CameraUpdates.newLatLngBounds(
            LatLngBounds(LatLng(minLatitude, minLongitude), LatLng(maxLatitude, maxLongitude)),
            padding
        )
        googleMap.animateCamera(update, animationCallback)
    }

    override val cameraCoordinate: Coordinate
        get() = map.cameraPosition.target.toCoordinate()

    /**
     * A null zoom keeps the current zoom level; a null duration uses the controller's default
     * animation instead of a timed one.
     */
    override fun animateCamera(coordinate: Coordinate, zoom: Float?, duration: Int?, callback: (() -> Unit)?) {
        val update = if (zoom != null) {
            CameraUpdates.newLatLngZoom(coordinate.toLatLng(), zoom)
        } else {
            CameraUpdates.newLatLng(coordinate.toLatLng())
        }
        // Both finish and cancel invoke the caller's callback, so it runs however the animation
        // ends.
        val animationCallback = object : MapController.AnimationCallback {
            override fun onFinish() {
                callback?.invoke()
            }

            override fun onCancel() {
                callback?.invoke()
            }
        }

        if (duration != null) {
            try {
                Preconditions.checkNotNull(update, "CameraUpdate must not be null.")
                map.delegate.animateCameraWithDuration(
                    update.remoteUpdate as RemoteObject,
                    duration,
                    AnimationCallbackWrapper(animationCallback)
                )
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            map.animateCamera(update, animationCallback)
        }
    }

    override fun getCoordinateAt(x: Int, y: Int): Coordinate {
        val latLng = try {
            // Converts a screen pixel position inside the map view to the geographic coordinate
            // shown there.
            map.delegate.projection.fromScreenLocation(RemoteObjectWrapper(Point(x, y)))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return latLng.toCoordinate()
    }

    override fun setOnCameraMoveListener(listener: ((Coordinate) -> Unit)?) {
        try {
            // A null listener still registers a wrapper; on each camera move it reports the
            // current camera target.
            map.delegate.setOnCameraMoveListener(CameraMoveListenerWrapper { listener?.invoke(cameraCoordinate) })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * After padding the map, markers are refreshed and the visible bounds re-reported, since
     * padding changes the usable map area.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int, adjustWatermark: Boolean) {
        try {
            map.delegate.setPadding(left, top, right, bottom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        markers.refresh()

        if (adjustWatermark) {
            val marker = requireView().findViewWithTag<View>("GoogleWatermark")
            val params = marker.layoutParams as RelativeLayout.LayoutParams
            // The bottom margin becomes 5 dp minus the bottom padding; for example with
            // dpToPx(5)=10 and bottom=100 it is set to -90, while the other margins are kept.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, dpToPx(5) - bottom)
            marker.layoutParams = params

            (marker.parent as? RelativeLayout)?.also {
                it.clipToPadding = false
                it.clipChildren = false
            }
        }
        notifyVisibleBounds()
    }

    /**
     * Pairs a target coordinate with a zoom level, as used for the camera position applied when
     * the map becomes ready.
     */
    data class CoordinateWithZoom(
        val coordinate: Coordinate,
        val zoom: Float
    )
}
