package app.parking.vehicles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.parking.UserVehicle
import app.theme.LocalAppSpacing
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.ui.TertiaryText
import app.ui.OverlineText
import app.ui.LabelText
import app.ui.layout.FixedSpacer
import app.dialog3.TwoButtonAlertDialog
import app.dialog4.menuSheetContent
import ui.AppCard
import app.nav.screens.NavigateToHome
import org.koin.androidx.compose.koinViewModel

/**
 * Ítem de lista "Añadir vehículo": tarjeta de ancho completo con la semántica
 * de sus descendientes fusionada.
 *
 * @param onClick Callback al pulsar la tarjeta.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleActionButton(
    onClick: () -> Unit
) {
    // The surface merges the semantics of its children, so accessibility services read the card as
    // one element.
    AppCard(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
        onClick = onClick
    ) {
        val spacing = LocalAppSpacing.current // Obtenemos el objeto spacing
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        spacing.large,
                        0.dp,
                        spacing.large,
                        0.dp
                    ).semantics(
                        mergeDescendants = true
                    ) {
                        // Propiedades semánticas a nivel del contenedor si son necesarias
                    },
            horizontalArrangement = Arrangement.spacedBy(spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter =
                    LocalAppIcons.current.vehicle.painter(),
                contentDescription = null,
                tint = LocalAppColors.current.contentBase
            )

            // This label is a fixed literal and is not localised through resources, unlike the
            // header and description of the list.
            TertiaryText(
                text = "Añadir vehículo",
                color = LocalAppColors.current.contentBase,
                modifier = Modifier.weight(1f)
            )

            // The trailing chevron is decorative and has no description of its own. Its size is
            // fixed at 24 dp.
            Icon(
                contentDescription =
                    null,
                painter =
                    LocalAppIcons.current.chevron.painter(),
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.contentBase
            )
        }
    }
}

/**
 * Ítem de lista deslizable a izquierda para eliminar un vehículo.
 *
 * Envuelve el contenido en [SwipeToDismissBox] y dispara [onDeleteMethod] cuando el progreso del
 * swipe alcanza el 33%. Tras invocar [onDeleteMethod] hace reset del estado a
 * [SwipeToDismissBoxValue.Settled]
 * para restaurar el estado sin destruir el ítem.
 *
 * @param item Vehículo que se puede eliminar.
 * @param onClick Callback al pulsar el vehículo, con su id.
 * @param onDeleteMethod Callback a invocar cuando se confirma la eliminación (umbral de progreso).
 * @param onSetAsFavouriteVehicle Callback al marcar el vehículo como favorito.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeToDeleteVehicle(
    item: UserVehicle,
    onClick: (Long) -> Unit,
    onDeleteMethod: (UserVehicle) -> Unit,
    onSetAsFavouriteVehicle: (UserVehicle) -> Unit
) {
    val dismissState = rememberSwipeToDismissBoxState()

    // Keyed on progress, so this effect restarts on every progress change and checks the threshold
    // each time. Once a swipe from end to start reaches a third of the width (0.33), the delete
    // callback runs with this item.
    LaunchedEffect(dismissState.progress) {
        if (dismissState.progress >= 0.33f &&
            dismissState.dismissDirection ==
            SwipeToDismissBoxValue.EndToStart
        ) {
            onDeleteMethod(item)
            // Resetting to Settled puts the row back in place, so the item stays visible while the
            // deletion is confirmed or cancelled. Resetting also drops the progress below the
            // threshold, so the same swipe does not call delete a second time.
            dismissState.reset()
        }
    }

    // Only the end-to-start swipe gesture is turned on here. Any dismissal happens only through
    // the progress check above, never through the box's own settle logic.
    SwipeToDismissBox(
        state = dismissState,
        modifier = Modifier.fillMaxWidth(),
        backgroundContent = {},
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        gesturesEnabled = true
    ) {
        // The argument order differs from the parameter order: VehicleCard takes the favourite
        // callback before the click callback.
        VehicleCard(item, onSetAsFavouriteVehicle, onClick)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleCard(
    item: UserVehicle,
    onSetAsFavouriteVehicle: (UserVehicle) -> Unit,
    onClick: (Long) -> Unit
) {
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            item.id?.let { onClick(it) }
        }
    ) {
        val spacing = LocalAppSpacing.current // Obtenemos el objeto spacing
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = spacing.large)
                    .padding(spacing.medium)
                    .semantics(mergeDescendants = true) {
                        // Propiedades semánticas a nivel del contenedor si son necesarias
                    },
            horizontalArrangement = Arrangement.spacedBy(spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter =
                    LocalAppIcons.current.vehicle.painter(),
                contentDescription = null,
                tint = LocalAppColors.current.contentBase
            )

            TertiaryText(
                text = "${item.brand} ${item.model} ${item.licensePlate}",
                color = LocalAppColors.current.contentBase,
                modifier = Modifier.weight(1f)
            )

            // Solo se puede marcar como favorito un vehículo que aún no lo es
            val enabled = !item.favourite
            // Only the 24 dp icon takes the tap, not the whole row. When the vehicle is already a
            // favourite, clickable is disabled, so the tap falls through to nothing.
            val favouriteModifier =
                Modifier
                    .size(24.dp)
                    .composed {
                        // A fresh VehicleActionLambda is built for this vehicle and callback, so
                        // the tap always reports the item currently shown.
                        clickable(
                            enabled = enabled,
                            onClick = VehicleActionLambda(item, onSetAsFavouriteVehicle)
                        )
                    }
            Icon(
                painter =
                    if (item.favourite) {
                        LocalAppIcons.current.favouriteOn
                    } else {
                        LocalAppIcons.current.favouriteOff
                    }.painter(),
                contentDescription = null,
                modifier = favouriteModifier,
                tint = LocalAppColors.current.contentBase
            )
        }
    }
}

/**
 * Contenido de la lista de vehículos: sección informativa y LazyColumn con ítems.
 *
 * Incluye un encabezado, mensaje de apoyo y la lista de vehículos
 * con soporte para eliminación por swipe, seguida del ítem para añadir un vehículo.
 */
@Composable
fun VehicleList(
    list: List<UserVehicle>,
    onClickVehicle: (Long) -> Unit,
    onClickAdd: () -> Unit,
    onDeleteMethod: (UserVehicle) -> Unit,
    onSetAsFavouriteVehicle: (UserVehicle) -> Unit
) {
    val spacing = LocalAppSpacing.current // Obtenemos el objeto spacing
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    spacing.medium,
                    spacing.small,
                    spacing.medium,
                    spacing.medium
                ),
        horizontalAlignment =
            Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        OverlineText(stringResource(R.string.vehicles_list_header))
        FixedSpacer(spacing.medium)
        LabelText(text = stringResource(R.string.vehicles_list_description))
        FixedSpacer(spacing.medium)
        LazyColumn {
            // The list items use no key, so rows are tracked by their position. When a vehicle is
            // removed, the row state after it moves to the next vehicle.
            items(list) { vehicle ->
                SwipeToDeleteVehicle(vehicle, onClickVehicle, onDeleteMethod, onSetAsFavouriteVehicle)
            }

            // The add item always comes last, even when the list is empty. That way a user with no
            // vehicles can still add one.
            item {
                VehicleActionButton {
                    onClickAdd.invoke()
                }
            }
        }
    }
}

/**
 * Pantalla de listado de vehículos del usuario.
 *
 * Permite eliminar vehículos mediante un [TwoButtonAlertDialog] de confirmación.
 *
 * @param upReference Indica la dirección de la navegación hacia atrás.
 * @param move2UpdateVehicle Navegación a la pantalla de edición de un vehículo.
 * @param move2AddVehicle Navegación a la pantalla de creación de un vehículo.
 * @param onGoToHome Función invocada para volver a la pantalla de inicio.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleScreen(
    upReference: () -> Unit,
    move2UpdateVehicle: NavigateToModifierVehicleLambda,
    move2AddVehicle: NavigateToAddVehicleLambda,
    onGoToHome: NavigateToHome
) {
    // The view model comes from Koin and is scoped to this screen, so the state survives
    // recomposition.
    val viewModel = koinViewModel<VehicleListViewModel>()
    val state = viewModel.state.collectAsState()
    // The pending action lives outside the sheet, so the dialog is drawn above the sheet content
    // rather than inside it.
    val action = remember { mutableStateOf<VehicleAction>(VehicleAction.None) }

    menuSheetContent(
        title = stringResource(R.string.vehicles_list_title),
        onFirstAction = upReference
    ) {
        VehicleListContent(
            move2UpdateVehicle,
            move2AddVehicle,
            onGoToHome,
            state,
            viewModel,
            action
        )(it)
    }

    // A dialog appears only while a DeleteVehicle action is pending. Going back to NoAction
    // removes it.
    when (val value = action.value) {
        is VehicleAction.DeleteVehicle -> {
            TwoButtonAlertDialog(
                title = stringResource(R.string.dialog_delete_vehicle_title),
                message = stringResource(R.string.dialog_delete_vehicle_text),
                primaryText = stringResource(R.string.all_action_delete),
                onDismiss = remember { SetNoneStateLambda(action) },
                onPrimaryButtonClick = ConfirmDeleteLambda(value, viewModel, action),
                onSecondaryButtonClick = remember { SetIdleStateLambda(action) }
            )
        }

        is VehicleAction.None -> {
            // No hay diálogo que mostrar cuando no hay interacción
        }
    }
}
