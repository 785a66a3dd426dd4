/*
 * Invokes ResetStateAction on a state holding DeleteAccount and checks that it is reset to
 * ProfileAction.None.
 */
package errors

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ResetStateActionTest {
    @Test
    fun cancellingAPendingProfileActionClearsIt() {
        val pending = mutableStateOf<ProfileAction>(ProfileAction.DeleteAccount)
        ResetStateAction(pending)()
        assertEquals(ProfileAction.None, pending.value)
    }
}
