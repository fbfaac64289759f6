package com.ixtabex.carpet.ui.module;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.unity3d.player.EmbeddedUnityPlayer;
import com.yimengai.bulu.R;

import java.util.LinkedHashSet;
import java.util.Set;

import app.binding.LayoutViews;
import app.room.RoomAiChatViewModel;
import app.room.RoomUiState;
import app.ui.AssetListAdapter;
import app.ui.BaseHomeFragment;
import app.ui.FragmentViewModelLambda;
import app.ui.FriendRequestAdapter;
import app.ui.HomeClickHandler;
import app.ui.HomeClickListener;
import app.ui.HomeEditorActionListener;
import app.ui.HomeFragmentSuspendKt;
import app.ui.HomeFragmentSupplier;
import app.ui.HomeResultCallback;
import app.ui.HomeSearchWatcher;
import app.ui.HostActivity;
import app.ui.PressToTalkListener;
import app.ui.RoomFriendAdapter;
import app.ui.RoomFriendMode;
import chatscreen.InputMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The home room (fragment_home): the Unity room of the shell activity with its controls, room AI
 * chat input (text, hold-to-talk, voice call), decorating, and the friend panel (friends,
 * requests, search, nearby and suggested users). The listeners live in app.ui (HomeClickListener,
 * HomeStateUpdate, PressToTalkListener, ...) and reach back into the fields and methods here.
 */
public final class HomeFragment extends BaseHomeFragment {
    /**
     * Room error texts already shown, so the same error is not toasted twice. The listeners touch
     * it first to make sure this class is initialised.
     */
    public static final Set<String> errorMessages = new LinkedHashSet<>();
    public static final Set<String> sharedSet = errorMessages;
    public static final Set<String> SHARED_SET = errorMessages;
    /** Fallback avatars for users without one; a user always gets the same one (by id hash). */
    public static final int[] avatarPresets = {R.drawable.default_avatar};
    public static final int[] AVATAR_PLACEHOLDERS = avatarPresets;

    /** The two lists of the friend panel. */
    public enum FriendTab {
        FRIENDS,
        REQUESTS
    }

    public LayoutViews binding;
    /** The Unity room player of the shell activity, taken over by startRoomSession. */
    public EmbeddedUnityPlayer unityPlayer;
    public boolean roomStarted;
    public final Lazy viewModelLazy;
    /** How far (px) a hold-to-talk press must move up to cancel: 120 dp. */
    public final Lazy cancelDistance;
    /** Voice wave bar heights in pixels: resting (8dp) and the call wave's tallest (88dp). */
    public final Lazy waveBarHeight = LazyKt.lazy(new HomeFragmentSupplier(this, 0));
    public final Lazy callWaveBarHeight = LazyKt.lazy(new HomeFragmentSupplier(this, 1));
    public final Launcher<String[]> mediaPickerLauncher;
    public final ActivityResultLauncher<String> audioPermissionLauncher;
    public InputMode inputMode = InputMode.TEXT;
    public FriendTab friendTab = FriendTab.FRIENDS;
    public boolean isFriendsTabActive;
    /** A voice call waits for the audio permission result. */
    public boolean isLayoutPending;
    /** The hold-to-talk press is in the cancel zone. */
    public boolean isVoiceInputActive;
    public boolean wasRecording;
    /** Raw Y of the hold-to-talk press. */
    public float dragOffset;
    /** Latest voice level (dB) of the call wave. */
    public float dragStartX;
    /** Latest voice level (dB) of the hold-to-talk wave. */
    public float dragStartY;
    public float callWaveProgress;
    public float voiceSmoothedLevel;
    /** The furniture id selected last, to scroll to a newly selected one. */
    public String lastSearchText;
    public ValueAnimator callWaveAnimator;
    public ValueAnimator waveAnimator;
    public final RoomFriendAdapter friendAdapter;
    public final RoomFriendAdapter searchResultAdapter;
    public final RoomFriendAdapter nearbyAdapter;
    public final RoomFriendAdapter suggestedAdapter;
    public final FriendRequestAdapter friendRequestAdapter;
    public final AssetListAdapter furnitureAdapter;

    public HomeFragment() {
        // The room view model is shared with the shell activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomAiChatViewModel.class), new FragmentViewModelLambda(this, 0), new FragmentViewModelLambda(this, 1), new FragmentViewModelLambda(this, 2));
        this.cancelDistance = LazyKt.lazy(new HomeFragmentSupplier(this, 2));
        this.mediaPickerLauncher = new Launcher<>(registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new HomeResultCallback(this, 0)));
        this.audioPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new HomeResultCallback(this, 1));
        this.friendAdapter = new RoomFriendAdapter(RoomFriendMode.VISIT, new HomeClickHandler(this, 1));
        this.searchResultAdapter = new RoomFriendAdapter(RoomFriendMode.ADD, new HomeClickHandler(this, 2));
        this.nearbyAdapter = new RoomFriendAdapter(RoomFriendMode.ADD, new HomeClickHandler(this, 3));
        this.suggestedAdapter = new RoomFriendAdapter(RoomFriendMode.ADD, new HomeClickHandler(this, 4));
        this.friendRequestAdapter = new FriendRequestAdapter(new HomeClickHandler(this, 5), new HomeClickHandler(this, 6));
        this.furnitureAdapter = new AssetListAdapter(new HomeClickHandler(this, 0));
    }

    /** An ActivityResultLauncher under the short launch name (a) the listeners call. */
    public static final class Launcher<I> extends ActivityResultLauncher<I> {
        private final ActivityResultLauncher<I> launcher;

        Launcher(ActivityResultLauncher<I> launcher) {
            this.launcher = launcher;
        }

        public void a(I input) {
            launch(input);
        }

        @Override
        public void launch(I input, androidx.core.app.ActivityOptionsCompat options) {
            this.launcher.launch(input, options);
        }

        @Override
        public void unregister() {
            this.launcher.unregister();
        }

        @Override
        public androidx.activity.result.contract.ActivityResultContract<I, ?> getContract() {
            return this.launcher.getContract();
        }
    }

    /**
     * The users with those in selectedUserIds (friend requests already sent) marked pending_sent,
     * unless they are friends already.
     */
    public static java.util.List applySelectionState(java.util.List users, Set selectedUserIds) {
        java.util.ArrayList marked = new java.util.ArrayList(users.size());
        for (Object item : users) {
            app.network.dto.RoomFriendUserDto user = (app.network.dto.RoomFriendUserDto) item;
            if (selectedUserIds != null && selectedUserIds.contains(user.userId) && !"friends".equals(user.relationStatus) && !"pending_sent".equals(user.relationStatus)) {
                user = new app.network.dto.RoomFriendUserDto(user.userId, user.uid, user.nickname, user.avatar, user.phone, "pending_sent", user.distanceMeters, user.lastVisitAt, user.requestId, user.online);
            }
            marked.add(user);
        }
        return marked;
    }

    /** requireContext under the short name the listeners call. */
    public final Context Y() {
        return requireContext();
    }

    public final RoomAiChatViewModel getViewModel() {
        return (RoomAiChatViewModel) this.viewModelLazy.getValue();
    }

    /** The room view model under the name the start-up task uses. */
    public final RoomAiChatViewModel getRoomViewModel() {
        return getViewModel();
    }

    /** The home screen is showing: the fragment is resumed and not hidden. */
    public final boolean isHomeVisible() {
        return isResumed() && !isHidden();
    }

    /** Resting height of a voice wave bar, in pixels (8dp). */
    public final int getWaveBarHeight() {
        return ((Number) this.waveBarHeight.getValue()).intValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutViews binding = LayoutViews.bind(view);
        this.binding = binding;
        binding.friendList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.friendList.setAdapter(this.friendAdapter);
        binding.friendRequestList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.friendRequestList.setAdapter(this.friendRequestAdapter);
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.searchResultList.setAdapter(this.searchResultAdapter);
        binding.nearbyList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.nearbyList.setAdapter(this.nearbyAdapter);
        binding.suggestedList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.suggestedList.setAdapter(this.suggestedAdapter);
        binding.furnitureList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.furnitureList.setAdapter(this.furnitureAdapter);
        // Click kinds of HomeClickListener, in its order.
        binding.decorateButton.setOnClickListener(new HomeClickListener(this, 0));
        binding.searchButton.setOnClickListener(new HomeClickListener(this, 1));
        binding.sendButton.setOnClickListener(new HomeClickListener(this, 2));
        binding.voiceModeButton.setOnClickListener(new HomeClickListener(this, 3));
        binding.keyboardButton.setOnClickListener(new HomeClickListener(this, 4));
        binding.callButton.setOnClickListener(new HomeClickListener(this, 5));
        binding.muteButton.setOnClickListener(new HomeClickListener(this, 6));
        binding.hangUpButton.setOnClickListener(new HomeClickListener(this, 7));
        binding.saveButton.setOnClickListener(new HomeClickListener(this, 8));
        binding.retryButton.setOnClickListener(new HomeClickListener(this, 9));
        binding.decorCancelButton.setOnClickListener(new HomeClickListener(this, 10));
        binding.friendsButton.setOnClickListener(new HomeClickListener(this, 11));
        binding.panelScrim.setOnClickListener(new HomeClickListener(this, 12));
        binding.friendPanelCloseButton.setOnClickListener(new HomeClickListener(this, 13));
        binding.friendPanelActionButton.setOnClickListener(new HomeClickListener(this, 14));
        binding.friendsTabButton.setOnClickListener(new HomeClickListener(this, 15));
        binding.requestsTabButton.setOnClickListener(new HomeClickListener(this, 16));
        binding.returnHomeButton.setOnClickListener(new HomeClickListener(this, 17));
        binding.voiceHoldButton.setOnTouchListener(new PressToTalkListener(0, this));
        binding.friendFilterInput.addTextChangedListener(new HomeSearchWatcher(this, 0));
        binding.searchInput.addTextChangedListener(new HomeSearchWatcher(this, 1));
        binding.searchInput.setOnEditorActionListener(new HomeEditorActionListener(this, 0));
        binding.stripInput.addTextChangedListener(new HomeSearchWatcher(this, 2));
        binding.stripInput.setOnEditorActionListener(new HomeEditorActionListener(this, 1));
        updateSendButtons(binding.stripInput.getText());
        setInputMode(InputMode.TEXT);
        getViewModel().setAudioPermission(hasRecordAudioPermission());
        // In the shell the room player is taken over and the room started; reload tries again.
        if (getActivity() instanceof MainShellActivity) {
            MainShellActivity activity = (MainShellActivity) getActivity();
            binding.reloadButton.setOnClickListener(new app.dialog.MultiClickListener(2, this, activity));
            startRoomSession(activity);
        }
        // State, error and wave collectors, and the call timer (HomeFragmentSuspend kinds).
        for (int kind = 0; kind <= 4; kind++) {
            if (kind == 1) {
                continue;
            }
            final int caseId = kind;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HomeFragmentSuspendKt.HomeFragmentSuspend(caseId, this, continuation));
        }
    }

    @Override
    public final void onDestroyView() {
        resetCallWaves();
        resetVoiceInputUi();
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Once the room privacy is confirmed, takes over the shell's Unity player (created on the first
     * call) and starts the room once (CoroutineTask kind 2); the room is entered at once if Unity is
     * ready, else on unity.ready.
     */
    public final void startRoomSession(MainShellActivity activity) {
        app.dialog.CoroutineTask task = new app.dialog.CoroutineTask(activity, this, null, 2);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> activity.startRoomAfterPrivacy(task, (kotlin.coroutines.Continuation) continuation));
    }

    public final HostActivity getHostActivity() {
        return getActivity() instanceof HostActivity ? (HostActivity) getActivity() : null;
    }

    public final FragmentManager getHostFragmentManager() {
        return getParentFragmentManager();
    }

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final boolean hasRecordAudioPermission() {
        Context context = getContext();
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends the last known position (GPS, then network) for nearby users; without one the
     * recommendations load without a position.
     */
    public final void loadNearbyRecommendations() {
        Location location = null;
        LocationManager manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            if (manager != null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            getViewModel().refreshNearbyUsers(null, null, null);
        } else {
            getViewModel().refreshNearbyUsers(location.getLatitude(), location.getLongitude(), null);
        }
    }

    /** Sends the typed text as a room AI chat message; blank text is not sent. */
    public final void sendTextMessage() {
        Editable text = this.binding.stripInput.getText();
        String message = StringsKt.trim((CharSequence) (text == null ? "" : text.toString())).toString();
        if (message.length() == 0) {
            return;
        }
        if (getViewModel().speechController.sendHumanText(message, "text")) {
            this.binding.stripInput.setText("");
        }
    }

    /** TEXT shows the text input, VOICE_IDLE the hold-to-talk bar. */
    public final void setInputMode(InputMode mode) {
        this.inputMode = mode;
        this.binding.textInputRow.setVisibility(mode == InputMode.TEXT ? 0 : 8);
        this.binding.stripRowTwo.setVisibility(mode == InputMode.VOICE_IDLE ? 0 : 8);
    }

    /** The send button shows only for non-blank text. */
    public final void updateSendButtons(CharSequence text) {
        boolean blank = text == null || StringsKt.isBlank(text);
        this.binding.sendButton.setVisibility(blank ? 8 : 0);
    }

    /** Shows the list of the chosen tab. */
    public final void updateFriendPanel(RoomUiState state) {
        LayoutViews binding = this.binding;
        if (binding == null) {
            return;
        }
        boolean friends = this.friendTab == FriendTab.FRIENDS;
        binding.friendList.setVisibility(!state.friendAddMode && friends ? 0 : 8);
        binding.friendRequestList.setVisibility(!state.friendAddMode && !friends ? 0 : 8);
        binding.friendsTabButton.setSelected(friends);
        binding.requestsTabButton.setSelected(!friends);
    }

    /** Call duration as mm:ss while a call runs. */
    public final void updateCallTimer(RoomUiState state) {
        LayoutViews binding = this.binding;
        if (binding == null) {
            return;
        }
        if (!state.roomVoiceCallActive || state.roomVoiceCallStartedAtElapsedMs <= 0L) {
            binding.callTimerText.setText("");
            return;
        }
        long seconds = Math.max(0L, android.os.SystemClock.elapsedRealtime() - state.roomVoiceCallStartedAtElapsedMs) / 1000L;
        binding.callTimerText.setText(String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60L, seconds % 60L));
    }

    /** The call panel replaces the call button during a call; the mute icon follows the state. */
    public final void updateVoiceCallButtons(RoomUiState state) {
        LayoutViews binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.voiceCallPanel.setVisibility(state.roomVoiceCallActive ? 0 : 8);
        binding.callButton.setVisibility(state.roomVoiceCallActive ? 8 : 0);
        binding.muteButton.setSelected(state.roomVoiceCallMuted);
    }

    public final void resetCallWaves() {
        ValueAnimator animator = this.callWaveAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.callWaveAnimator = null;
        this.callWaveProgress = 0.0f;
        LayoutViews binding = this.binding;
        if (binding == null) {
            return;
        }
        ViewGroup waveRow = binding.voiceWaveRow;
        for (int index = 0; index < waveRow.getChildCount(); index++) {
            waveRow.getChildAt(index).setScaleY(1.0f);
        }
    }

    public final void resetVoiceInputUi() {
        ValueAnimator animator = this.waveAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.waveAnimator = null;
        this.wasRecording = false;
        this.isVoiceInputActive = false;
        this.voiceSmoothedLevel = 0.0f;
        LayoutViews binding = this.binding;
        if (binding == null) {
            return;
        }
        // Undoes what a press shows (PressToTalkListener kind 0), as the chat page does.
        ViewGroup waveRow = binding.voiceWaveRow;
        for (int index = 0; index < waveRow.getChildCount(); index++) {
            waveRow.getChildAt(index).setScaleY(1.0f);
        }
        binding.tailRowEnd.setVisibility(8);
        binding.stripRowTwo.setBackgroundResource(R.drawable.bg_chat_input_bar);
        binding.voiceWaveBubble.setBackgroundResource(R.drawable.bg_chat_voice_wave_bubble);
        binding.tailTextTwo.setText(getString(R.string.app_chat_voice_hold_with_space));
        binding.tailTextTwo.setTextColor(-6584969);
        binding.voiceCancelText.setText(getString(R.string.app_chat_voice_swipe_cancel));
        binding.voiceCancelText.setTextColor(-6584969);
        binding.voiceCancelIcon.setImageTintList(android.content.res.ColorStateList.valueOf(-6584969));
    }

    /**
     * Eases the smoothed level toward the current hold-to-talk level and moves the bars as a
     * travelling sine wave (as the chat screen does).
     */
    public final void animateVoiceWave(ViewGroup waveRow) {
        this.voiceSmoothedLevel = kotlin.ranges.RangesKt.coerceIn((this.dragStartY + 75.0f) / 35.0f, 0.0f, 1.0f) * 0.25f + this.voiceSmoothedLevel * 0.75f;
        double phase = System.currentTimeMillis() / 160.0;
        for (int index = 0; index < waveRow.getChildCount(); index++) {
            float wave = (float) (Math.sin(-index * 0.55 + phase) * 0.5 + 0.5);
            waveRow.getChildAt(index).setScaleY(Math.min(11.0f, this.voiceSmoothedLevel * 10.0f * wave + 1.0f));
        }
    }
}
