/*
 * Converts between coordinate lists and compact path strings, and answers geometric questions
 * about coordinates by moving them to LatLng and back. encodePolyline and decode mirror each other
 * with the same 1e5 scaling and running deltas. centerOf and containsCoordinate treat a box whose
 * west edge lies east of its east edge as crossing the antimeridian. isPointInPolygon walks the
 * polygon's edges in radians and counts those passing below the point.
 */
package geo.maps

import app.geo.toCoordinate
import app.geo.toLatLng
import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import geo.MeepPolyUtil
import polyline.PolylineEncoder

/** Geometry helpers for coordinates, built on the Google Maps types. */
class MapGeometryImpl : MeepPolyUtil{

  /**
   * Encodes a sequence of Coordinates into an encoded path string.
   */
  override fun encodePolyline(path: List<Coordinate>): String {
    // Last emitted rounded values; starting at zero makes the first point go out as its full
    // value.
    val lastLoc = longArrayOf(0, 0)
    val result: StringBuffer = StringBuffer()

    // Each point is written as a difference from the previous one, e.g. latitudes 40.41678 then
    // 40.41690 round to 4041678 and 4041690 and go out as 4041678 then 12.
    path.map { it.toLatLng() }.forEach {
      val early = doubleArrayOf(it.latitude, it.longitude)
      val round1 = Math.round(early[0] * 1e5)
      val round2 = Math.round(early[1] * 1e5)

      PolylineEncoder.encodeValue(round1 - lastLoc[0], result)
      PolylineEncoder.encodeValue(round2 - lastLoc[1], result)

      // Keeping the rounded values, not the raw ones, stops rounding errors from adding up along
      // the path.
      lastLoc[0] = round1
      lastLoc[1] = round2
    }
    return result.toString()
  }

  /** Returns the center of the bounding box of the operation area's surface. */
  override fun centerOf(operationArea: OperationArea): Coordinate {
    // The surface needs at least one coordinate, since build() rejects a builder with no points.
    val builder = LatLngBounds.Builder()
    operationArea.surface.map { it.toLatLng() }.forEach { builder.include(it) }
    val bounds = builder.build()
    val early = bounds.southwest
    val latitude = early.latitude
    val latitude1 = bounds.northeast.latitude

    val lat: Double = ((latitude + latitude1) / 2)
    var earlit = early.longitude
    var latitu = bounds.northeast.longitude

    // A crossing box gets its east edge moved by 360 so the average lands on the box, e.g. 170 and
    // -170 give (170 + 190) / 2 = 180, which LatLng wraps to -180.
    if (earlit > latitu) {
      latitu = latitu + 360.0
    }
    val lngSum: Double = (earlit + latitu)

    val centerLng: Double = (lngSum / 2)

    return LatLng(lat, centerLng).toCoordinate()
  }

  /**
   * A null coordinate is never inside; for a box from 170 to -170, longitude 175 is inside and 0
   * is outside, given its latitude is within range.
   */
  override fun containsCoordinate(coordinateBounds: CoordinateBounds, coordinate: Coordinate?): Boolean {
    if (coordinate == null) return false
    val bounds = with(coordinateBounds) {
      LatLngBounds(lowerLeft.toLatLng(), upperRight.toLatLng())
    }

    val latlng = coordinate.toLatLng()
    val southwest = bounds.southwest
    val northeast = bounds.northeast

    return if (southwest.latitude <= latlng.latitude &&
      latlng.latitude <= northeast.latitude
    ) {
      if (southwest.longitude <= northeast.longitude) {
        // Is the common case; most boxes are on one side of the antimeridian.
        southwest.longitude <= latlng.longitude &&
          latlng.longitude <= northeast.longitude
      } else {
        // The bounding box crosses the antimeridian. So this coordinate is
        // on the box if it's on the left or right of the cross.
        southwest.longitude <= latlng.longitude ||
          latlng.longitude <= northeast.longitude
      }
    } else {
      false
    }
  }

  /**
   * An odd number of crossings means inside; a null point becomes Coordinate.empty and an empty
   * polygon never matches. geodesic picks great-circle edges, otherwise rhumb lines.
   */
  override fun isPointInPolygon(coordinate: Coordinate?, polygon: List<Coordinate>, geodesic: Boolean): Boolean {
    val p = (coordinate ?: Coordinate.empty).toLatLng()
    val polygon = polygon.map { it.toLatLng() }

    val size: Int = polygon.size
    if (size == 0) {
      return false
    }
    val mod2Lat = Math.toRadians(p.latitude)
    val mod2Lng = Math.toRadians(p.longitude)
    // Starting from the last vertex makes the first edge the closing one back to the first point.
    var prev: LatLng = polygon.get(size - 1)
    var prev2Lat = Math.toRadians(prev.latitude)
    var prev2Lng = Math.toRadians(prev.longitude)
    var intersections = 0
    for (point2 in polygon) {
      val point2Lat2 = Math.toRadians(point2.latitude)
      val alongAxis = Math.toRadians(point2.longitude)
      var p2Lng: Double = mod2Lng - prev2Lng
      // Wraps the longitude offset from the edge start into [-π, π), e.g. 3π/2 becomes -π/2, so
      // edges across the antimeridian compare correctly.
      if (!(p2Lng >= -Math.PI && p2Lng < Math.PI)) {
        val scaledP2Lng: Double = (p2Lng - -Math.PI) % (2 * Math.PI)
        p2Lng = ((scaledP2Lng + 2 * Math.PI) % (2 * Math.PI)) + -Math.PI
      }
      if (mod2Lat == prev2Lat && p2Lng == 0.0) {
        // Special-case p equal to prev2, which is on the polygon.
        return true
      }
      var point2Lng: Double = alongAxis - prev2Lng
      if (!(point2Lng >= -Math.PI && point2Lng < Math.PI)) {
        val scaledPoint2Lng: Double = (point2Lng - -Math.PI) % (2 * Math.PI)
        point2Lng = ((scaledPoint2Lng + 2 * Math.PI) % (2 * Math.PI)) + -Math.PI
      }
      // Skips edges whose longitude span doesn't reach the point; each skip still advances the
      // edge start.
      if (p2Lng >= 0 && p2Lng >= point2Lng || p2Lng < 0 && p2Lng < point2Lng) {
        prev2Lat = point2Lat2
        prev2Lng = alongAxis
        continue
      }
      // A point on the south pole, and any edge touching a pole, is skipped without counting.
      if (mod2Lat <= -Math.PI / 2) {
        prev2Lat = point2Lat2
        prev2Lng = alongAxis
        continue
      }
      if (prev2Lat <= -Math.PI / 2 || point2Lat2 <= -Math.PI / 2) {
        prev2Lat = point2Lat2
        prev2Lng = alongAxis
        continue
      }
      if (prev2Lat >= Math.PI / 2 || point2Lat2 >= Math.PI / 2) {
        prev2Lat = point2Lat2
        prev2Lng = alongAxis
        continue
      }
      // A wrapped span of exactly -π covers half the globe and is skipped.
      if (point2Lng <= -Math.PI) {
        prev2Lat = point2Lat2
        prev2Lng = alongAxis
        continue
      }
      val lngDiff: Double = point2Lng - p2Lng
      // Latitude of the edge at the point's longitude, interpolated linearly along the span.
      val middleLat: Double = (point2Lat2 * p2Lng + prev2Lat * lngDiff) / point2Lng
      if (prev2Lat >= 0 && point2Lat2 >= 0 && mod2Lat < middleLat) {
        // Segment in the northern hemisphere and p below it: no crossing.
      } else if (prev2Lat <= 0 && point2Lat2 <= 0 && mod2Lat >= middleLat) {
        // Segment in the southern hemisphere and p above it: crossing.
        ++intersections
      } else if (mod2Lat >= Math.PI / 2) {
        // p is on the north pole.
        ++intersections
      } else if (geodesic) {
        // Compare against the great-circle latitude of the segment at p's longitude.
        val tanLat = Math.tan(mod2Lat)
        val segmentTan = (Math.sin(p2Lng) * Math.tan(point2Lat2) + Math.sin(lngDiff) * Math.tan(prev2Lat)) / Math.sin(point2Lng)
        if (tanLat >= segmentTan) {
          ++intersections
        }
      } else {
        // Compare in Mercator projection along the rhumb line of the segment.
        val mercatorLat = Math.log(Math.tan(mod2Lat * 0.5 + Math.PI / 4))
        val segmentMercator = (Math.log(Math.tan(0.5 * point2Lat2 + Math.PI / 4)) * p2Lng +
          Math.log(Math.tan(prev2Lat * 0.5 + Math.PI / 4)) * lngDiff) / point2Lng
        if (mercatorLat >= segmentMercator) {
          ++intersections
        }
      }
      prev2Lat = point2Lat2
      prev2Lng = alongAxis
    }
    return intersections and 0x1 != 0
  }

  override fun decode(encoded: String?): ArrayList<Coordinate> {
    // A null string decodes like an empty one, to an empty list.
    val encoded = encoded?:""

    val len = encoded.length
    val path: ArrayList<LatLng> = ArrayList()
    var index = 0
    var lat = 0
    var lng = 0
    // Each pass reads a latitude then a longitude; a string ending mid-value runs the index past
    // its end and throws.
    while (index < len) {
      var result = 1
      var shift = 0
      var b: Int
      do {
        b = encoded[index++].code - 63 - 1
        result += b shl shift
        shift += 5
      } while (b >= 0x1f)
      // The low bit sets the sign: an accumulated 24 gives 12, 25 gives -13; totals run on because
      // each value is a delta.
      lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
      result = 1
      shift = 0
      do {
        b = encoded[index++].code - 63 - 1
        result += b shl shift
        shift += 5
      } while (b >= 0x1f)
      lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
      // Scaling by 1e-5 undoes the 1e5 factor of encodePolyline.
      val p = LatLng(
        lat * 1e-5, lng * 1e-5
      )
      path.add(p)
    }

    return path.mapTo(ArrayList()) { it.toCoordinate() }
  }
}
