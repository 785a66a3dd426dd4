package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import notifications.PushNotificationHandler

internal class MainFragmentDependencyLazy15(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<PushNotificationHandler>(0), () -> PushNotificationHandler {
    /**
     * Resolves the push notification handler on each invoke, ignoring the given qualifier and
     * parameters.
     */
    override fun invoke(): PushNotificationHandler {
        return u00.a_2.b(componentCallbacks).a(PushNotificationHandler::class, null, null)
    }
}
