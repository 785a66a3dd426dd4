package app.meep.actions

import androidx.annotation.StringRes
import app.meep.R
import app.meep.common.models.ImageUI

/**
 * Onboarding content: the slides shown in a pager, how large they are laid out, the title and whether it can be closed.
 */
data class OnboardingSlides(
    val slides: List<Slide>,
    val layout: Layout = Layout.Large,
    @StringRes val titleRes: Int = R.string.app_name,
    val canBeClosed: Boolean = true,
) {
    enum class Layout { Large, Small }

    /** One page of the onboarding; its [key] names it in tracking. */
    data class Slide(
        val kind: Kind,
        val key: String,
        @StringRes val title: Int,
        @StringRes val description: Int,
        val image: ImageUI.Drawable? = null,
    ) {
        /** A slide given no kind (the catalogs' call): its image and texts, and the button on to the next slide. */
        constructor(key: String, @StringRes title: Int, @StringRes description: Int, image: ImageUI.Drawable?) :
            this(Kind.Last, key, title, description, image)

        val name: String get() = key

        val screenName: String get() = key

        sealed interface Kind {
            val showsPagerIndicator: Boolean

            /** A slide with a primary button that runs [navigationAction] and an optional "later" button. */
            data class Regular(
                val navigationAction: NavigationAction,
                @StringRes val primaryButtonText: Int,
                @StringRes val secondaryButtonText: Int? = null,
            ) : Kind {
                override val showsPagerIndicator: Boolean get() = true
            }

            /** The closing slide, with the finish button and no pager indicator. */
            data object Last : Kind {
                override val showsPagerIndicator: Boolean get() = false
            }
        }
    }

    sealed interface NavigationAction {
        data object Subscribe : NavigationAction

        /** An action the hosting screen handles itself (e.g. adding a card). */
        data object Custom : NavigationAction
    }
}
