package app.start

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.Process
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for the system's service binding that Firebase Sessions asks for (the host hands a null binder, and the
 * library's background thread then crashes the process): creates its lifecycle service in this process, as the system does
 * on a device, and connects the client to the binder that the service returns.
 */
@Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl")
class ShadowSessionLifecycleServiceBinder {
    @Implementation
    fun bindToService(callback: Messenger, serviceConnection: ServiceConnection) {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val intent = Intent(app, service).setAction(Process.myPid().toString()).putExtra("ClientCallbackMessenger", callback)
        Handler(Looper.getMainLooper()).post {
            val binder = Robolectric.buildService(service, intent).create().get().onBind(intent)
            serviceConnection.onServiceConnected(ComponentName(app, service), binder)
        }
    }
}
