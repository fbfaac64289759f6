/*
 * Fetches daily check-in data for the signed-in user from the shop API and maps it into app-side
 * models. invoke picks the call by mode: 0 claims today's reward and returns a DailyCheckinClaim
 * that wraps a fresh snapshot plus the claimed day and reward; any other value only reads status
 * and returns a DailyCheckinSnapshot. Both paths take the first emitted user token and return null
 * when it is absent, and they also return null unless the response code is 200 and data is
 * non-null.
 */
package app.repository

import app.carpet.UserSessionStore
import kotlinx.coroutines.flow.first

internal class DailyCheckinLambda(
    private val repository: ShopClientHolder,
    private val mode: Int
) {
    suspend operator fun invoke(): Any? {
        // Any mode other than 0, such as 1 or -1, reads status, so callers cast the Any? result
        // according to the mode they passed.
        return when (mode) {
            0 -> claim()
            else -> status()
        }
    }

    private suspend fun claim(): DailyCheckinClaim? {
        val token = UserSessionStore.observeUserToken(repository.context).first() ?: return null
        val response = repository.client.api.claimDailyCheckin(token)
        val data = if (response.code == 200) response.data else null
        val payload = data ?: return null
        val snapshot = DailyCheckinSnapshot(
            payload.days.mapTo(ArrayList<Any?>()) { raw -> val item = raw as app.network.dto.DailyCheckinDayResponse
                DailyCheckinDay(
                    item.day,
                    item.rewardDiamonds,
                    item.claimed,
                    item.claimable
                )
            },
            payload.todayClaimed,
            payload.currentDay,
            payload.totalReward,
            payload.diamondBalance,
            payload.cycleCompleted,
            payload.todayDate,
            payload.cycleStartDate,
            payload.nextClaimAt
        )
        return DailyCheckinClaim(
            snapshot,
            payload.claimedDay,
            payload.rewardDiamonds
        )
    }

    private suspend fun status(): DailyCheckinSnapshot? {
        val token = UserSessionStore.observeUserToken(repository.context).first() ?: return null
        val response = repository.client.api.getDailyCheckinStatus(token)
        val data = if (response.code == 200) response.data else null
        val payload = data ?: return null
        return DailyCheckinSnapshot(
            payload.days.mapTo(ArrayList<Any?>()) { raw -> val item = raw as app.network.dto.DailyCheckinDayResponse
                DailyCheckinDay(
                    item.day,
                    item.rewardDiamonds,
                    item.claimed,
                    item.claimable
                )
            },
            payload.todayClaimed,
            payload.currentDay,
            payload.totalReward,
            payload.diamondBalance,
            payload.cycleCompleted,
            payload.todayDate,
            payload.cycleStartDate,
            payload.nextClaimAt
        )
    }
}
