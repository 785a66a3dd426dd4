/*
 * Composes each menu item that DefaultFeatureProvider.filter returns inside one Column, with a
 * click handler that appends the clicked item to a list. It then taps two rows by their titles.
 */
package app.zone.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.menu.model.MenuItem as MenuEntry
import app.onboarding.di.DefaultFeatureProvider
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The personal area's menu (DefaultFeatureProvider's items, signed in): a tap on a row's title hands its item to the click handler. */
@RunWith(RobolectricTestRunner::class)
class PersonalAreaMenuTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aRowTappedOnItsTitleIsClicked() {
        val clicked = mutableListOf<MenuEntry>()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent { Column { DefaultFeatureProvider.filter(emptyList<Any>(), true, false).forEach { MenuItem(it) { item -> clicked += item } } } }
            }
        }
        compose.onNodeWithText("Help").performClick()
        compose.onNodeWithText("Log out").performClick()
        compose.waitForIdle()
        // The list holds items in tap order, so Help's idRes must come first and Log out's second;
        // comparing idRes values checks which items reached the handler.
        assertEquals(listOf(2131362254, 2131362262), clicked.map { it.idRes })
    }
}
