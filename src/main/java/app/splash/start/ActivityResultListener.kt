/*
 * Activity-result callback that hands control back to the splash activity by calling
 * routeFromIntent; a cancelled or other non-OK return does nothing, so this callback neither
 * routes nor changes the splash state.
 */
package app.splash.start

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.ui.splash.SplashActivity

class ActivityResultListener(private val activity: SplashActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        val isOkResult = activityResult.resultCode == Activity.RESULT_OK

        // routing only goes on when the launched activity returned RESULT_OK
        if (isOkResult) {
            activity.routeFromIntent()
        }
    }
}
