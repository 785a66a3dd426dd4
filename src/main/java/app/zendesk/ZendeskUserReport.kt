/*
 * Sets up the Zendesk SDK for the current user and opens its help center. onLoading runs on a
 * background coroutine: it picks the credentials pair by login state, then sets a JWT identity for
 * a synced signed-in user or an anonymous identity otherwise. onComplete switches back to the
 * logged-out pair with an anonymous identity. deliver opens the help center, with request forms
 * only when support is enabled. Dependencies come from Koin on first use, each resolved once under
 * a lock.
 */
package app.zendesk

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.auth.AuthRepository
import app.callbacks.EventListener
import app.settings.AppConfiguration
import app.contextcallback.ContextCallback
import app.meep.R
import zone2.RepositoryHolder
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.models.UserInfo
import app.meep.login.SessionRepositoryBinding
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.Dispatchers
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

data object ZendeskUserReport : EventListener, ContextCallback, KoinComponent {

    private val settings: Lazy<AppConfiguration> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val context: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val tokenProvider: Lazy<SessionRepositoryBinding> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get()
        }

    private val deviceInfo: Lazy<RepositoryHolder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get()
        }

    private val userRepository: Lazy<AuthRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get()
        }

    /**
     * Initializes Zendesk with the app id and client id for anonymous or identified users
     */
    private fun initZendesk(isLoggedOut: Boolean) {
        // true selects the first app id and client id pair, false the second; every init also uses
        // the shared base URL.
        val appId = if (isLoggedOut) {
            context.value.getString(R.string.zendesk_app_id1)
        } else {
            context.value.getString(R.string.zendesk_app_id2)
        }
        val clientId = if (isLoggedOut) {
            context.value.getString(R.string.zendesk_client_id1)
        } else {
            context.value.getString(R.string.zendesk_client_id2)
        }
        Zendesk.INSTANCE.init(
            context.value,
            context.value.getString(R.string.zendesk_base_url),
            appId,
            clientId
        )
    }

    /**
     * Update Zendesk with anonymous identity
     */
    private fun setAnonymousIdentity(isLoggedOut: Boolean) {
        AppLogger.debug("ZenDesk AnonymousIdentity set")
        // With isLoggedOut false, as onComplete passes, Zendesk is first re-initialized with the
        // logged-out pair. With true, as onLoading passes after its own init, the current setup is
        // kept.
        if (!isLoggedOut) {
            initZendesk(true)
        }
        val myIdentity: Identity =
            AnonymousIdentity.Builder().withNameIdentifier("Android User").build()
        Zendesk.INSTANCE.setIdentity(myIdentity)
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    // Configures Zendesk with the signed-in user's identity, or an anonymous one
    override fun onLoading() {
        // Runs on Dispatchers.IO, so all Zendesk setup here is asynchronous to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            val userResource = userRepository.value
            // let on the object itself only gives a block that return@let can leave early. user
            // ends as null when the user is logged out or when syncUser does not return Success.
            val user = let {
                if (!userRepository.value.isLoggedIn()) {
                    return@let null
                }
                // The user info is taken from the result of syncUser(); a non-Success result counts
                // as no user.
                val resource = userResource.syncUser()
                val userInfo = (if (resource is Resource.Success<*>) resource.data else null)
                        as UserInfo?
                (if (userInfo is UserInfo) userInfo else null)
            }
            // The logged-in pair is used only when a user was synced; a failed sync falls back to
            // the logged-out pair and an anonymous identity.
            initZendesk(user == null)
            if (user is UserInfo) {
                // emailVerified is passed as true so onMessage keeps the init just done. With no
                // stored token, onMessage builds an anonymous identity from name and email instead
                // of a JWT one.
                onMessage(
                    user.name,
                    user.email,
                    true,
                    tokenProvider.value.sessionRepository.getToken()?.token
                )
                return@launch
            }
            setAnonymousIdentity(true)
        }
    }

    override fun deliver(context: Context, categoryId: Long?) {
        // With support enabled, requests filed from articles carry fixed custom fields: a
        // localized string, the device ANDROID_ID, the platform name, device model, app version
        // name and SDK level. Otherwise articles open with no contact button.
        val activityConfig = let {
            if (settings.value.isSupportEnabled()) {
                return@let RequestActivity.builder()
                    .withCustomFields(
                        listOf(
                            CustomField(
                                360009089098L,
                                context.getString(R.string.zendesk_user_request_valor)
                            ),
                            CustomField(
                                1900003654313L,
                                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            ),
                            CustomField(1900001164573L, "Android"),
                            CustomField(360028225677L, Build.MODEL),
                            CustomField(
                                360028148018L,
                                context.packageManager.getPackageInfo(
                                    context.packageName,
                                    0
                                ).versionName
                            ),
                            CustomField(1900003708513L, Build.VERSION.SDK_INT.toString())
                        )
                    )
                    .config()
            }
            ViewArticleActivity.builder()
                .withContactUsButtonVisible(false)
                .config()
        }
        // Parsed with toLong, so a non-numeric resource throws NumberFormatException.
        val navigationCategoryId = context.getString(
            R.string.zenDesk_category_id
        ).toLong()

        val helpCenter = HelpCenterActivity.builder()
        // A given categoryId is used as a section id; the resource category is shown only when
        // categoryId is null.
        if (categoryId != null) {
            helpCenter.withArticlesForSectionIds(categoryId)
        } else helpCenter.withArticlesForCategoryIds(navigationCategoryId)

        // When support is off, the contact and conversation buttons are hidden on the help center
        // too, matching the article config.
        if (!settings.value.isSupportEnabled()) {
            helpCenter.withContactUsButtonVisible(false)
            helpCenter.withShowConversationsMenuButton(false)
        }
        // The article config built above applies to the articles opened from this help center.
        helpCenter.show(context, activityConfig)
    }

    override fun onComplete() {
        // false makes setAnonymousIdentity re-initialize with the logged-out pair before it sets
        // the anonymous identity.
        setAnonymousIdentity(false)
    }

    override fun onMessage(name: String?, email: String?, emailVerified: Boolean, jwt: String?) {
        // A non-null jwt wins; name and email are used only for the anonymous fallback, and either
        // may be null.
        val myIdentity: Identity = if (jwt != null)
            JwtIdentity(jwt)
        else AnonymousIdentity.Builder().withNameIdentifier(name)
            .withEmailIdentifier(email)
            .build()
        // Only an unverified email triggers a re-init: the logged-out pair for an anonymous
        // identity, the logged-in pair for a JWT one.
        if (!emailVerified) {
            initZendesk((myIdentity is AnonymousIdentity))
        }

        Zendesk.INSTANCE.setIdentity(myIdentity)
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}
