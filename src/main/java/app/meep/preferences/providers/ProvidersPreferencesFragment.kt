/*
 * Shows the user's transport providers grouped under category headers, each row with a coloured
 * sign-up status, and sends taps on a row to a native or web connection screen. The list is
 * reloaded on every resume and on the error view's retry, and a coroutine collecting the view
 * model's resources switches between progress, error and list. A tap does not navigate directly:
 * it posts a connect event to the view model's connectEvent, which this same fragment observes and
 * turns into a navigator call.
 */
package app.meep.preferences.providers

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import analytics.ScreenSetup
import app.meep.R
import app.meep.common.models.transport.stringResId
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.provider.Provider
import app.meep.domain.models.provider.SignUpStatus
import app.meep.preferences.databinding.FragmentProvidersPreferencesBinding
import app.meep.preferences.databinding.ItemProviderBinding
import app.meep.preferences.databinding.ItemProvidersHeaderBinding
import compat.getColorCompat
import extensions.getGreen
import extensions.getGrey
import extensions.getOrange
import viewutils.hide
import viewutils.show
import by.kirich1409.viewbindingdelegate.viewBinding
import helpers.observe
import helpers.setTextOrGone
import images.loadIcons
import kotlinx.coroutines.flow.collect
import navigation.ProviderNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.setUpScreen
import base.BaseFragment
import ui.HeaderListItem
import ui.headerListAdapter
import viewmodel.ProvidersViewModel

class ProvidersPreferencesFragment : BaseFragment(R.layout.fragment_providers_preferences) {

    private val navigator: ProviderNavigator by inject()
    private val binding by viewBinding(FragmentProvidersPreferencesBinding::bind)

    /**
     * The adapter is given inflaters for header and provider rows, transportFilterCategory from
     * each category and companyZoneId from each provider, and then one binder for header rows and
     * one for provider rows.
     */
    private val headerAdapter by headerListAdapter(
        ItemProvidersHeaderBinding::inflate,
        ItemProviderBinding::inflate,
        TransportFilterCategory::transportFilterCategory,
        Provider::companyZoneId,
        { category ->
            text.setText(category.stringResId)
        },
        { provider ->
            icon.loadIcons(provider.icons)
            providerName.text = provider.name
            // NONE is the only status that yields null here, and that null is what setTextOrGone
            // later receives for the status text.
            val statusText = when (provider.signUpStatus) {
                SignUpStatus.UNREGISTERED -> R.string.preferences_provider_status_unregistered
                SignUpStatus.REGISTERED -> R.string.preferences_provider_status_registered
                SignUpStatus.LOGGED_IN -> R.string.preferences_provider_status_logged_in
                SignUpStatus.PENDING_FORM_VALIDATION -> R.string.preferences_provider_status_pending_form_validation
                SignUpStatus.WAITING_FOR_CONFIRMATION -> R.string.preferences_provider_status_waiting_for_confirmation
                SignUpStatus.NONE -> null
                SignUpStatus.UNKNOWN -> R.string.preferences_provider_status_unknown
            }?.let { getString(it) }
            // Only WAITING_FOR_CONFIRMATION gets a subtext; every other status passes null to
            // tvSubText.
            val subText = (if (provider.signUpStatus == SignUpStatus.WAITING_FOR_CONFIRMATION) {
                R.string.preferences_provider_status_waiting_for_confirmation_subtext
            } else null)?.let { getString(it) }
            val context = root.context
            // This covers all seven statuses, so adding a SignUpStatus value means updating this
            // mapping and the text mapping above. NONE is given a transparent colour, which lines
            // up with its null text.
            val color = when (provider.signUpStatus) {
                SignUpStatus.WAITING_FOR_CONFIRMATION -> getOrange(context)
                SignUpStatus.LOGGED_IN -> getGreen(context)
                SignUpStatus.UNKNOWN,
                SignUpStatus.UNREGISTERED,
                SignUpStatus.REGISTERED,
                SignUpStatus.PENDING_FORM_VALIDATION -> getGrey(context)
                SignUpStatus.NONE -> getColorCompat(context, R.color.transparent)
            }
            signUpStatus.setTextOrGone(statusText)
            signUpStatus.setTextColor(color)
            tvSubText.setTextOrGone(subText)
            // A provider without a details screen gets no forward arrow, and its row is set
            // neither enabled nor clickable.
            val hasProviderInfo = provider.hasDetailsScreen
            ivForward.isVisible = hasProviderInfo
            root.run {
                isEnabled = hasProviderInfo
                isClickable = hasProviderInfo
            }
        }
    )

    private val viewModel by viewModel<ProvidersViewModel>()

    /**
     * Runs at construction, so the screen setup is applied before any lifecycle callback.
     */
    init {
        setUpScreen(this, ScreenSetup.DEFAULT)
    }

    private val analytics by inject<Analytics>()

    /**
     * Loading on every resume means sign-up statuses changed on a connection screen are shown
     * again when the user comes back here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.apply {
                setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
            }

            rvProviders.adapter = headerAdapter
            // Header rows are ignored. NATIVE sends the whole provider and WEBVIEW only its
            // companyZoneId; NOT_NEEDED and UNKNOWN post no event, yet the analytics event is
            // still tracked for them.
            headerAdapter.onItemClickListener = { item, _ ->
                if (item is HeaderListItem.ProviderItem) {
                    val provider = item.provider
                    val connectEvent = when (provider.connectImplementation) {
                        Provider.ConnectImplementation.NATIVE -> ProvidersViewModel.ConnectEvent.Native(provider)
                        Provider.ConnectImplementation.WEBVIEW -> ProvidersViewModel.ConnectEvent.Webview(provider.companyZoneId)
                        Provider.ConnectImplementation.NOT_NEEDED, Provider.ConnectImplementation.UNKNOWN -> null
                    }
                    connectEvent?.let(viewModel.connectEvent::postValue)
                    analytics.trackEvent("preferences_sc_provider_select", provider.name)
                }
            }

            // Retry uses the same load call as onResume, so the resources flow goes through its
            // states again.
            errorView.setOnButtonClickListener {
                viewModel.load()
            }

            // Collection runs only while the view is at least started; because it is launched
            // on the view's lifecycleScope, it ends when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.resources.collect { resource ->
                    progressBar.isVisible = resource is Resource.Loading
                    errorView.isVisible = resource is Resource.Failure
                    when (resource) {
                        is Resource.Success -> {
                            val data = resource.data
                            rvProviders.show()
                            headerAdapter.submitList(data)
                        }
                        is Resource.Failure -> {
                            val error = resource.error
                            rvProviders.hide()
                        }
                    }
                }
            }

            // Receives the events posted by the item click listener above, so a tap reaches the
            // navigator only after passing through the view model.
            observe(viewModel.connectEvent) {
                when (it) {
                    is ProvidersViewModel.ConnectEvent.Native -> {
                        navigator.openProviderConnection(requireContext(), it.provider)
                    }
                    is ProvidersViewModel.ConnectEvent.Webview -> {
                        navigator.openProviderWebView(requireContext(), it.companyZoneId)
                    }
                }
            }
        }
    }
}
