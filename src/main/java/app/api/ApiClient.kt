/*
 * Lazily builds and caches one Retrofit ApiService. Its OkHttp client carries a
 * DateTimeInterceptor, and it converts bodies with Gson.
 */
package app.api

import android.os.Handler
import android.os.Looper
import com.garnero.app.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the app. The base URL is a setting: BuildConfig.BASE_URL, unless the
 * system property "garnero.baseUrl" or [baseUrl] names another one.
 */
object ApiClient {
    private var api: ApiService? = null

    @JvmStatic
    var baseUrl: String = System.getProperty("garnero.baseUrl") ?: BuildConfig.BASE_URL
        set(value) {
            field = value
            // Dropping the cached service makes the next createApi() build one against the new
            // URL. Services already handed out keep the old URL.
            api = null
        }

    /**
     * Callbacks are posted to the main looper, so Callback implementations may update views
     * directly.
     */
    @JvmStatic
    fun createApi(): ApiService = api ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(DateTimeInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiService::class.java)
        .also { api = it }
}
