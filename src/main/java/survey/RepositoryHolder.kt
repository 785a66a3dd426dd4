/*
 * Same shape as GatewayHolder: a ParkingPhotoApi exposed as the repository property.
 */
package survey

import photos.ParkingPhotoApi

class RepositoryHolder(val repository: ParkingPhotoApi)
