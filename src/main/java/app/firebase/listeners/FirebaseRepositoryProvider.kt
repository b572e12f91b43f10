/*
 * Lazily creates one ForwardingRepository that wraps a DefaultRepository built from the given
 * context and the current SdkConfig, and returns that same object to every later caller.
 */
package app.firebase.listeners

import android.content.Context
import fcm.push.token.storage.ForwardingRepository
import com.moengage.core.SdkConfig
import fcm.push.token.storage.DefaultRepository

internal class FirebaseRepositoryProvider {
    companion object {
        val instance: FirebaseRepositoryProvider? = null
        private var repository: ForwardingRepository? = null
        private val lock: Any = Any()

        @JvmStatic
        fun getRepository(context: Context): ForwardingRepository {
            // Checked again inside the lock so that two threads arriving together build it only
            // once; contexts passed after creation are ignored.
            if (repository == null) {
                synchronized(lock) {
                    if (repository == null) {
                        val localRepository: DefaultRepository =
                            DefaultRepository(context, SdkConfig.getConfig())
                        repository = ForwardingRepository(localRepository)
                    }
                }
            }
            return repository as ForwardingRepository
        }
    }
}
