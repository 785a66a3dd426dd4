package stubs

import android.content.Context
import java.io.File

/**
 * Prepares the stub repository's cache: its folder under the app's cache directory. Written from its only caller,
 * `app.injection3.ServiceModule`'s `ZoneRepository` definition, which builds it inside a `lazy` that nothing reads.
 */
class StubCacheInitializer(private val context: Context) {
    fun initialize(): File = File(context.cacheDir, "stubs").apply { mkdirs() }
}
