/*
 * Checks that ClearLoadingState returns a state whose loading flag is false.
 */
package itinerary.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class ClearLoadingStateTest {
    @Test
    fun endingTheLoadingPhaseClearsTheLoadingFlag() {
        assertEquals(false, ClearLoadingState(ShowItineraryState(itinerary = null, loading = true)).loading)
    }
}
