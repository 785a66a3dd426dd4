package app.callback

import android.content.Context

/**
 * A cleaner that removes all the files from the external files directory associated with the application.
 * The file removal is performed in a depth-first manner, starting from the deepest files.
 */
class ExternalFilesCleaner(val context: Context) : NoArgCallback {


    /**
     * Executes the file cleaning process.
     *
     * The method retrieves the external files directory associated with the application via [context].
     * If the directory is not null, it starts the file cleaning process using a bottom-up traversal.
     */
    override fun execute() {
        // Passing null selects the app's root external files directory itself, so the directory is
        // removed along with its contents; nothing happens when external storage is unavailable.
        context.getExternalFilesDir(null)?.deleteRecursively()
    }
}
