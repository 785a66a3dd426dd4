package app.common.profile.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The profile web page's "log out" (on the main thread): signs the user out, then closes the page. Written from its caller. */
class LogoutRunnable(private val activity: ProfileWebViewActivity) : Runnable {
    override fun run() {
        val repository = activity.getViewModel<LogoutRepository>()
        activity.lifecycleScope.launch {
            repository.logout()
            activity.finish()
        }
    }
}
