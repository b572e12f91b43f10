package app.firebase.listeners

import android.content.Context
import com.moengage.firebase.internal.repository.FirebaseRepository
import core.SdkConfig
import fcm.push.token.storage.DefaultRepository

internal class FirebaseRepositoryProvider {
    companion object {
        /**
         * Always null; nothing in this class assigns it.
         */
        val instance: FirebaseRepositoryProvider? = null
        private var repository: FirebaseRepository? = null
        private val lock: Any = Any()

        @JvmStatic
        fun getRepository(context: Context): FirebaseRepository {
            // Double-checked creation: the unlocked check skips the lock once a repository exists,
            // and the second check inside the lock stops two threads from both building one.
            if (repository == null) {
                synchronized(lock) {
                    if (repository == null) {
                        val localRepository: DefaultRepository =
                            DefaultRepository(context, SdkConfig.getConfig())
                        repository = FirebaseRepository(localRepository)
                    }
                }
            }
            // Non-null here, because the branch above assigns repository before any return when it
            // was null.
            return repository as FirebaseRepository
        }
    }
}
