package app.parking.photo

import android.content.Context
import android.net.Uri
import app.util2.pickImageUri

/**
 * Creates the Uri that the camera will write the photo to.
 * Used as a lazy initializer, so it only runs when the Uri is first needed.
 */
class ContextLazyInitializer(
    private val context: Context,
) : () -> Uri {

    /**
     * Runs once per lazy holder, on first read of its value.
     */
    override fun invoke(): Uri =
        pickImageUri(context)
}
