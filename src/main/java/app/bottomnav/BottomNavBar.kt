/*
 * Draws a Material 3 bottom bar with one item per entry of the given list, in list order. The
 * current route string decides selection. An item whose command URI matches it is drawn as
 * selected and is also disabled, so tapping it again does nothing. Taps on any other item go
 * straight to the click callback. Items with a positive notification count get a numeric badge
 * over their icon.
 */
package app.bottomnav

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.meep.deeplink.NavItem
import app.theme.LocalAppColors

/**
 * Bar height in dp units, stored as a Float and turned into a Dp with .dp where the bar is laid
 * out.
 */
const val NavBarHeight = 56f

/**
 * Bottom navigation bar Composable.
 * Selection is provided via [route] (current route string).
 */
@Composable
fun BottomNavBar(
    bottomNavOptions: List<NavItem>,
    route: String,
    onItemClick: NavItemClickLambda
) {
    // The app palette and its Material color set are read once per composition and reused for the
    // container, icon, badge and text colors below.
    val materialColor = LocalAppColors.current.materialColors
    val appColor = LocalAppColors.current
    NavigationBar(
        modifier = Modifier.height(NavBarHeight.dp),
        containerColor = materialColor.surface,
        contentColor = materialColor.primary,
        tonalElevation = 0.dp
    ) {
        bottomNavOptions.forEach { navItem ->
            val selected = route.equals(navItem.navCommand.uri, false)
            // Disabling the selected item means a tap on the current tab never reaches
            // onItemClick. A disabled item draws with the disabled colors, so disabledIconColor is
            // set to primary below to keep the current tab looking selected.
            val enabled = !selected

            // Local composable so the same 24 dp icon, with its content description, is emitted
            // whether or not it sits inside a badge.
            @Composable
            fun Content() {
                Icon(
                    modifier = Modifier.size(24.dp),
                    contentDescription = stringResource( navItem.contentDescription),
                    painter = navItem.icon.painter()
                )
            }

            // With alwaysShowLabel false, the title label appears only for the selected item. The
            // transparent indicator leaves no highlight shape behind the selected icon, so
            // selection shows only through the primary icon color.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    onItemClick.invoke(navItem)
                },
                icon = {
                    if ( navItem.notificationCount > 0){
                        // Only a count above zero gets a badge. Zero or a negative count falls
                        // through to the plain icon, and a count of 3 shows the text "3".
                        BadgedBox(
                            badge = {
                                Badge(containerColor = materialColor.primary) {
                                    // A small bold number in the inverse text color, on a badge
                                    // filled with the primary color.
                                    Text(
                                        text =  navItem.notificationCount.toString(),
                                        color = appColor.textInverse,
                                        style = TextStyle(
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                }
                            }
                        ) { Content() }
                    } else {
                        Content()
                    }
                },
                enabled = enabled,
                label = { Text(text = stringResource(navItem.title)) },
                alwaysShowLabel = false,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = materialColor.primary,
                    selectedTextColor = Color.Unspecified,
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = appColor.contentVariant,
                    unselectedTextColor = Color.Unspecified,
                    disabledIconColor = materialColor.primary,
                    disabledTextColor = Color.Unspecified
                )
            )
        }
    }
}
