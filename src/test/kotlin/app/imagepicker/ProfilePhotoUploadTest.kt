/*
 * Signs a new user in, then gives ZoneStateStore's uploadImage two images and reads one result per
 * upload from its command flow. A real PNG, base64 encoded, must give Success. An empty image
 * string must give a Failure, after which the store's state is back to Idle.
 */
package app.imagepicker

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.image.Image
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ProfilePhotoUploadTest {
    @Test
    fun aCroppedPhotoIsUploadedAndAnEmptyOneRefused() = runBlocking {
        signUpAndSignIn("photo@example.org")
        // A cropped image as ImagePickedHandler hands it on (its ImageDecoder can't open files on this host: java.io is closed).
        val cropped = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val store = GlobalContext.get().get<ZoneStateStore>()
        val results = mutableListOf<ZoneStateStore.ZoneResult>()
        // The collector starts before the uploads, and results.getOrNull(1) relies on the two
        // results arriving in upload order.
        store.viewModelScope.launch { store.command.collect { results += it } }
        store.uploadImage(Image(Base64.encodeToString(cropped.toByteArray(), Base64.DEFAULT)))
        assertEquals(ZoneStateStore.ZoneResult.Success, awaitOnMain { results.firstOrNull() })
        store.uploadImage(Image(""))
        assertTrue(awaitOnMain { results.getOrNull(1) } is ZoneStateStore.ZoneResult.Failure)
        assertEquals(PickerState.Idle, store.state.value)
    }
}
