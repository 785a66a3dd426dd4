/*
 * Draws a bottom-sheet panel with a drag handle followed by up to four sections in a centered
 * column. Each section fades in and slides out through AnimatedVisibility as its input appears or
 * goes away. The sections are caller-supplied content shown while showCoordinate is true, a switch
 * row beside dividerContent, an action button described by ActionButtonModel, and a map button
 * bound to a coordinate through CoordinateClick. The switch state is not kept here: showDivider
 * comes in and changes leave through onCheckedChange, so the caller must hold it.
 */
package app.booking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import app.theme.AnimationSpecs
import app.theme.LocalAppSpacing
import app.ui.buttons.button
import app.ui.buttons.outlinedButton
import app.ui.buttons.signInButton
import app.ui.toggle.Switch

object CoordinateSheet {
    /**
     * No-op default for onCoordinateClick, so the map button can be shown without a handler.
     */
    object IgnoreCoordinate : (Coordinate) -> Unit {
        override fun invoke(coordinate: Coordinate) {}
    }

    /**
     * No-op default for onCheckedChange; with it the switch reports nothing and stays at
     * showDivider.
     */
    object IgnoreBoolean : (Boolean) -> Unit {
        override fun invoke(isChecked: Boolean) {}
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderPanel(
        modifier: Modifier = Modifier,
        dividerContent: (@Composable () -> Unit)? = null,
        showDivider: Boolean = false,
        enabled: Boolean = true,
        showSpinner: Boolean = false,
        outlined: Boolean = false,
        actionButton: ActionButtonModel? = null,
        coordinate: Coordinate? = null,
        showCoordinate: Boolean = false,
        onCoordinateClick: (Coordinate) -> Unit = IgnoreCoordinate,
        navigateToSignIn: () -> Unit,
        onCheckedChange: (Boolean) -> Unit = IgnoreBoolean,
        content: @Composable (Modifier) -> Unit = {},
    ) {
        // Draws nothing, not even the drag handle, when no section could appear; with every
        // default, for example, the call returns at once. Passing only content is not enough,
        // since content is only shown under showCoordinate.
        if (!showCoordinate && actionButton == null && coordinate == null && dividerContent == null) return
        Column(
            modifier = modifier.padding(bottom = LocalAppSpacing.current.s),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The handle is the first child and is drawn whenever the early return is passed.
            BottomSheetDefaults.DragHandle()
            AnimatedVisibility(
                visible = showCoordinate,
                enter = AnimationSpecs.enterFadeSpring,
                exit = AnimationSpecs.exitSlideTween,
            ) {
                // Content gets a bare Modifier, so any sizing must come from the caller's own
                // lambda.
                content(Modifier)
            }
            AnimatedVisibility(
                visible = dividerContent != null,
                enter = AnimationSpecs.enterFadeSpring,
                exit = AnimationSpecs.exitSlideTween,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSpacing.current.s),
                    horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.itemSpacing),
                ) {
                    // The null check also covers recompositions during the exit animation, when
                    // dividerContent may already be null and the row then stays empty.
                    dividerContent?.let {
                        Switch(checked = showDivider, onCheckedChange = onCheckedChange)
                        it()
                    }
                }
            }
            AnimatedVisibility(
                visible = actionButton != null,
                enter = AnimationSpecs.enterFadeSpring,
                exit = AnimationSpecs.exitSlideTween,
            ) {
                actionButton?.let {
                    // Outlined mode uses signInButton, the only place navigateToSignIn is passed;
                    // otherwise a plain button gets the same click, label, icons, enabled and
                    // loading state.
                    if (outlined) {
                        signInButton(
                            onClick = actionButton.onClick,
                            navigateToSignIn = navigateToSignIn,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = LocalAppSpacing.current.s),
                            text = stringResource(actionButton.labelRes),
                            enabled = enabled,
                            loading = showSpinner,
                            leading = actionButton.icon,
                            trailing = actionButton.trailingIcon
                        )
                    } else {
                        button(
                            onClick = actionButton.onClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = LocalAppSpacing.current.s),
                            text = stringResource(actionButton.labelRes),
                            enabled = enabled,
                            loading = showSpinner,
                            leading = actionButton.icon,
                            trailing = actionButton.trailingIcon
                        )
                    }
                }
            }
            AnimatedVisibility(
                visible = coordinate != null,
                enter = AnimationSpecs.enterFadeSpring,
                exit = AnimationSpecs.exitSlideTween,
            ) {
                // CoordinateClick binds this coordinate so the button's no-argument click forwards
                // it to onCoordinateClick.
                coordinate?.let {
                    outlinedButton(
                        onClick = CoordinateClick(it, onCoordinateClick),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppSpacing.current.s),
                        text = stringResource(R.string.view_on_map_button),
                    )
                }
            }
        }
    }
}
