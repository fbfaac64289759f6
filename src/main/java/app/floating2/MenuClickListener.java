/*
 * Handles taps on the floating menu bar with one listener class that serves several buttons,
 * chosen by kind. Kinds 0 to 2 change the controller's visibleState expand flag, kind 3 starts a
 * call, kind 4 flips mute, and any other kind ends the call. It changes no views itself: it only
 * writes flags on the FloatingMenuController and its ChatRepository, which MenuUiUpdater turns
 * into views.
 */
package app.floating2;

import android.view.View;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;
import logging.Logger2;

import app.repository.ChatRepository;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Supplies the shared flags and the ChatRepository, which sits in the controller's field named
     * recordState.
     */
    public final FloatingMenuController menu;
    /**
     * Selects the branch in onClick; any value outside 0 to 4 takes the end-call branch.
     */
    public final int kind;

    public MenuClickListener(FloatingMenuController menu, int i) {
        this.kind = i;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Logger logger = Logger2.instance;
                FloatingMenuController floatingMenuController = this.menu;
                logger.log("[MenuBar] collapsedRow clicked → toggle expanded (was=" + floatingMenuController.visibleState.getValue() + ")");
                MutableStateFlow mutableState = floatingMenuController.visibleState;
                // Reads the current flag and writes its negation, so a tap on the collapsed row
                // expands a collapsed menu and collapses an expanded one; the Boolean cast throws
                // if the flow holds null.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return;
            }
            case 1: {
                Logger2.instance.log("[MenuBar] collapseArrow clicked → collapse");
                MutableStateFlow mutableState = this.menu.visibleState;
                Boolean value = Boolean.FALSE;
                mutableState.getClass();
                // Kinds 1 and 2 write false whatever the current value, so tapping an already
                // collapsed menu leaves it collapsed.
                mutableState.setValue(value);
                return;
            }
            case 2: {
                Logger2.instance.log("[MenuBar] expandedPanel clicked → collapse");
                MutableStateFlow mutableState = this.menu.visibleState;
                Boolean value = Boolean.FALSE;
                mutableState.getClass();
                mutableState.setValue(value);
                return;
            }
            case 3: {
                FloatingMenuController floatingMenuController = this.menu;
                ChatRepository chatRepository = floatingMenuController.recordState;
                // Start the call right away when the microphone may be used, otherwise ask for it first
                if (ContextCompat.checkSelfPermission(floatingMenuController.context, "android.permission.RECORD_AUDIO") == 0) {
                    // A new call always starts unmuted, whatever mute state a previous call left
                    // behind.
                    chatRepository.setMuted(false);
                    chatRepository.setInCall(true);
                } else {
                    // Without the permission neither flag changes; settings receives TRUE instead.
                    floatingMenuController.settings.invoke(Boolean.TRUE);
                }
                return;
            }
            case 4: {
                FloatingMenuController floatingMenuController = this.menu;
                // cameraEnabledState is the flow MenuUiUpdater combines as the mute flag, so each
                // tap asks for the opposite of the mute state the menu currently shows.
                floatingMenuController.recordState.setMuted(!(Boolean) floatingMenuController.cameraEnabledState.getValue());
                return;
            }
            default: {
                ChatRepository chatRepository = this.menu.recordState;
                // Both flags are cleared before hangUp, so the repository is left unmuted and out
                // of call whatever state the call had.
                chatRepository.setInCall(false);
                chatRepository.setMuted(false);
                chatRepository.hangUp();
                return;
            }
        }
    }
}
