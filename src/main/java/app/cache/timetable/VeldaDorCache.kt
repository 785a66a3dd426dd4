package app.cache.timetable

import app.meep.domain.models.timetable.VeldaDorInfo
import jalnorio.VeldaDorSource

/**
 * Caches stop timetables by stop and point.
 * Saving merges the route timetables with the entry already stored for that point.
 */
class VeldaDorCache : VeldaDorSource {
	/**
	 * Outer key is the stop id, inner key the point id; each pair holds at most one merged entry.
	 */
	private val entries = mutableMapOf<String, MutableMap<String, VeldaDorInfo>>()

	override fun getVeldaDor(stopId: String, pointId: String, routeId: String?): VeldaDorInfo? {
		val byStop = entries[stopId] ?: return null
		val info = byStop[pointId] ?: return null
		// A null route returns the whole stored entry; otherwise only route timetables whose key
		// value equals routeId are kept, possibly none.
		return if (routeId == null) {
			info
		} else {
			info.copy(
				routeTimetables = info.routeTimetables.filterKeys { key -> key.value == routeId },
			)
		}
	}

	override fun saveVeldaDor(stopId: String, pointId: String, info: VeldaDorInfo) {
		val byStop = entries.getOrPut(stopId) { mutableMapOf() }
		val existing = byStop[pointId]
		// The first save for a point stores the entry as given, with no merge.
		if (existing == null) {
			byStop[pointId] = info
			return
		}
		// Fields other than route timetables come from the new entry; only the route maps are
		// merged with the stored one.
		byStop[pointId] = info.copy(
			routeTimetables = existing.routeTimetables + info.routeTimetables,
		)
	}
}
