package app.campaign.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * A failed load of the home's campaigns (written from its caller, campaignResourceHandler): the banners' loading ends when
 * [ended] (the row keeps the banners it shows).
 */
class InitErrorHandler(private val ended: Boolean, private val viewModel: ResourceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateState { it.copy(isLoadingBanners = !ended) }
}
