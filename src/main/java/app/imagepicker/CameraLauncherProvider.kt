/*
 * Supplies the camera capture URI by passing the stored context to pickImageUri.
 */
package app.imagepicker

import android.content.Context
import android.net.Uri
import app.util2.pickImageUri

internal class CameraLauncherProvider(
    private val context: Context,
) : () -> Uri {

    override fun invoke(): Uri =
        pickImageUri(context)
}
