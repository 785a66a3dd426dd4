/*
 * Registers a device's push token by packing the sign-up arguments, plus a fixed "android"
 * platform label, into one request body sent through the notification API.
 */
package pushtoken

import contracts.SignUpService
import app.meep.data.sourcesImpl.remote.models.auth.PushNotificationTokenBody
import remote.api.NotificationApi

class PushTokenRegistrar(private val api: NotificationApi) : SignUpService {
    /**
     * The return type is inferred from addDeviceToken.
     */
    override suspend fun signUp(
        token: String,
        deviceId: String,
        osVersion: String,
        appVersion: String,
        model: String,
        manufacturer: String
    ) = api.addDeviceToken(
        PushNotificationTokenBody(
            token,
            deviceId,
            osVersion,
            appVersion,
            model,
            manufacturer,
            "android"
        )
    )
}
