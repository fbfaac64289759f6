package app.repository

import app.di.AppComponent
import com.ixtabex.carpet.CarpetApplication
import kotlinx.coroutines.launch

/**
 * The adoption a sign-in's result asks for (needAdoption, a new user): it is completed on the
 * server, then the new user's greeting plays (NewUserGreetingSuspend). Runs in the chat
 * repository's scope, so it outlives the login screen that handled the result.
 */
fun AccountRepository.completeAdoption(result: SuccessResult) {
    if (!result.needAdoption) return
    val chat = ((context.applicationContext as CarpetApplication).generatedComponent() as AppComponent).chatRepositoryProvider.get()
    chat.scope.launch {
        if (completeAdoption()) chat.newUserGreetingSuspend()
    }
}
