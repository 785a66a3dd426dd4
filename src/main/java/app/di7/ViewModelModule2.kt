package app.di7

import app.splash.start.StartViewModel
import modules.FactoryRegistrations

object ViewModelModule2 {
    val viewModelModule: Tl.a_2 =
        Yl.a_2.a(
            ViewModelModule2.ViewModelModuleDefinition.instance,
        )

    class ViewModelModuleDefinition : Function1<Tl.a_2, Unit> {
        override fun invoke(module: Tl.a_2) {
            // Registered as a Factory rather than a Singleton, so each lookup builds a fresh
            // StartViewModel.
            val def = ViewModelDefinition.instance
            val kind2 = Ql.c_2.Factory
            // No qualifier is used, so this is the only unqualified StartViewModel binding here.
            FactoryRegistrations.register(Ql.a_2(Wl.b_2.c, StartViewModel::class, null, def, kind2, emptyList()), module)
        }

        companion object {
            val instance: ViewModelModuleDefinition = ViewModelModuleDefinition()
        }
    }
}
