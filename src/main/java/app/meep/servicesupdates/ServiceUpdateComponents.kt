/*
 * Renders one service update as a card: an action label, then optional route and stop sections,
 * then an optional details button. ServiceUpdateCard only wraps ServiceUpdateItem in a Surface
 * with vertical padding. ServiceUpdateItem decides which sections appear from the update's
 * resource lists. RouteList and StopList each drop entries whose name repeats and cap how many
 * they draw. The column around each list gives accessibility services one description built from
 * every name in the unfiltered list.
 */
package app.meep.servicesupdates

import app.meep.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import app.meep.domain.models.serviceUpdate.ServiceUpdateResource
import app.theme.AppTheme
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer
import app.ui.buttons.labeledButton
import app.ui.StringText
import app.ui.plainTextField
import androidx.compose.material3.Surface
import app.ui.routecard.RouteBadge
import app.util2.toColor

/**
 * The padding reads the spacing from the current composition, so it follows whichever theme is in
 * scope; everything else is delegated unchanged.
 */
@Composable
internal fun ServiceUpdateCard(
  serviceUpdateStrings: ServiceUpdateStrings,
  item: ServiceUpdate,
  onIdSelected: ((ServiceUpdate) -> Unit)?,
) {
  Surface(modifier = Modifier.padding(vertical = LocalAppSpacing.current.extraLarge)) {
    ServiceUpdateItem(serviceUpdateStrings = serviceUpdateStrings, item = item, onIdSelected = onIdSelected)
  }
}

@Composable
fun ServiceUpdateItem(
  modifier: Modifier = Modifier,
  serviceUpdateStrings: ServiceUpdateStrings,
  item: ServiceUpdate,
  onIdSelected: ((ServiceUpdate) -> Unit)?,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
  ) {
    ActionLabel(serviceUpdateStrings.actionLabels, item)

    FixedSpacer(height = AppTheme.spacing.medium)

    BackgroundBox()

    // takeIf turns an empty list into null, so the whole routes section, including its leading
    // spacer, is skipped when the update has no routes. The description joins every route name
    // with duplicates kept. For example, routes X, Y, X give "X, Y, X", while the badges below
    // show only X and Y.
    item.routeResources.takeIf { it.isNotEmpty() }?.let { routes ->
      val label = routes.joinToString(", ") { route -> route.name }
      val description = stringResource(R.string.service_update_list_routes, label)
      FixedSpacer(height = AppTheme.spacing.medium)
      // The full route list is exposed to accessibility services; only the header is shown.
      Column(
        modifier = Modifier
          .semantics { contentDescription = description }
          .padding(start = AppTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        StringText(
          text = stringResource(serviceUpdateStrings.routesTitle),
          style = AppTheme.typography.subtitle,
        )
        FixedSpacer(height = AppTheme.spacing.large)
        RouteList(routes)
      }
    }

    // This section has the same shape as the routes one: with no stops there is no section. The
    // description lists every stop name even though StopList draws at most three distinct ones.
    item.stopResources.takeIf { it.isNotEmpty() }?.let { stops ->
      val label = stops.joinToString(", ") { stop -> stop.name }
      val description = stringResource(R.string.service_update_list_stops, label)
      FixedSpacer(height = AppTheme.spacing.medium)
      Column(
        modifier = Modifier
          .semantics { contentDescription = description }
          .padding(start = AppTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        StringText(
          text = stringResource(serviceUpdateStrings.stopsTitle),
          style = AppTheme.typography.subtitle,
        )
        FixedSpacer(height = AppTheme.spacing.large)
        StopList(stops = stops)
      }
    }

    // The button exists only when a selection callback is given, and clicking it hands back the
    // whole item rather than an id.
    onIdSelected?.let { onSelected ->
      labeledButton(
        modifier = Modifier.padding(
          start = AppTheme.spacing.large,
          top = 20.dp,
          bottom = 20.dp,
        ),
        text = stringResource(R.string.service_update_list_details),
        onClick = { onSelected(item) },
      )
    }
  }
}

@Composable
fun StopList(stops: List<ServiceUpdateResource.Stop>) {
  // distinctBy keeps the first stop of each name in list order, so a later stop sharing that name
  // is dropped even if its longName differs.
  val stopsDistinct = stops.distinctBy { stop ->
    stop.name
  }

  Column(
    verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.large),
    horizontalAlignment = Alignment.Start,
  ) {
    // Only the first three distinct stops are drawn, each showing its longName beside the stop
    // icon.
    stopsDistinct.take(3).forEach { name ->
      plainTextField(
        text = name.longName,
        leadingIcon = LocalAppIconography.current.stop,
      )
    }

    // The counter uses the distinct count. For example, six stops with five distinct names give
    // three rows and a remainder of 2.
    if (stopsDistinct.size > 3) {
      StringText(text = stringResource(R.string.service_update_list_more_stops, stopsDistinct.size - 3))
    }
  }
}

@Composable
fun RouteList(routes: List<ServiceUpdateResource.Route>) {
  // Routes are deduplicated by name, keeping the first occurrence, before anything is counted or
  // drawn.
  val routesDistinct = routes.distinctBy { name ->
    name.name
  }

  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // At most five badges are drawn, spaced 8 dp apart.
    routesDistinct.take(5).forEach { route ->
      RouteBadge(name = route.name, companyZoneName = route.companyZone.name, color = route.color.toColor())
    }

    // With six or more distinct routes, a single ellipsis aligned to the bottom of the row stands
    // in for the rest, and no count is shown.
    if (routesDistinct.size > 5) {
      StringText(text = "…", modifier = Modifier.align(alignment = Alignment.Bottom))
    }

  }
}
