/*
 * Loads the signed-in user's personality profile, either by fetching the stored profile or by
 * first asking the server to settle one. Both paths read the current session token once and make
 * no network call when it is missing. A missing token, a response code other than 200, or missing
 * data all lead to the default state built by PersonalityStateMapper.
 */
package app.repository

import app.carpet.UserSessionStore
import app.network.dto.PersonalitySettleRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * type 0 fetches the stored profile; any other value settles first.
 */
internal class PersonalityLoader(private val repository: PersonalityStateMapper, private val type: Int) {
    suspend fun load(): PersonalityProfile {
        return when (type) {
            0 -> loadProfile()
            else -> loadInfo()
        }
    }

    private suspend fun loadProfile(): PersonalityProfile {
        // first() takes only the token's current value rather than waiting for later emissions.
        val userToken = UserSessionStore.observeUserToken(repository.context).first()
            ?: return PersonalityStateMapper.buildDefaultState(repository)
        return repository.client.api.getPersonalityProfile(authorization = userToken)
            .takeIf { it.code == 200 }
            ?.data
            ?.let { PersonalityStateMapper.toPersonalityState(repository, it) }
            ?: PersonalityStateMapper.buildDefaultState(repository)
    }

    private suspend fun loadInfo(): PersonalityProfile {
        val userToken = UserSessionStore.observeUserToken(repository.context).first()
            ?: return PersonalityStateMapper.buildDefaultState(repository)
        // An empty settle request is sent, and a successful response is mapped the same way as a
        // fetched profile.
        val settled = repository.client.api.settlePersonality(
            authorization = userToken,
            body = PersonalitySettleRequest()
        )
            .takeIf { it.code == 200 }
            ?.data
            ?.let { PersonalityStateMapper.toPersonalityState(repository, it) }
        // Fall back to the stored profile when settling gave no usable result
        return settled ?: withContext(Dispatchers.IO) {
            // loadProfile reads the token again and can still end in the default state.
            loadProfile()
        }
    }
}
