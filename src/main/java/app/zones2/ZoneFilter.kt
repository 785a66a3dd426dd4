/*
 * A predicate that decides whether a zone feature applies to a zone, which may be null.
 */
package app.zones2

import features.Feature
import app.meep.domain.models.zone.Zone

interface ZoneFilter {
    fun matchesZone(feature: Feature.ZoneFeature, zone: Zone?): Boolean
}
