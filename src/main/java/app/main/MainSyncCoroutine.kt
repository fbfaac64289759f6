/*
 * Keeps the main screens in step with their state flows. syncDecorations binds the model
 * controller, then loads the outfit that fits the current dress state and tab. syncMainShell binds
 * the chat controller, clears preparedModel, and passes each distinct room-state, busy and
 * reveal-generation triple to one reveal handler. refreshPersonality sets a loading flag, loads
 * the profile on IO and publishes it.
 */
package app.main

import com.ixtabex.carpet.ui.MainActivity
import com.ixtabex.carpet.ui.MainShellActivity
import app.repository.DressModelConfig
import app.repository.PersonalityProfile
import app.repository.PersonalityUiState
import app.binding.HomeScreenBinding as ActivityMainBinding
import app.repository.DressCatalog
import app.repository.PersonalityLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import logging.Logger2
import java.util.concurrent.CancellationException

suspend fun MainActivity.syncDecorations(active: Boolean) {
    if (!active) return
    (getBinding() as ActivityMainBinding).live2dView.setUserModel(modelController)

    coroutineScope.join()
    val dress = getViewModel().dressState
    val tabState = currentTabState
    // combine emits once both flows have a value and again whenever either changes.
    // distinctUntilChanged then stops an unchanged config from being reloaded.
    val finalInfos = combine(dress, tabState) { d, tab ->
        // A selected outfit is previewed on the dress page; elsewhere the equipped one shows.
        if (tab == MainTab.DRESS) d.resolveOutfit() else DressCatalog.findOutfitModel(d.assets)
    }.distinctUntilChanged()
    // collectLatest cancels a load still running when a newer config arrives.
    finalInfos.collectLatest { config ->
        loadDressModelConfig(config)
    }
}

suspend fun MainShellActivity.syncMainShell(active: Boolean) {
    if (!active) return
    getLive2dView().setController(chatController)

    preparedModel = null
    // The handler is built once from this ref, so every tick reads and updates the same value,
    // which starts at -1.
    val lastReportContext = Ref.LongRef()
    lastReportContext.element = -1L

    val partialInfos = combine(
        getRoomViewModel().uiState,
        busyState,
        revealGeneration
    ) { current, busy, gen ->
        Triple(current, busy, gen)
    }.distinctUntilChanged()

    val handleTick = createRevealHandler(lastReportContext)
    coroutineScope {
        partialInfos.collect { data -> handleTick(data) }
    }
}

suspend fun MainViewModel.refreshPersonality(requestActive: Boolean) {
    val current = this.personalityRepo
    val stateFlow = this.personalityState

    try {
        // Mark as loading while keeping the last known profile.
        stateFlow.update { PersonalityUiState(true, it.profile) }
        // requestActive only selects 1 or 0 as the loader's second argument.
        val profile: PersonalityProfile = if (requestActive) {
            withContext(Dispatchers.IO) { PersonalityLoader(current, 1).load() }
        } else {
            withContext(Dispatchers.IO) { PersonalityLoader(current, 0).load() }
        }
        stateFlow.update { PersonalityUiState(false, profile) }
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (error: Exception) {
        Logger2.error("[MainViewModel] Failed to refresh personality profile.", error)
        // A failed load clears the loading flag and keeps the previous profile.
        stateFlow.update { PersonalityUiState(false, it.profile) }
    }
}
