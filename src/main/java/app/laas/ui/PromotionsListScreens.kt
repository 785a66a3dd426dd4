/*
 * Shows the promotions list. GeneralServicesScreen takes a PromotionsPresenter from Koin and
 * collects its state. It hands that state, a tracker, the callbacks and a snackbar host to
 * PromotionsPanel inside a ScreenScaffold. StateContent turns one PromotionsState into a
 * placeholder, a message with a button, or the list. Message and ProductList draw those two
 * shapes, and ProductList fills a LazyColumn through PromotionLazyListBuilder.
 */
package app.laas.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.promotions.Promotion
import app.meep.format.rememberTracker
import app.navigation.destinations.BackOrFallbackAction
import app.navigation.destinations.NavigateToPromotionDetailAction
import app.search.flow.ToMainFunctionReference
import app.snackbar.rememberSnackbarHostState
import app.theme.LocalAppSpacing
import app.tracking.events.PromotionsList
import app.ui.animation.Placeholder
import app.ui.text.AppCardWithText
import buttons.PrimaryButton
import kotlin.reflect.KProperty1
import org.koin.androidx.compose.koinViewModel
import promotions.PromotionsPresenter
import promotions.PromotionsState
import scaffold.ScreenScaffold

// The promotions list (written from its callers: PromotionsScreenWithArgs, PromotionsPanel,
// PromotionScreenContent, PromotionListContent, PromotionLazyListBuilder, promotion.ui.PromotionCard).

/** A promotion card's click. */
typealias PromotionSelectAction = () -> Unit

/** The list's key: a promotion's id. */
internal val PromotionKeyProperty: KProperty1<Promotion, Any> = Promotion::id

@Composable
internal fun GeneralServicesScreen(
    onBack: BackOrFallbackAction,
    onDismiss: ToMainFunctionReference,
    onSelect: NavigateToPromotionDetailAction,
) {
    val tracker = rememberTracker(PromotionsList)
    // koinViewModel ties the presenter to the current ViewModelStoreOwner, so recomposition does
    // not create another one.
    val presenter: PromotionsPresenter = koinViewModel()
    // The State object itself goes to the panel, so the value is read, and recomposition happens,
    // where the panel reads it.
    val state = presenter.state.collectAsState()
    val snackbars = rememberSnackbarHostState()
    // The same host goes to the scaffold and the panel, so snackbars the panel shows appear in
    // this scaffold.
    ScreenScaffold(title = stringResource(R.string.promotions_title), onBack = onBack, snackbarsHostState = snackbars) { padding ->
        Box(Modifier.padding(padding)) { PromotionsPanel(state, tracker, onSelect, onDismiss, presenter)(snackbars) }
    }
}

@Composable
fun StateContent(
    state: PromotionsState,
    onSelect: (Promotion) -> Unit,
    onDismiss: () -> Unit,
    onReload: () -> Unit,
    onRefresh: () -> Unit,
    onReset: () -> Unit,
) {
    when (state) {
        is PromotionsState.LoadingState -> Placeholder(modifier = Modifier.fillMaxWidth())
        is PromotionsState.ShowPromotionsState -> if (state.promotions.isEmpty()) {
            // onReload and onReset mark the empty and the error state once each time they show.
            LaunchedEffect(Unit) { onReload() }
            // An empty list gets a message whose button calls onDismiss, not a reload.
            Message(stringResource(R.string.promotions_empty_list_message), stringResource(R.string.promotions_empty_list_action), onDismiss)
        } else {
            // PromotionListContent only builds the content, and the trailing () composes it here.
            PromotionListContent(state.promotions, onSelect)()
        }
        is PromotionsState.ErrorState -> {
            // Keyed on Unit, so recomposition inside the error state does not call onReset again.
            // The button below calls onRefresh instead.
            LaunchedEffect(Unit) { onReset() }
            Message(stringResource(R.string.promotion_fail), stringResource(R.string.retry), onRefresh)
        }
    }
}

@Composable
private fun Message(text: String, action: String, onAction: () -> Unit) {
    // Large padding surrounds the card and button, and a medium gap separates them, both from the
    // theme's spacing.
    Column(Modifier.padding(LocalAppSpacing.current.large), verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium)) {
        AppCardWithText(text)
        PrimaryButton(modifier = Modifier.fillMaxWidth(), text = action, onClick = onAction)
    }
}

@Composable
fun ProductList(promotions: List<Promotion>, onSelect: (Promotion) -> Unit) {
    // The rows come from PromotionLazyListBuilder, which gets the promotions and onSelect.
    LazyColumn(
        modifier = Modifier.padding(LocalAppSpacing.current.medium),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
        content = PromotionLazyListBuilder(promotions, onSelect),
    )
}
