/*
 * Declares featureModule, a Koin module that AppBase's startKoin loads along with many others. A
 * factory definition builds a new instance on every lookup. A viewModel definition keeps one
 * instance per ViewModelStore owner, and the single definition keeps one instance for the whole
 * Koin context. Each get() is resolved by type from whichever loaded module declares that type, so
 * every type requested here must be declared somewhere in that module list.
 */
package app.di6

import account.DeleteAccountViewModel
import favourites.domain.FavouriteAddressSaver
import favourites.domain.FavouriteHolder
import favourites.domain.FavouriteNameSaver
import favourites.domain.FavouriteRemoveHolder
import favourites.domain.FavouriteSaver
import obnonix.FavouriteViewModel
import app.meep.login.UserPresenceProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.tracking.events.Tracker
import usecases.TokenRefreshUseCase
import app.holder2.ClientHolder
import app.lottery.ui.LotteryViewModel
import app.login.PhoneSignUpVerifyCodeUseCase
import app.login.SignUpPhoneUseCase
import app.login.SignUpUseCase
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserInfoField
import app.meep.domain.models.user.UserLoginInfo
import app.signup.phone.SignUpViewModel

val featureModule = module {

    factory {
        // The Boolean is looked up by its qualifier name as well as its type; if no Boolean is
        // declared under that name, building this view model throws.
        FavouriteViewModel(
                get<Boolean>(named("HasFavouriteFeature")),
                get<Tracker>(),
                get<UserPresenceProvider>(),
                get<FavouriteRemoveHolder>(),
                get<FavouriteHolder>(),
                get<FavouriteAddressSaver>(),
                get<FavouriteNameSaver>(),
                get<FavouriteSaver>()
        )
    }
    viewModel {
        DeleteAccountViewModel(get<TokenRefreshUseCase>())
    }
    // The personal-data permissions page's (app.nav.screens.ViewModelScreenLambda injects it with koinInject).
    factory { viewmodel.ScreenViewModel() }
    // The View-era web screens' trackers and the profile web page's session (FAQs, terms, ProfileWebViewActivity).
    factory { web.FaqTracker(get()) }
    factory { web.LegalTracker(get()) }
    factory { web.EventTracker(get()) }
    viewModel { app.common.profile.view.LogoutRepository(get(), get()) }
    viewModel {
        errors.ProfileViewModel(get<user.UserService>())
    }
    viewModel {
        LotteryViewModel(get<ClientHolder>(), get<UserPresenceProvider>())
    }
    // The sign-up's use cases and its view model (RegisterScreen's koinViewModel, with RegisterArgsKeyLambda's parameters).
    factory { SignUpUseCase(get()) }
    factory { SignUpPhoneUseCase(get()) }
    factory { PhoneSignUpVerifyCodeUseCase(get()) }
    factory { app.config.SignUpConfig(get()) }
    factory { configuration.GetAppConfigurationUseCaseImpl() }
    // One WalletRepository is shared by every class that injects it, until Koin stops.
    single { app.data.WalletRepository() }
    // The caller's four parameters are matched by position in this order, so passing them in a
    // different order breaks creation; the other seven arguments are resolved by type.
    viewModel { (identityCardTypes: Set<IdentityCardType>, hasResumeSession: Boolean, userInfoFields: Set<UserInfoField>, loginInfo: UserLoginInfo?) ->
        SignUpViewModel(identityCardTypes, hasResumeSession, userInfoFields, loginInfo, get(), get(), get(), get(), get(), get(), get())
    }
}
