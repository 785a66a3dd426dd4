/*
 * Draws a screen whose body follows the state of LoginCheckViewModel. When idle it shows only the
 * scaffold. When login is needed it shows a title, text and two clickable option cards. On success
 * it shows ZoneCardSheet. Every click only runs a callback from the caller, so this code does no
 * navigation of its own.
 */
package app.navigation.destinations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.search.flow.NavigateToSignInLambda
import app.search.flow.ToMainFunctionReference
import app.title.CardWithOptionalClick
import talveno.LoginCheckState
import talveno.LoginCheckViewModel
import org.koin.androidx.compose.koinViewModel
import scaffold.ScreenScaffold
import spacers.VerticalSpacer
import app.ui.BodyText
import app.ui.TitleText
import app.theme.LocalIcons
import app.theme.LocalSpacing
import app.meep.zonecard.ZoneCardSheet

@Composable
fun showTopBar(
    navigateUp: () -> Unit,
    onSecondOptionClick: () -> Unit,
    onMainClick: ToMainFunctionReference,
    onBottomBarClick: NavigateToSignInLambda,
    onFirstOptionClick: () -> Unit,
) {
    // Comes from Koin, where viewModelModule registers LoginCheckViewModel with its one
    // dependency.
    val viewModel: LoginCheckViewModel = koinViewModel()
    // collectAsState recomposes on each new state, so the when below swaps the body as the check
    // moves between states.
    val state by viewModel.state.collectAsState()
    ScreenScaffold(
        title = stringResource(2131952780),
        onBack = { navigateUp() },
    ) {
        when (state) {
            LoginCheckState.NeedLogin -> showContent(
                onSecondOptionClick = onSecondOptionClick,
                onFirstOptionClick = onFirstOptionClick,
            )
            LoginCheckState.Success -> {
                ZoneCardSheet(onBottomBarClick, onMainClick)
            }
            // Idle draws nothing in the body, leaving just the scaffold title and back action.
            LoginCheckState.Idle -> Unit
        }
    }
}

@Composable
fun showContent(
    onSecondOptionClick: () -> Unit,
    onFirstOptionClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(LocalSpacing.current.medium),
    ) {
        VerticalSpacer(LocalSpacing.current.medium)
        // This is the same string resource as the scaffold title, so the heading repeats it.
        TitleText(stringResource(2131952780))
        VerticalSpacer(LocalSpacing.current.small)
        BodyText(stringResource(2131952779))
        VerticalSpacer(LocalSpacing.current.large)
        // The two cards differ only in icon, strings and which caller callback a click runs.
        CardWithOptionalClick(
            leadingIcon = LocalIcons.current.firstOptionIcon,
            title = stringResource(2131952778),
            subtitle = stringResource(2131952788),
            onClick = onFirstOptionClick,
        )
        VerticalSpacer(LocalSpacing.current.medium)
        CardWithOptionalClick(
            leadingIcon = LocalIcons.current.secondOptionIcon,
            title = stringResource(2131952942),
            subtitle = stringResource(2131952929),
            onClick = onSecondOptionClick,
        )
    }
}
