/*
 * Lists the reasons a parking photo may be skipped, each carrying a fixed string code in value.
 */
package app.meep.domain.models.realtime

enum class ParkingPhotoSkipReason(val value: String) {
	AlreadyAwayFromVehicle("PARKING_PHOTO_SKIP_REASON_ALREADY_AWAY_FROM_VEHICLE"),
	CameraDoesNotWork("PARKING_PHOTO_SKIP_REASON_CAMERA_DOES_NOT_WORK"),
	PhoneBatteryLow("PARKING_PHOTO_SKIP_REASON_PHONE_BATTERY_LOW"),
	VehicleNotVisible("PARKING_PHOTO_SKIP_REASON_VEHICLE_NOT_VISIBLE")
}
