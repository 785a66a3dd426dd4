/*
 * Checks that the place detail's "Search" action hands the place's coordinate to the callback
 * given to JalveNiaDetailContent. The test renders the content inside the app theme, with a state
 * built from one place, then clicks the node labelled "Search" and compares what the callback
 * captured with the place's coordinate.
 */
package jalvenia

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.favourites.model.JalveNiaUI
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalveNiaDetailContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun thePlacesActionIsLabelledAsTheSearchItStarts() {
        val place = JalveNiaUI("p-1", "Opera", "Teatro Real, Madrid", JalveNia.Type.OTHER, Coordinate(40.4184, -3.7112))
        var destination: Coordinate? = null
        // The trailing lambda stores the coordinate the content passes on. If the click never
        // reaches it, destination stays null and the final assertion fails.
        compose.setContent { AppThemeContent { JalveNiaDetailContent(Modifier, JalveNiaDetailState(place)) { destination = it } } }
        compose.onNodeWithText("Search").performClick()
        assertEquals(place.coordinate, destination)
    }
}
