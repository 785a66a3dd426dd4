/*
 * The first test builds the barcode view through DecoratedBarcodeViewFactory with a state holding
 * TorbeRaScreen.uidUrlRegex. It then feeds decoded QR results straight to the handler that the
 * factory stores on the state. The second test hosts the CodeScanner composable under a supplied
 * LocalLifecycleOwner. It counts lifecycle observers while the composable is shown and after it
 * leaves the composition.
 */
package app.favourites.actions

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.meep.torbera.TorbeRaScreen
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scanner as the wallet's card step opens it (TorbeRaScreen's pattern): a card's QR hands on its uid, another QR doesn't. */
@RunWith(RobolectricTestRunner::class)
class CodeScannerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aCardQrHandsOnItsUidAndAnotherQrGoesToTheFallback() {
        // createUnsafe skips LifecycleRegistry's main-thread checks; no events are sent, so it
        // stays in its initial state.
        val owner = object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this) }
        val state = CodeScannerState(TorbeRaScreen.uidUrlRegex)
        val scanned = mutableListOf<String>()
        var rejected = 0
        DecoratedBarcodeViewFactory(state, owner.lifecycle, { scanned += it }, { rejected++ })
            .invoke(ApplicationProvider.getApplicationContext<Context>())
        // The handler exists only after the factory has run, hence the !!; the results carry no
        // raw bytes or result points.
        fun scan(text: String) = state.handler!!.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        scan("https://zaldevex-app.publictransport.com.mt?uid=1234567890")
        scan("https://example.org/other")
        // Only the first URL's uid query value reaches scanned; the second URL counts once in
        // rejected.
        assertEquals(listOf("1234567890"), scanned)
        assertEquals(1, rejected)
    }

    @Test
    fun aScannerThatLeavesTheScreenNoLongerFollowsTheLifecycle() {
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        var shown by mutableStateOf(true)
        compose.setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides owner) {
                if (shown) CodeScannerView.CodeScanner(CodeScannerState(), {}, {})
            }
        }
        compose.waitForIdle()
        // One observer while the scanner is composed, none after shown turns false, so leaving the
        // composition removes it.
        assertEquals(1, owner.lifecycle.observerCount)
        shown = false
        compose.waitForIdle()
        assertEquals(0, owner.lifecycle.observerCount)
    }
}
