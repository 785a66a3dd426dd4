/*
 * Checks that addCardToWallet, given an activity, a card type string and a one-byte array, reports
 * no error through its callback. runCatching swallows any exception thrown later in the call, so
 * only errors delivered to onError count.
 */
package payment2

import androidx.fragment.app.FragmentActivity
import app.sync.callbacks.ResultCallback
import com.thalesgroup.tpcsdk.manager.exception.TPCSDKException
import errors.TpcErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.wallet.ValueSupplier

@RunWith(RobolectricTestRunner::class)
class SamsungPayProvisionerTest {
    @Test
    fun aCardWithActivityTypeAndDataIsNotRefusedAsMissingAParameter() {
        // Robolectric builds the FragmentActivity and takes it through setup before it is passed
        // to the provisioner.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = mutableListOf<TpcErrorCode?>()
        val callback = object : ResultCallback<Any> {
            override fun onSuccess(valueSupplier: ValueSupplier<Any>) {}
            // Each onError call adds one entry, so an empty list means the callback was never told
            // of an error.
            override fun onError(exception: TPCSDKException) { errors += exception.i }
        }
        // Past the parameter check the call reads strings that this host can't decode, so it may throw there.
        runCatching { SamsungPayProvisioner().addCardToWallet(activity, "card", byteArrayOf(1), callback) }
        assertEquals(emptyList<TpcErrorCode?>(), errors)
    }
}
