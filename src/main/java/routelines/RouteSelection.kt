package routelines

import androidx.compose.runtime.Composer
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.Route

fun RouteSelectionScreen(
    zoneIds: List<CompanyZoneId>?,
    onBack: (() -> Unit)?,
    fallbackAction: w3.d_2?,
    onRouteSelected: (Route) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.q(1401195254)
    // Each parameter's change bits are derived only when the caller left them unset (zero); 32,
    // 256 and 2048 mean changed, 16, 128 and 1024 mean unchanged.
    var dirty = if ((changed and 0x70) == 0) {
        (if (restartComposer.m(onBack)) 32 else 16) or changed
    } else {
        changed
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.m(fallbackAction)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.m(onRouteSelected)) 2048 else 1024)
    }
    val viewModel = Y3.c_2.b(I8.u1_2.h, restartComposer, 0)
    val parameters = Fd.q_2(zoneIds, 2)
    restartComposer.f(-1614864554)
    val storeOwner = v2.a_2.a(restartComposer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = Hl.a_2.a(storeOwner, restartComposer)
    val scope = Ll.c_2.b(restartComposer)
    // The view model is created with zoneIds as parameters; a null list is passed through as
    // given.
    val routesViewModel = Il.a_2.a(
        RouteSelectionViewModel::class,
        storeOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        parameters,
    ) as RouteSelectionViewModel
    restartComposer.W(false)
    val uiState = a0.v1_2.b(routesViewModel.state, restartComposer)
    val context = restartComposer.i(AndroidCompositionLocals_androidKt.b_5) as Context
    val hostState = l5.c_2.e(restartComposer)
    // Error effects emitted by the view model are turned into snackbar messages.
    j5.c_2.a(routesViewModel, ErrorMessageEffect(hostState, context), restartComposer, 72)
    val title = R0.d_2.b(restartComposer, 2131952580)
    val content = i0.c_2.c(
        -1462720082,
        restartComposer,
        RoutesScreenContent(onBack, fallbackAction, uiState, viewModel, onRouteSelected),
    )
    j5.v_2.b(
        title, null, onBack, null, null, null, false, false, false, false, false, null, null, hostState, content,
        restartComposer, (dirty shl 3) and 0x380, 28672, 8186,
    )
    val endScope = restartComposer.Y()
    if (endScope != null) {
        // On restart the original changed flags are kept, not the computed dirty value.
        endScope.d = CompanyZoneRoutesLambda(zoneIds, onBack, fallbackAction, onRouteSelected, changed)
    }
}

fun LoadingIndicatorIf(
    visible: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.q(-245046325)
    // Bits 0xe cover visible and bits 0x70 cover onClick; 4 and 32 mean changed.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.d(visible)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.m(onClick)) 32 else 16)
    }
    // 0x5b == 18 means both parameters are unchanged, so the call may be skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.t()) {
        restartComposer.y()
    } else {
        // When not visible, the function records its restart scope and returns before drawing the
        // indicator.
        if (!visible) {
            val earlyEndScope = restartComposer.Y()
            if (earlyEndScope != null) {
                earlyEndScope.d = LoadingIndicatorSkipRestart(visible, onClick, changed)
            }
            return
        }
        H4.g_2.a(0L, onClick, restartComposer, dirty and 0x70, 1)
    }
    val endScope = restartComposer.Y()
    if (endScope != null) {
        endScope.d = LoadingIndicatorRestart(visible, onClick, changed)
    }
}

fun RouteListItem(
    modifier: androidx.compose.ui.d_2,
    route: Route,
    onRouteClick: RouteClickHandler,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.q(1903950052)
    // The item is always laid out with the plain companion modifier.
    val companion = androidx.compose.ui.d_2.a_2.a
    K4.b_2.a(
        companion,
        RouteItemClick(0, onRouteClick, route),
        false,
        null,
        0L,
        0.0f,
        null,
        i0.c_2.c(-1611988589, restartComposer, RouteItemRowContent(route)),
        restartComposer,
        (changed and 0xe) or 0xc00000,
        124,
    )
    val endScope = restartComposer.Y()
    if (endScope != null) {
        endScope.d = RouteListItemRestart(companion, route, onRouteClick, changed)
    }
}

@Suppress("UNCHECKED_CAST")
fun RouteListContent(
    routes: List<Route>,
    loading: Boolean,
    onRouteClick: RouteClickHandler,
    onSearchEvent: ViewEventForwarder,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.q(855544394)
    val focusManager = restartComposer.i(N0.j0_2.h_4) as s0.i_2
    // The query is saved state, so the text survives configuration changes.
    val query = k0.h_2.c(arrayOf<Any>(), null, null, SearchQueryStateProvider, restartComposer, 3080, 6)
    // Filtering runs on every recomposition against the full list, never on earlier results.
    val filteredRoutes = filterRoutes(query.value as String, routes)
    val baseModifier = C5.c_2.c(E.D0_2.a(androidx.compose.ui.d_2.a_2.a))
    val spacing = E5.r_2.b
    val topPadding = (restartComposer.i(spacing) as E5.m_2).e
    val columnModifier = androidx.compose.foundation.layout.r_2.j(
        baseModifier,
        (restartComposer.i(spacing) as E5.m_2).g,
        topPadding,
        (restartComposer.i(spacing) as E5.m_2).g,
        0.0f,
        8,
    )
    // Column layout node, emitted inline.
    val measurePolicy = E.l_2.a(E.b_2.c, n0.e_2.a_2.m, restartComposer, 0)
    val compoundKeyHash = restartComposer.P
    val localMap = restartComposer.S()
    val materializedModifier = androidx.compose.ui.c_2.c(restartComposer, columnModifier)
    val nodeConstructor = M0.g_2.a_2.b_5
    restartComposer.s()
    if (restartComposer.O) {
        restartComposer.v(nodeConstructor)
    } else {
        restartComposer.C()
    }
    a0.J1_2.b(restartComposer, measurePolicy, M0.g_2.a_2.f_4)
    a0.J1_2.b(restartComposer, localMap, M0.g_2.a_2.e_4)
    val setCompositeKeyHash = M0.g_2.a_2.g_4
    // The composite key hash is written only on first insertion or when it differs from the stored
    // one.
    if (restartComposer.O || restartComposer.g() != compoundKeyHash) {
        w.d_2.a(compoundKeyHash, restartComposer, compoundKeyHash, setCompositeKeyHash)
    }
    a0.J1_2.b(restartComposer, materializedModifier, M0.g_2.a_2.d_4)
    t5.n_2.n(R0.d_2.b(restartComposer, 2131952413), null, 0L, null, null, 0, restartComposer, 0, 62)
    m5.h_2.a((restartComposer.i(spacing) as E5.m_2).h, restartComposer, 0)
    t5.n_2.g(R0.d_2.b(restartComposer, 2131952412), null, 0L, null, null, 0, restartComposer, 0, 62)
    m5.h_2.a((restartComposer.i(spacing) as E5.m_2).f, restartComposer, 0)
    val queryValue = query.value as String
    val onQueryChange = SearchQueryChangeHandler(onSearchEvent, routes, query)
    val fillMaxWidth = androidx.compose.foundation.layout.u_2.a
    restartComposer.L(911378912)
    // The focus handler is rebuilt only when onSearchEvent changed; otherwise the remembered
    // instance is reused.
    val invalid = (((changed and 0x1c00) xor 0xc00) > 2048 && restartComposer.K(onSearchEvent)) ||
        (changed and 0xc00) == 2048
    var onFocusChanged = restartComposer.g()
    if (invalid || onFocusChanged === Composer.a_2.a) {
        onFocusChanged = SearchFocusChangeHandler(onSearchEvent)
        restartComposer.E(onFocusChanged)
    }
    restartComposer.W(false)
    app.confirmcode.I_2.b(
        queryValue,
        onQueryChange,
        androidx.compose.ui.focus.a_2.a(fillMaxWidth, onFocusChanged as (Any?) -> Unit),
        0.0f,
        null,
        0,
        R0.d_2.b(restartComposer, 2131952411),
        null,
        0,
        3,
        0,
        N.L0_2(null, null, SearchKeyboardAction(focusManager), 47),
        null,
        null,
        false,
        false,
        false,
        0L,
        null,
        i0.c_2.c(1982073919, restartComposer, SearchTrailingIcon(query)),
        null,
        null,
        null,
        null,
        null,
        null,
        restartComposer,
        805306368,
        805306368,
        0,
        66581944,
    )
    m5.h_2.a((restartComposer.i(spacing) as E5.m_2).f, restartComposer, 0)
    // The empty message appears only when nothing matches and no load is running; during loading
    // the list area stays visible.
    if (filteredRoutes.isEmpty() && !loading) {
        restartComposer.L(-1811499100)
        val emptyMessage = R0.d_2.b(restartComposer, 2131952410)
        restartComposer.i(E5.r_2.e_4) as fb.a_2
        Z4.b_2.b(emptyMessage, null, fb.a_2.l1.a(restartComposer), restartComposer, 512, 2)
        restartComposer.W(false)
    } else {
        restartComposer.L(-1811280643)
        a5.d_2.b(
            null,
            null,
            null,
            loading,
            false,
            3,
            0.0f,
            70,
            M.g_2.b(16),
            i0.c_2.c(227058963, restartComposer, RouteListItemsContent(filteredRoutes, onRouteClick)),
            restartComposer,
            ((changed shl 6) and 0x1c00) or 0x30c30000,
            87,
        )
        restartComposer.W(false)
    }
    restartComposer.W(true)
    val endScope = restartComposer.Y()
    if (endScope != null) {
        endScope.d = RouteListPanelLambda(routes, loading, onRouteClick, onSearchEvent, changed)
    }
}

/** Keeps the routes whose short or long name contains [query], ignoring case. */
fun filterRoutes(
    query: String,
    routes: List<Route>,
): ArrayList<Route> {
    val result = ArrayList<Route>()
    for (route in routes) {
        // An empty query matches every route, because every string contains the empty string.
        if (route.shortName.contains(query, true) || route.longName.contains(query, true)) {
            result.add(route)
        }
    }
    return result
}
