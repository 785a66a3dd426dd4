/*
 * Shows a ticket as a flippable card, built either from a ready TicketUI or from a ticket that
 * BookingViewModel loads for a reserve token. showTicketContent picks the source. ticketContent
 * then sets the secure window flag and renders a FlipCard with ticketDialog on the front and
 * ticketSheet on the back. The card faces and flipButton all drive the same FlipController, and
 * onFlip keeps a local side flag in step. When neither a ticket nor a token is present, the screen
 * calls upRef.stop() instead of rendering.
 */
package app.ui.components

import android.app.Activity
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.ticket.ShowTicketArgs
import app.meep.domain.models.ticket.TicketUI
import ui.AppCard
import app.ui.layout.FixedSpacer
import components.SectionDivider
import spacers.VerticalSpacer
import app.ui.components.CardStateObserver
import app.dialog4.bindCommands
import flip.FlipCard
import flip.FlipController
import navgraph.ShowTicketUpRef
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalSpacing
import app.ui.AnnotatedText
import app.ui.StringText

/**
 * DisposableEffect keyed on null runs once when this enters composition. Its onDispose removes the
 * flag, so screenshots are allowed again once the ticket leaves the screen. If no Activity is
 * found, window stays null and both calls do nothing.
 */
@Composable
fun secureWindow() {

    val context = LocalContext.current

    DisposableEffect(null) {
        // Walk the wrapper chain to find the hosting activity
        var current = context
        var activity: Activity? = null
        // An Activity is itself a ContextWrapper, so it is checked before unwrapping. The loop
        // ends at the first context that is not a wrapper.
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        val window = activity?.window
        // Blocks screenshots while the ticket is shown
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The same captured window is cleared, so the flag is removed from the window it was set
        // on.
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
}

@Composable
fun backButton(onClick: () -> Unit) {

    // Arrangement.End pushes the single icon to the trailing edge of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.small),
        horizontalArrangement = Arrangement.End
    ) {

        IconButton(onClick = onClick) {

            Icon(
                Icons.Default.ArrowBack,
                contentDescription = null
            )
        }
    }
}

@Composable
fun flipButton(isFront: Boolean, onClick: () -> Unit) {
    // The icon shows Refresh while isFront is true and ArrowBack otherwise.
    IconButton(onClick = onClick) {
        Icon(
            if (isFront) Icons.Default.Refresh else Icons.Default.ArrowBack,
            contentDescription = null
        )
    }
}

@Composable
fun errorContent() {
    Column(modifier = Modifier.fillMaxSize().background(LocalColors.current.scheme.primary)) {
    }
}

@Composable
fun showTicketContent(showTicketArgs: ShowTicketArgs, upRef: ShowTicketUpRef) {

    // Each derived value is keyed on showTicketArgs, so it is recomputed only when a different
    // args object arrives.
    val ticketInfo = remember(showTicketArgs) { showTicketArgs.ticketUI }
    val departureTime = remember(showTicketArgs) { showTicketArgs.departureTime.orEmpty() }
    val reserveToken = remember(showTicketArgs) { showTicketArgs.companyZoneLegReserveToken }
    // A present ticketInfo supplies the flag. When ticketUI is null, the flag comes from
    // showTicketArgs.isValidated.
    val isBack = remember(showTicketArgs) { ticketInfo?.isValidated ?: showTicketArgs.isValidated }

    when {
        // ticketUI takes priority over the token. With both set, nothing is loaded and the ticket
        // renders directly.
        ticketInfo != null -> ticketContent(ticketInfo = ticketInfo, departureTime = departureTime, isBack = isBack, upRef = upRef)
        // The stop effect is keyed on null, so upRef.stop() fires once per entry into composition,
        // not on every recomposition.
        reserveToken != null -> ticketState(reserveToken = reserveToken, departureTime = departureTime, isBack = isBack, upRef = upRef)
        else -> LaunchedEffect(null) { upRef.stop() }
    }
}

/* ---------- Composable: ticket render (flip card) ---------- */
@Composable
fun ticketContent(
    ticketInfo: TicketUI,
    departureTime: String,
    isBack: Boolean,
    upRef:  ShowTicketUpRef
) {

    // This is called here rather than in showTicketContent, so the loaded-ticket path through
    // ticketState also gets the flag.
    secureWindow()

    Box(modifier = Modifier.fillMaxSize().background(Color(ticketInfo.backgroundColor))) {

        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start) {

            backButton(onClick = { upRef.back() })

            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceEvenly) {

                // Both faces' taps and flipButton call this one controller.
                val flipController = remember { FlipController() }
                // cardState starts true and toggles on every onFlip. After two flips it is true
                // again, and flipButton reads true as the front.
                var cardState by remember { mutableStateOf(true) }

                FlipCard(
                    front = { ticketDialog(ticketInfo = ticketInfo, isBack = isBack, departureTime = departureTime, cardAction = { flipController.flip() }) },
                    back = { ticketSheet(ticketInfo = ticketInfo, cardAction = { flipController.flip() }) },
                    controller = flipController,
                    modifier = Modifier.padding(horizontal = LocalSpacing.current.horizontal).aspectRatio(4f / 4.5f),
                    onFlip = { cardState = !cardState },
                )

                flipButton(isFront = cardState, onClick = { flipController.flip() })
            }
        }
    }
}

@Composable
fun ticketState(
    reserveToken: CompanyZoneLegReserveToken,
    departureTime: String,
    isBack: Boolean,
    upRef: ShowTicketUpRef
) {
    // The reserve token reaches the view model through Koin parameters.
    val viewModel: BookingViewModel = koinViewModel(parameters = { parametersOf(reserveToken) })
    // collectAsState recomposes this function whenever the view model emits a new state.
    val uiState by viewModel.state.collectAsState()

    // Each command the view model sends goes to a CardStateObserver built with upRef.
    bindCommands(viewModel) { command -> CardStateObserver(upRef)(this, command) }

    // Success renders the loaded ticket and Idle renders errorContent. Any other state draws
    // nothing.
    when (uiState) {
        is TicketState.Success -> {
            // uiState is a delegated property, so Kotlin cannot smart-cast it and an explicit cast
            // is needed.
            val ticket = (uiState as TicketState.Success).ticketInfo
            ticketContent(
                ticketInfo = ticket,
                departureTime = departureTime,
                isBack = isBack,
                upRef = upRef
            )
        }
        is TicketState.Idle -> {
            errorContent()
        }
        else -> {
        }
    }
}

@Composable
fun tokenLabel(token: String) {
    Column(
        modifier = Modifier.padding(LocalSpacing.current.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionDivider()
        VerticalSpacer(LocalSpacing.current.medium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = LocalIcons.current.info.painter(),
                contentDescription = null,
                tint = LocalColors.current.iconTint
            )
            FixedSpacer(LocalSpacing.current.small)
            // The text reads as the resource label, then ": ", then the token.
            AnnotatedText(
                buildAnnotatedString {
                    append(stringResource(2131953339))
                    append(": ")
                    // Only the token gets the onSurface color; the label keeps AnnotatedText's
                    // default styling.
                    withStyle(SpanStyle(color = LocalColors.current.scheme.onSurface)) {
                        append(token)
                    }
                }
            )
        }
    }
}

/* ---------- Back side of the ticket card ---------- */
@Composable
fun ticketSheet(
    ticketInfo: TicketUI,
    cardAction: () -> Unit
) {

    // A tap anywhere on the back face flips the card. TicketQrContent(ticketInfo) is invoked with
    // the card's content scope as receiver.
    AppCard(modifier = Modifier.fillMaxSize(), onClick = cardAction) { TicketQrContent(ticketInfo)(this) }
}

/* ---------- Front side of the ticket card ---------- */
@Composable
fun ticketDialog(
    ticketInfo: TicketUI,
    isBack: Boolean,
    departureTime: String,
    cardAction: () -> Unit
) {
    // The front face passes departureTime to tokenLabel as its token text, and a tap here also
    // flips the card.
    AppCard(modifier = Modifier.fillMaxSize(), onClick = cardAction) {
        tokenLabel(departureTime)
    }
}

@Composable
fun titleSubtitle(title: String, subtitle: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the title gets an explicit onBackground color; the subtitle uses StringText's
        // default.
        StringText(text = title, color = LocalColors.current.scheme.onBackground)
        VerticalSpacer(LocalSpacing.current.medium)
        StringText(subtitle)
    }
}
