package app.common.mycard.ui

import androidx.test.core.app.ActivityScenario
import app.meep.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The View-era card screen (in the manifest; nothing in the code starts it): it hosts its card fragment, shown with up. */
@RunWith(RobolectricTestRunner::class)
class MyCardActivityTest {
    @Test
    fun theCardScreenHostsItsCardFragmentWithUp() {
        ActivityScenario.launch(MyCardActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.my_card_host) as MyCardFragment
                assertEquals(true, fragment.requireArguments().getBoolean("displayHomeAsUp"))
            }
        }
    }
}
