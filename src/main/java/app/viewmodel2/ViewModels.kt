/*
 * Exposes a Koin module that registers four view models, each built by its own factory object,
 * with the module body given as a Function1 object.
 */
package app.viewmodel2

import app.parking.vehicles.AddVehicleViewModel
import app.parking.vehicles.VehicleListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import parking3.ParkingViewModel
import talrarex.ParkingInfoViewModel

/**
 * module() creates a Module and runs ViewModelsModule against it when this property is
 * initialized.
 */
val viewModelModule: Module = module(moduleDeclaration = ViewModelsModule)

private object ViewModelsModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel<AddVehicleViewModel>(definition = ViewModelFactoryOperator)
        module.viewModel<VehicleListViewModel>(definition = ViewModelFactoryAccount)
        module.viewModel<ParkingInfoViewModel>(definition = ViewModelFactoryLocation)
        module.viewModel<ParkingViewModel>(definition = ViewModelFactoryReserve)
    }
}
