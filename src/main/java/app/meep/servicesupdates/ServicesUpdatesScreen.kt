package app.meep.servicesupdates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.meep.common.models.servicesUpdates.ServicesUpdatesTab
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import app.tabs.AppTabRow
import app.theme.AppTheme
import app.ui.StringText
import java.time.format.DateTimeFormatter

/** A back action of the detail (written from its caller, ServiceUpdateDetailScreen). */
typealias OnBackListener = () -> Unit

/**
 * The services updates (written from its caller, app.search.flow.ServicesUpdatesRoute): the nested graph of the list
 * (ServiceUpdatesRoute.ServicesListRoute, on the given tab) and an update's detail (ServiceUpdateDetailRoute).
 */
@Composable
fun ServicesUpdatesScreen(
    selectedTabInitial: ServicesUpdatesTab?,
    onGoBackReference: () -> Unit,
    navigateReference: () -> Unit,
) {
    val navController = rememberNavController()
    var tab by rememberSaveable { mutableStateOf(selectedTabInitial ?: ServicesUpdatesTab.All) }
    NavHost(navController, startDestination = ServiceUpdatesRoute.ServicesListRoute.route) {
        // The tab is read here, as the destination composes, so that a tab click shows the other tab.
        composable(ServiceUpdatesRoute.ServicesListRoute.route) {
            ServiceUpdatesDestination(tab, onGoBackReference, { tab = it }, navController)(this, it)
        }
        composable(ServiceUpdatesRoute.ServiceUpdateDetailRoute.route, listOf(navArgument("id", ServiceUpdateIdArgument))) {
            ServiceUpdateDetailScreen(
                it.arguments?.getString("id").orEmpty(),
                ServiceUpdatesRoute.ServiceUpdateDetailRoute.strings,
                NavigateBackReference(navController),
            )
        }
    }
}

/** The list's tabs (written from its caller, ServiceUpdatesScreen). */
@Composable
fun ServicesUpdatesTabRow(
    tabs: List<ServicesUpdatesTab>,
    selectedTab: ServicesUpdatesTab,
    onTabClick: (ServicesUpdatesTab) -> Unit,
) {
    AppTabRow(Modifier.fillMaxWidth(), tabs.indexOf(selectedTab), AppTheme.colors.contentFocused) {
        tabs.forEach { tab ->
            Tab(selected = tab == selectedTab, onClick = { onTabClick(tab) }, text = { StringText(stringResource(tab.title)) })
        }
    }
}

/**
 * An update's title, its time (from and to, all day or daily) and its diversion (written from its callers, the list's
 * item and the detail).
 */
@Composable
fun ActionLabel(strings: ServiceUpdateStrings.ServiceUpdateInfoStrings, item: ServiceUpdate) {
    val format = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
    val start = item.startDate?.format(format).orEmpty()
    val end = item.endDate?.format(format).orEmpty()
    Column {
        StringText(text = item.title, style = AppTheme.typography.subtitle)
        StringText(
            text = when {
                item.allDay && item.endDate == null -> stringResource(strings.timeDiversionAll, start)
                item.allDay -> stringResource(strings.timeDiversionDaily, start, end)
                else -> stringResource(strings.timeDiversion, start, end)
            }
        )
        StringText(text = stringResource(strings.diversionDescription, item.diversion))
    }
}
