/*
 * Implements UserSessionStore from values fixed at construction. Most getters return one stored
 * string or number. getToken, getEmail and isVerified derive their result from those values. The
 * two suspend methods hand off to the SyncSource, so they are the only results that can change
 * after construction.
 */
package auth

import app.auth.UserSessionStore
import datasource.SyncSource

class AppBuildInfo(
    appVersion: String,
    androidBaseUrl: String,
    androidSdk: String,
    bannerUrl: String,
    deviceId: String,
    minVersion: String,
    buildName: String,
    isLatestBuild: String,
    channel: Long,
    androidSdkVersion: Long,
    versionName: Int,
    osVersion: String,
    cdnHost: SyncSource,
) : UserSessionStore {
    private val androidBaseUrl: String = androidBaseUrl
    private val androidSdk: String = androidSdk
    private val bannerUrl: String = bannerUrl
    private val deviceId: String = deviceId
    private val getMinVersion: String = minVersion
    private val buildName1: String = buildName
    private val isLatestBuild1: String = isLatestBuild
    private val getChannel: Long = channel
    private val getAndroidSdk: Long = androidSdkVersion
    private val getVersionName: Int = versionName
    private val getCdnHost: SyncSource = cdnHost

    /**
     * Built once from two constructor strings. For example, "3.1" and "13" give "3.1/Android/13".
     * osVersion is not kept anywhere else.
     */
    private val getAppName: String = appVersion + "/Android/" + osVersion

    override fun getToken(): String = getAppName

    override suspend fun fetchPage(i: Int) {
        // Passes the page index through unchanged; nothing is cached here.
        getCdnHost.loadItems(i)
    }

    override fun getName(): String = buildName1

    /**
     * Every dot becomes a dash, so "1.2.3" yields "android-1-2-3".
     */
    override fun getEmail(): String = "android-" + isLatestBuild1.replace(".", "-")

    override fun getCount(): Int = getVersionName

    override suspend fun loadProfile(): Any? = getCdnHost.fetchLatest()

    /**
     * True only when the two Long values are exactly equal.
     */
    override fun isVerified(): Boolean = getChannel == getAndroidSdk

    override fun getPhone(): String = bannerUrl

    override fun getCountry(): String = androidSdk

    override fun getLanguage(): String = deviceId

    override fun getAvatarUrl(): String = getMinVersion

    override fun getDisplayName(): String = androidBaseUrl
}
