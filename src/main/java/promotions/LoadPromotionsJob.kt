package promotions

import kotlinx.coroutines.CoroutineScope

/** The promotions list's reload (its retry): fetches the promotions again into the presenter's state. */
internal fun LoadPromotionsJob(presenter: PromotionsPresenter, @Suppress("UNUSED_PARAMETER") continuation: Any?): suspend CoroutineScope.() -> Unit =
    { presenter.load() }
