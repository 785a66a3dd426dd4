/*
 * Holds a ParkingPhotoApi in its read-only repository property.
 */
package survey

import photos.ParkingPhotoApi

class GatewayHolder(val repository: ParkingPhotoApi)
