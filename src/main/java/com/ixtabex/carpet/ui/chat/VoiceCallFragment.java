/*
 * Runs a voice-call screen with a transcript list, call controls and an animated level wave. The
 * constructor creates lazy main and session view models, the transcript adapter, a lazy recorder
 * and player, and a microphone permission launcher. initView wires the list and buttons, marks
 * voice input active when the microphone is already allowed (otherwise it requests permission),
 * launches a view-lifecycle coroutine and starts one endless wave animator. onDestroyView ends the
 * call and clears the repository's voice and playback flags only when the screen is really being
 * left; in every case it cancels the animator, so that the next initView creates it again.
 */
package com.ixtabex.carpet.ui.chat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.WaveUpdateListener;

import app.binding.VoiceCallBinding;

import app.chat2.ChatClickListener;
import chatscreen.ChatEditorActionListener;
import app.chat2.ChatListAdapter;
import app.chat2.HiltVoiceCallFragment;
import app.chat2.DpToPxLambda;
import chatscreen.VoiceCreationExtrasLambda;
import chatscreen.VoiceFragmentGetter;
import app.chat2.ChatSessionViewModel;

import ui.display.PressFeedback;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.yimengai.bulu.R;

import app.ui.CallbackDispatcher;
import app.ui.OwnerFragmentSupplier;
import app.ui.ViewModelStoreSupplier;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.repository.ChatRepository;

import app.dialog.SuspendTask;

import kotlin.jvm.internal.Reflection;

import app.main.MainViewModel;

import result.ResultCallback;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class VoiceCallFragment extends HiltVoiceCallFragment<VoiceCallBinding, MainViewModel> {
   public static final int $stable = 0;
   public static final int INITIAL_STATE = 0;
   public ValueAnimator waveAnimator;
   public float baseLevel;
   public float displayLevel;
   public final int layoutId;
   public final Lazy mainViewModel;
   public final Lazy voiceViewModel;
   public final ChatListAdapter transcriptAdapter;
   public final Lazy audioRecorder;
   public final Lazy remotePlayer;
   public final ActivityResultLauncher<String> permissionLauncher;

   public VoiceCallFragment() {
      this.layoutId = R.layout.fragment_voice_call;
      VoiceFragmentGetter mainOwner = new VoiceFragmentGetter(this, 0);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      Lazy mainOwnerLazy = LazyKt.lazy(mode, new OwnerFragmentSupplier(6, mainOwner));
      this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreSupplier(mainOwnerLazy, 8), new ViewModelStoreSupplier(mainOwnerLazy, 9), new VoiceCreationExtrasLambda(this, mainOwnerLazy, 1));
      VoiceFragmentGetter voiceOwner = new VoiceFragmentGetter(this, 1);
      Lazy voiceOwnerLazy = LazyKt.lazy(mode, new OwnerFragmentSupplier(7, voiceOwner));
      this.voiceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatSessionViewModel.class), new ViewModelStoreSupplier(voiceOwnerLazy, 10), new ViewModelStoreSupplier(voiceOwnerLazy, 11), new VoiceCreationExtrasLambda(this, voiceOwnerLazy, 0));
      this.transcriptAdapter = new ChatListAdapter(new CallbackDispatcher(19, this));
      DpToPxLambda recorderInitializer = new DpToPxLambda(this, 0);
      this.audioRecorder = LazyKt.lazy(recorderInitializer);
      DpToPxLambda playerInitializer = new DpToPxLambda(this, 1);
      this.remotePlayer = LazyKt.lazy(playerInitializer);
      // Registered in the constructor, because the result API must be set up before the fragment
      // is created.
      this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(12, this));
   }

   @Override
   public final void onDestroyView() {
      FragmentActivity hostActivity = this.getActivity();
      MainShellActivity activity;
      if (hostActivity instanceof MainShellActivity) {
         activity = (MainShellActivity)hostActivity;
      } else {
         activity = null;
      }

      // Only a MainShellActivity host can request an entrance; any other host counts as not
      // requesting one.
      int entranceRequested = activity != null && activity.entranceRequested ? 1 : 0;
      Activity currentActivity = this.getActivity();
      int changingConfigurations = currentActivity != null && currentActivity.isChangingConfigurations() ? 1 : 0;
      // The call only ends when the screen is really left, not on a configuration change or an entrance request.
      if (entranceRequested == 0 && changingConfigurations == 0) {
         ChatSessionViewModel viewModel = this.getVoiceViewModel();
         viewModel.callSession.end();
         ChatRepository repository = viewModel.chatRepository;
         // After the call ends, the repository no longer reports active voice input or playback.
         repository.setVoiceInputActive(false);
         repository.setPlaybackState(false);
      }

      ValueAnimator animator = this.waveAnimator;
      if (animator != null) {
         animator.cancel();
      }

      // Clearing this lets the guard in initView build a new animator for the next view.
      this.waveAnimator = null;
      super.onDestroyView();
   }

   @Override
   public final void initView(View view) {
      VoiceCallBinding binding = this.getBinding();
      MainViewModel value = (MainViewModel)this.mainViewModel.getValue();
      RecyclerView transcriptList = this.getBinding().transcriptList;
      this.requireContext();
      LinearLayoutManager manager = new LinearLayoutManager(this.requireContext());
      manager.setStackFromEnd(true);
      transcriptList.setLayoutManager(manager);
      this.getBinding().transcriptList.setAdapter(this.transcriptAdapter);
      this.getBinding().input.setOnEditorActionListener(new ChatEditorActionListener(this, 1));
      FrameLayout btnEnd = this.getBinding().btnEnd;
      PressFeedback.apply(btnEnd, 0.95F);
      FrameLayout btnMute = this.getBinding().btnMute;
      PressFeedback.apply(btnMute, 0.95F);
      FrameLayout btnMinimize = this.getBinding().btnMinimize;
      PressFeedback.apply(btnMinimize, 0.95F);
      FrameLayout btnHangupInline = this.getBinding().btnHangupInline;
      PressFeedback.apply(btnHangupInline, 0.95F);
      int granted = 0;
      // Both end buttons share one listener, so they end the call in the same way.
      ChatClickListener endListener = new ChatClickListener(this, 0);
      this.getBinding().btnEnd.setOnClickListener(endListener);
      this.getBinding().btnHangupInline.setOnClickListener(endListener);
      this.getBinding().btnMute.setOnClickListener(new ChatClickListener(this, 1));
      this.getBinding().btnMinimize.setOnClickListener(new ChatClickListener(this, 2));
      // 0 is PackageManager.PERMISSION_GRANTED.
      if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
         granted = 1;
      }

      if (granted == 0) {
         // When permission is missing, it is only requested here; voice input is not marked active
         // in this method.
         this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
      }

      if (granted != 0) {
         this.getVoiceViewModel().chatRepository.setVoiceInputActive(true);
      }

      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(14, null, this));
      // The guard keeps a second animator from starting while one is still held.
      if (this.waveAnimator != null) {
         return;
      }

      LinearLayout waveRow = this.getBinding().voiceWaveRowCall;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      // One cycle lasts 6,000,000 ms (100 minutes), and -1 (ValueAnimator.INFINITE) repeats it
      // without end. The value is not used as a phase; it only makes the listener run on every
      // frame.
      animator.setDuration(6000000L);
      animator.setRepeatCount(-1);
      animator.setInterpolator(new LinearInterpolator());
      animator.addUpdateListener(new WaveUpdateListener(4, this, waveRow));
      animator.start();
      this.waveAnimator = animator;
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   public final ChatSessionViewModel getVoiceViewModel() {
      return (ChatSessionViewModel)this.voiceViewModel.getValue();
   }
}
