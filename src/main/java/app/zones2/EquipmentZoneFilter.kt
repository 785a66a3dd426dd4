package app.zones2

import app.meep.domain.models.zone.Zone
import features.Feature

/**
 * Zone filter of the zone features: the moving vehicles (TelroVik) show wherever a zone is selected,
 * the vehicles source answering per zone.
 */
class EquipmentZoneFilter : ZoneFilter {
    override fun matchesZone(feature: Feature.ZoneFeature, zone: Zone?): Boolean = when (feature) {
        Feature.ZoneFeature.TelroVik -> zone != null
    }
}
