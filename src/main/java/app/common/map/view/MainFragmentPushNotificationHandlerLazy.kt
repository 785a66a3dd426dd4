/*
 * Supplies the PushNotificationHandler lazily by asking Koin for it through the held
 * ComponentCallbacks. Every invoke call performs a separate lookup of that definition.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import notifications.PushNotificationHandler

internal class MainFragmentPushNotificationHandlerLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<PushNotificationHandler>(0), () -> PushNotificationHandler {
    override fun invoke(): PushNotificationHandler {
        return componentCallbacks.get<PushNotificationHandler>()
    }
}
