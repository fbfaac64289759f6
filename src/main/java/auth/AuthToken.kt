package auth

import android.content.Context
import app.carpet.UserSessionStore
import kotlinx.coroutines.flow.Flow

/** The signed-in user's token (null when logged out), as kept by the session store. */
fun authTokenFlow(context: Context): Flow<String?> = UserSessionStore.observeUserToken(context)
