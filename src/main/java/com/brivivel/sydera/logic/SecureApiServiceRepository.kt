/*
 * Fetches Base64-encoded JSON files from the secure API (dynamic settings, operator feed, mobile
 * pages and FAQ), decodes them and caches the results in the database provider or in CachePrefs.
 * applyDynamicSettings drives the blocking path: reading dynamicSettings performs the call, then
 * the forbidden version codes, contact form URL, closure reasons and offline timeout are copied
 * into fields that the getters read afterwards, and the operator feed is fetched last. Those
 * blocking paths use Retrofit's synchronous execute, while the pages and FAQ feeds are returned as
 * Observables subscribed on the io scheduler.
 */
package com.brivivel.sydera.logic

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.brivivel.core.model.preferences.CachePrefs
import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.opco.OpcoItem
import com.brivivel.sydera.model.secureapi.FaqResponse
import com.brivivel.sydera.model.secureapi.GetMobileSecureFileContentQuery
import com.brivivel.sydera.model.secureapi.GetMobileSecureFileContentRequest
import com.brivivel.sydera.model.secureapi.GetMobileSecureFileContentResponse
import com.brivivel.sydera.model.secureapi.Header
import com.brivivel.sydera.model.secureapi.MobilePagesFeedObject
import com.brivivel.sydera.model.secureapi.MobilePagesFeedResponse
import com.brivivel.sydera.service.SecureApiService
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import io.reactivex.Observable
import retrofit2.Call
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@ApplicationScope
class SecureApiServiceRepository(
  private val context: Context,
  private val secureApiService: SecureApiService,
  private val databaseManager: DatabaseProvider,
  private val cachePrefs: CachePrefs,
  private val json: Json) {

  /**
   * Passed as the first argument of every DynamicSettingsResponse built here.
   */
  private val appName: String = context.getString(R.string.app_name)
  /**
   * Filled with addAll on each applyDynamicSettings run and never cleared in this class, so codes
   * from earlier runs stay.
   */
  private val forbiddenVersionCodes = arrayListOf<String>()
  private var appContactFormUrl: String? = null

  var dynamicSettingsResponse: DynamicSettingsResponse? = null
    private set
  /**
   * Zero means not loaded yet; getOfflineTimeoutInSeconds then falls back to the preferences.
   */
  private var offlineTimeoutSeconds: Long = 0
  private val accountClosureReasons = arrayListOf<String>()

  private fun getDefaultClosureReasons(): List<String> {
    return listOf(*context.resources.getStringArray(R.array.reasons_for_closing_your_account))
  }

  /**
   * Returns a fresh list each time, using the resource array until applyDynamicSettings has stored
   * server reasons.
   */
  fun getAccountClosureReasons(): List<String> {
    return ArrayList<String>().apply {
      if (accountClosureReasons.isEmpty()) {
        addAll(getDefaultClosureReasons())
      } else {
        addAll(accountClosureReasons)
      }
    }
  }

  /**
   * An empty server list is replaced by the resource array, so accountClosureReasons is never left
   * empty after a settings run.
   */
  private fun withDefaultClosureReasons(reasons: List<String>): List<String> {
    val closureReasonsCollection = ArrayList<String>()
    if (reasons.isEmpty()) {
      closureReasonsCollection.addAll(getDefaultClosureReasons())
    } else {
      closureReasonsCollection.addAll(reasons)
    }
    return closureReasonsCollection
  }

  /**
   * Empty string until applyDynamicSettings stores a URL, or when the settings give none.
   */
  fun getAppContactFormUrl() = appContactFormUrl ?: ""

  /**
   * Updates memory and preferences together, so the value survives a restart.
   */
  private fun saveOfflineTimeout(offlineTimeoutSeconds: Long) {
    this.offlineTimeoutSeconds = offlineTimeoutSeconds
    cachePrefs.offlineTimeoutInSeconds().put(offlineTimeoutSeconds)
  }

  /**
   * Example: memory 0 and preferences 0 gives 28800 seconds (8 hours); the fallback is not stored,
   * so the next call reads the preferences again.
   */
  fun getOfflineTimeoutInSeconds(): Long {
    if (offlineTimeoutSeconds == 0L) {
      offlineTimeoutSeconds = cachePrefs.offlineTimeoutInSeconds().getOr(0)
    }

    if (offlineTimeoutSeconds == 0L) {
      return 28800L
    }

    return offlineTimeoutSeconds
  }

  /**
   * Example: a 28800 s timeout adds 28,800,000 ms to the last online time; last online at T and
   * now T+10,000,000 ms leaves 18,800,000 ms, and a passed deadline is clamped to 0.
   */
  fun getOfflineDelayAfterLastTimeWasOnlineInMillis(): Long {
    val offlineDelayInMillis = getOfflineTimeoutInSeconds() * 1000 +
      cachePrefs.lastTimeWasOnlineInMillis().getOr(28800000L) - System.currentTimeMillis()
    return maxOf(offlineDelayInMillis.toDouble(), 0.0).toLong()
  }

  /**
   * Changes only the in-memory value, not the preferences, unlike saveOfflineTimeout.
   */
  fun setOfflineTimeoutInSeconds(offlineTimeoutInSeconds: Long) {
    offlineTimeoutSeconds = offlineTimeoutInSeconds
  }

  /**
   * True only when the code "695" was received in the settings and the is_bsth_app resource flag
   * is set.
   */
  val isNeedAppUpdate: Boolean
    get() = (forbiddenVersionCodes.isNotEmpty()
      && forbiddenVersionCodes.contains("695")
      && context.resources.getBoolean(R.bool.is_bsth_app)
    )

  fun applyDynamicSettings(context: Context): Boolean {
    var needUpdateNavigationMenu = false
    try {
      // Reading this property makes a network call each time, and it may throw IOException.
      val dynamicSettings = dynamicSettings
      if (dynamicSettings != null) {
        forbiddenVersionCodes.addAll(dynamicSettings.getForbiddenVersionCodes())
        appContactFormUrl = dynamicSettings.getAppContactFormUrl(context.getString(R.string.pref_app_contact_form_url_displayed))
        accountClosureReasons.clear()
        accountClosureReasons.addAll(withDefaultClosureReasons(dynamicSettings.getAccountClosureReasonsValue()))
        // A missing interval leaves the stored timeout as it was.
        val timeoutInterval = dynamicSettings.getTimeoutInterval()
        if (timeoutInterval != null) {
          saveOfflineTimeout(timeoutInterval.toLong())
        }
        // The operator feed is fetched only after the settings succeed; true means it was stored,
        // which triggers the runtime save.
        needUpdateNavigationMenu = getOpcofeed()
        if (needUpdateNavigationMenu) {
          SCApplication.getInstance().saveDynamicSettingsRunTime()
        }

        val needUpdate = context.resources.getBoolean(R.bool.is_bsth_app)
        // A disallowed version returns the is_bsth_app flag and skips the reset below.
        if (!dynamicSettings.isCurrentVersionAllowed(context)) {
          return needUpdate
        }
      }

      // Reached when the settings are null or the version is allowed, so the method returns false
      // whatever getOpcofeed returned.
      needUpdateNavigationMenu = false
    } catch (e: Exception) {
      CrashlyticsLogger.logException(e)
      needUpdateNavigationMenu = false
    }
    return needUpdateNavigationMenu
  }

  val dynamicSettings: DynamicSettingsResponse?
    @Throws(IOException::class)
    get() {
      // Get the query object
      val query = GetMobileSecureFileContentQuery(
        getMobileSecureFileContentRequest = GetMobileSecureFileContentRequest(
          fileName = "dynamicsettingsfeed.json",
          fetchContent = true,
          header = Header()
        )
      )

      // Make a service call
      val getMobileSecureFileContent = secureApiService.getMobileSecureFileContent(query)

      // Retrofit gives a null body for unsuccessful responses, which leads to the null return
      // below and leaves the previous dynamicSettingsResponse in place.
      val fileContentResponse: GetMobileSecureFileContentResponse? = getMobileSecureFileContent.execute().body()

      if (fileContentResponse != null) {
        val content = String(Base64.decode(fileContentResponse.fileContent, Base64.NO_WRAP))
        Timber.d("getDynamicSettings: %s", content)
        // The content must be a JSON array of settings parts; a parse error propagates to the
        // caller.
        val dynamicSettingsParts = json.decodeFromString(
          ListSerializer(DynamicSettingsResponse.DynamicSettingsResponsePart.serializer()), content)
        Timber.d("getDynamicSettings: %s", dynamicSettingsParts)
        val response = DynamicSettingsResponse(appName, dynamicSettingsParts.toTypedArray())
        this.dynamicSettingsResponse = response
        databaseManager.dynamicSettingsResponse = response

        // save the response into database
        val rawResponse = databaseManager.storeValueToString(this.dynamicSettingsResponse)
        // The serialized copy is stored under the fixed key only when it is not empty.
        if (!TextUtils.isEmpty(rawResponse)) {
          databaseManager.setStringKeyValue("ou2i3u4o2u", rawResponse)
        }
        return this.dynamicSettingsResponse
      }

      return null
    }

  /**
   * Only IOException from the call is caught here; decoding or parse errors reach the caller, and
   * a null body returns false without touching the database.
   */
  fun getOpcofeed(): Boolean {
    val getMobileSecureFileContentQuery = GetMobileSecureFileContentQuery(
      GetMobileSecureFileContentRequest(
        fileName = "opcofeed.json",
        fetchContent = true,
        header = Header()
      )
    )

    val getMobileSecureFileContent: Call<GetMobileSecureFileContentResponse> = secureApiService.getMobileSecureFileContent(
      getMobileSecureFileContentQuery
    )

    var response: GetMobileSecureFileContentResponse? = null
    try {
      response = getMobileSecureFileContent.execute().body()
    } catch (e: IOException) {
      CrashlyticsLogger.logException(e)
    }
    if (response != null) {
      val content = String(Base64.decode(response.fileContent, Base64.NO_WRAP))
      Timber.i("getOpcofeed: %s", content)
      val opcoItems = json.decodeFromString(ListSerializer(OpcoItem.serializer()), content)
      Timber.i("getOpcofeed: %s", opcoItems)

      // save the response into database
      databaseManager.updateOpcoItems(true, opcoItems)
      Timber.v("Downloading opco feed success")
      return true
    }
    return false
  }

  /**
   * Each subscription makes its own call, then decodes, parses, caches and emits one response;
   * unlike faq there is no fallback, so errors reach the subscriber.
   */
  fun getMobilePagesFeedURL(): Observable<MobilePagesFeedResponse> {
    // Get the query object
    val query = GetMobileSecureFileContentQuery(
      getMobileSecureFileContentRequest = GetMobileSecureFileContentRequest(
        fileName = "mobilepagesfeed.json",
        fetchContent = true,
        header = Header()
      )
    )
    val call = secureApiService.observeMobileSecureFileContent(query)
    return call.subscribeOn(Schedulers.io()).flatMap {
      val rawResponse = it.fileContent
      val decodedContent = String(Base64.decode(rawResponse, Base64.NO_WRAP))
      val termsAndConditionsItems = json.decodeFromString(
        ListSerializer(MobilePagesFeedObject.serializer()), decodedContent)
      Timber.i("getTerms: %s", decodedContent)
      val termsAndConditionsResponse = MobilePagesFeedResponse(termsAndConditionsItems)
      // cache the response in the preferences
      saveTermsAndConditions(termsAndConditionsResponse)
      return@flatMap Observable.just(termsAndConditionsResponse)
    }
  }

  /**
   * Fetches the FAQ feed; the item list is cached, and the cached list answers when the fetch fails.
   */
  val faq: Observable<FaqResponse>
    get() {
      val query = GetMobileSecureFileContentQuery(
        getMobileSecureFileContentRequest = GetMobileSecureFileContentRequest(
          fileName = "faqfeed.json",
          fetchContent = true,
          header = Header()
        )
      )
      val objectMapper = ObjectMapper()
      // Jackson is used here instead of kotlinx Json, and listType describes a List of
      // FaqResponseObj for readValue.
      val listType = objectMapper.typeFactory.constructCollectionType(List::class.java, FaqResponse.FaqResponseObj::class.java)
      return secureApiService.observeMobileSecureFileContent(query).subscribeOn(Schedulers.io()).map {
        val decodedContent = String(Base64.decode(it.fileContent, Base64.NO_WRAP))
        val faqResponse = FaqResponse()
        faqResponse.faqResponseObj = objectMapper.readValue<List<FaqResponse.FaqResponseObj>>(decodedContent, listType)
        // The decoded raw string is cached, not the parsed object, so the fallback parses it again
        // with the same type.
        cachePrefs.applicationFAQResponseObject().put(decodedContent)
        faqResponse
      }.onErrorResumeNext { error: Throwable ->
        val cached = cachePrefs.applicationFAQResponseObject().get()
        if (TextUtils.isEmpty(cached)) {
          Observable.error(error)
        } else {
          Observable.just(FaqResponse().apply { faqResponseObj = objectMapper.readValue<List<FaqResponse.FaqResponseObj>>(cached, listType) })
        }
      }
    }

  /**
   * Encodes only the pages list with the shared Json instance; a null response writes nothing, and
   * errors are logged instead of thrown.
   */
  private fun saveTermsAndConditions(termsAndConditionsResponse: MobilePagesFeedResponse?) {
    try {
      if (termsAndConditionsResponse != null) {
        val json = json
        val encodedResponse = json.encodeToString(
          ListSerializer(MobilePagesFeedObject.serializer()),
          termsAndConditionsResponse.pages)
        cachePrefs.applicaitonTermsAndConditionsObject().put(encodedResponse)
      }
    } catch (ex: Exception) {
      CrashlyticsLogger.logException(ex)
    }
  }

  companion object
}
