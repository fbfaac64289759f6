package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.CancellationException
import logging.Logger2

suspend fun MainViewModel.startEnergyMonitor(scope: CoroutineScope) {
    // A newer energy value cancels an onEnergyUpdated call still running.
    energyRepo.account.collectLatest { energy ->
        // The account is fetched again when the next hourly recovery is due.
        val next = energy?.nextRecoveryAt?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }
        if (next != null) {
            delay(maxOf(next - System.currentTimeMillis(), 1000L))
            refreshEnergy()
        }
    }
}

suspend fun MainViewModel.refreshEnergy() {
    // Failures other than cancellation are only logged, so callers never see an error.
    runCatching { energyRepo.refreshAccount() }
        .onFailure { error ->
            if (error is CancellationException) throw error
            Logger2.error("[MainViewModel] Failed to refresh energy.", error)
        }
}
