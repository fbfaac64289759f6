package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import logging.Logger2

suspend fun MainViewModel.startEnergyMonitor(scope: CoroutineScope) {
    // A newer energy value cancels an onEnergyUpdated call still running.
    energyRepository.energyUpdates.collectLatest { energy ->
        onEnergyUpdated(scope, energy)
    }
}

suspend fun MainViewModel.refreshEnergy() {
    // Failures are only logged, so callers never see an error.
    runCatching { energyRepository.fetchEnergy() }
        .onFailure { error ->
            Logger2.instance.error(error, "[MainViewModel] Failed to refresh energy.")
        }
}
