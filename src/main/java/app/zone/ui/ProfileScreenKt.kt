/*
 * Builds the personal-area screen. Screen gets a view model from Koin and collects its state with
 * lifecycle awareness. It turns view model commands, configuration changes and user taps into
 * handler objects and passes them to the stateless Content. Content puts a clickable user header
 * above a scrolling column that holds the zone card, the menu rows or loading placeholders, and
 * the sponsor block. A saveable flag shared by the command handler and the confirmation dialog
 * decides whether that dialog is shown, and the zone card keeps its own saveable flag for its
 * selection carousel.
 */
package app.zone.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.domain.models.UserInfo
import app.meep.domain.models.zone.Sponsor
import app.meep.domain.models.zone.Zone
import prisadex.PrisaDexScreen
import avatar.Avatar
import app.dialog4.bindCommands
import ui.AppCard
import components.ListRow
import app.dialog3.TwoButtonAlertDialog
import icons.IconResource
import app.lifecycle.ConfigurationListenerEffect
import app.meep.icons.IconKey
import app.meep.icons.findIconWithFallback
import app.image.RemoteImage
import app.util.openUrl
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import app.menu.model.MenuItem as MenuEntry
import app.meep.deeplink.NavigationHandler
import org.koin.androidx.compose.koinViewModel
import app.ui.animation.LoadingSurface
import app.nav.screens.NavigateToForm
import app.nav.screens.NavigateToHelp
import spacers.VerticalSpacer
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalDimensions
import app.meep.format.rememberTracker
import app.tracking.events.Tracker
import app.tracking.events.PersonalAreaOpenEvent
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.LabelText

@Composable
fun Screen(
    navigator: NavigationHandler,
    navigateToForm: NavigateToForm,
    navigateToHelp: NavigateToHelp,
) {
    val viewModel: HomePersonalAreaViewModel = koinViewModel()
    val tracker: Tracker = rememberTracker(PersonalAreaOpenEvent.PERSONAL_AREA)
    // Saveable so a logout confirmation that is already showing reappears after rotation; the
    // command handler's callback is the only place that raises it.
    val confirmReset = rememberSaveable { mutableStateOf(false) }
    // Collection follows the lifecycle, so updates arrive only while the screen is at least
    // started and resume from the latest value afterwards.
    val state: HomePersonalAreaState by viewModel.state.collectAsStateWithLifecycle()

    bindCommands(viewModel) { command ->
        // A reload asks the view model to rebuild the menu; every other command is navigation or
        // the logout dialog.
        if (command == HomePersonalAction.ReloadDataAction) SignalEmitter(viewModel)(this)
        else HomeActionHandler(navigator, navigateToForm, navigateToHelp, confirmReset)(this, command)
    }
    // The first signal lets the menu load; configuration changes are forwarded to the view model so
    // it can rebuild state that depends on them, such as localized menu text.
    LaunchedEffect(viewModel) { SignalEmitter(viewModel)(this) }
    ConfigurationListenerEffect(ConfigChangeHandler(viewModel))

    // Only the menu callback adapts its argument: rows report the whole MenuEntry, but
    // MenuItemClickHandler is invoked with just its idRes.
    Content(
        state = state,
        onUserInfoClick = UserInfoHandler(tracker, navigator),
        onZoneSelected = ZoneSelectedHandler(tracker, navigator),
        onZoneCleared = ZoneClearedHandler(tracker),
        onReset = ResetStateAction(tracker),
        onMenuItemClick = { item -> MenuItemClickHandler(viewModel, tracker)(item.idRes) },
        onDismiss = DismissAction(tracker),
    )

    // Both buttons and an outside dismissal lower the flag; only the confirm path signs out.
    if (confirmReset.value) {
        // The sign-out coroutine is launched on the view model's ioCoroutineScope, so it is not
        // tied to the dialog's composition. Because launch returns at once, ConfirmAction runs
        // right away without waiting for that coroutine to finish.
        ConfirmDialog(
            onConfirm = {
                viewModel.ioCoroutineScope.launch { RefreshTrigger(viewModel)(this) }
                ConfirmAction(tracker, viewModel, confirmReset)()
            },
            onDismiss = DismissDialogLambda(tracker, confirmReset),
        )
    }
}

@Composable
fun Content(
    state: HomePersonalAreaState,
    onUserInfoClick: (UserInfo?) -> Unit,
    onZoneSelected: (Zone) -> Unit,
    onZoneCleared: (Zone) -> Unit,
    onReset: () -> Unit,
    onMenuItemClick: (MenuEntry) -> Unit,
    onDismiss: () -> Unit,
) {
    // The user header sits outside the scrolling column, so it stays pinned at the top while the
    // zone card, menu and sponsor block scroll beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.colorScheme.background),
    ) {
        UserSection(userInfo = state.userInfo, onClick = onUserInfoClick)
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    start = LocalDimensions.current.regular,
                    top = LocalDimensions.current.medium,
                    end = LocalDimensions.current.regular,
                ),
            verticalArrangement = Arrangement.spacedBy(
                LocalDimensions.current.small + LocalDimensions.current.extraSmall,
            ),
        ) {
            ZoneSection(
                zone = state.selectedZone,
                onReset = onReset,
                onZoneSelected = onZoneSelected,
                onZoneCleared = onZoneCleared,
            )
            // While loading, five fixed 64-high placeholders take the place of the rows, and no
            // menu item is drawn until isLoading turns false, even if menuItems already has
            // entries.
            if (state.isLoading) {
                repeat(5) {
                    LoadingSurface(height = 64f)
                }
            } else {
                state.menuItems.forEach { menuItem ->
                    MenuItem(
                        item = menuItem,
                        onClick = onMenuItemClick,
                    )
                }
            }

            // state.version goes into the url parameter, and SponsorSection only uses that value
            // as the caption under the logo.
            SponsorSection(
                sponsor = state.sponsor,
                url = state.version,
                onDismiss = onDismiss,
            )
            VerticalSpacer(LocalDimensions.current.extraLarge)
        }
    }
}

@Composable
fun ConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The secondary button and an outside dismissal share onDismiss, so onConfirm is the only
    // affirmative path out of the dialog.
    TwoButtonAlertDialog(
        title = stringResource(2131951995),
        message = stringResource(2131953507),
        primaryText = stringResource(2131952712),
        onDismiss = onDismiss,
        onPrimaryButtonClick = onConfirm,
        onSecondaryButtonClick = onDismiss,
    )
}

@Composable
fun MenuItem(
    item: MenuEntry,
    onClick: (MenuEntry) -> Unit,
) {
    val title = stringResource(item.titleResId)
    // A literal subtitle takes precedence over the resource one. For example, subtitle "3 trips"
    // with a non-null subtitleResId shows "3 trips", and when both are null the row gets no
    // subtitle.
    val subtitle = item.subtitle ?: item.subtitleResId?.let { stringResource(it) }
    // The row reports the entire item to onClick, leaving it to the caller to decide which field
    // identifies the action.
    ListRow(null, title, subtitle, item.notificationCount, IconResource(item.iconResId), null, null) {
        onClick(item)
    }
}

@Composable
fun SponsorSection(
    sponsor: Sponsor?,
    url: String,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalDimensions.current.large),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.regular),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BodyText("${stringResource(2131952874)}:", color = LocalAppColors.current.text)
        // Both branches use the same 254 by 72 dp tappable area, so the layout does not shift
        // between a sponsor logo and the app logo.
        if (sponsor != null) {
            val imageModifier = Modifier
                .size(width = 254.dp, height = 72.dp)
                .composed {
                    // onDismiss always runs first. The browser opens only if the sponsor has a
                    // url, so a sponsor without one behaves like the fallback logo.
                    Modifier.clickable {
                        onDismiss()
                        sponsor.url?.let { openUrl(context, it) }
                    }
                }
            // The logo is chosen by IconKey.LogoColor through findIconWithFallback, which is given
            // the current context so it can pick a fallback when that key is absent.
            val iconSource = sponsor.icons.findIconWithFallback(LocalContext.current, IconKey.LogoColor)
            RemoteImage(iconSource.url, sponsor.name, imageModifier)
        } else {
            val imageModifier = Modifier
                .size(width = 254.dp, height = 72.dp)
                .composed {
                    // Without a sponsor, a tap only reports the dismissal and opens nothing.
                    Modifier.clickable { onDismiss() }
                }
            Image(
                painter = LocalAppIcons.current.logo.painter(),
                contentDescription = stringResource(2131951733),
                modifier = imageModifier,
            )
        }
        CaptionText(url)
    }
}

@Composable
fun UserSection(
    userInfo: UserInfo?,
    onClick: (UserInfo?) -> Unit,
) {
    val rowModifier = Modifier
        .fillMaxWidth()
        .background(LocalAppColors.current.colorScheme.surface)
        .clickable { onClick(userInfo) }
        .padding(LocalDimensions.current.regular)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar is driven by the string form of dateFetched. With no user it falls back to
        // the time at composition, so that value can differ between recompositions.
        val fetchedDate: OffsetDateTime = userInfo?.dateFetched ?: OffsetDateTime.now()
        Avatar(Modifier.size(80.dp), fetchedDate.toString())
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
        ) {
            BodyText(
                userInfo?.fullName ?: stringResource(2131952294),
                color = LocalAppColors.current.text,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LabelText(
                    stringResource(if (userInfo == null) 2131952425 else 2131952905),
                    color = LocalAppColors.current.colorScheme.primary,
                )
                Icon(
                    painter = LocalAppIcons.current.chevronRight.painter(),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = LocalAppColors.current.colorScheme.primary,
                )
            }
        }
    }
}

@Composable
fun ZoneSection(
    zone: Zone?,
    onReset: () -> Unit,
    onZoneSelected: (Zone) -> Unit,
    onZoneCleared: (Zone) -> Unit,
) {
    // A null zone renders nothing, including the carousel, so no selection UI can open until a
    // zone exists.
    if (zone == null) return

    // The carousel flag survives configuration changes, so an open carousel is shown again after
    // rotation.
    var carouselVisible by rememberSaveable { mutableStateOf(false) }
    AppCard(
        Modifier.fillMaxWidth(),
        {
            // onReset runs before the carousel is raised, so the reset is reported on every card
            // tap, even if the user then closes the carousel without choosing.
            onReset()
            carouselVisible = true
        },
        content = { ZoneCardContent(zone)(this) },
    )
    if (carouselVisible) {
        // The first callback closes the carousel, and the second forwards the chosen zone before
        // closing it. onZoneCleared is passed through unchanged and does not hide the carousel.
        PrisaDexScreen(
            { carouselVisible = false },
            { selectedZone ->
                onZoneSelected(selectedZone)
                carouselVisible = false
            },
            onZoneCleared,
        )
    }
}
