package com.ixtabex.carpet.ui.chat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.WaveUpdateListener;

import binding.VoiceCallBinding;

import app.chat2.ChatClickListener;
import chatscreen.ChatEditorActionListener;
import app.chat2.ChatListAdapter;
import app.chat2.HiltVoiceCallFragment;
import chatscreen.VoiceCallInitializer;
import chatscreen.VoiceCreationExtrasLambda;
import chatscreen.VoiceFragmentGetter;
import chatscreen.VoiceViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.yimengai.bulu.R;

import app.ui.CallbackDispatcher;
import app.ui.OwnerFragmentSupplier;
import app.ui.ViewModelStoreSupplier;

import compat.Permissions;

import contract.ResultContract;

import coroutines.Coroutines;

import app.repository.ChatRepository;

import app.dialog.SuspendTask;

import fragment.HostActivity;
import fragment.ResultLauncher;

import jvm.Reflection;

import app.main.MainViewModel;

import result.ResultCallback;

import stdlib.Lazy;
import stdlib.LazyImpl;
import stdlib.LazyThreadSafetyMode;

/**
 * Voice call screen with a transcript list, end, mute and minimize buttons, a microphone
 * permission request and a looping level wave.
 */
public final class VoiceCallFragment extends HiltVoiceCallFragment<VoiceCallBinding, MainViewModel> {
   public static final int $stable = 0;
   public ValueAnimator waveAnimator;
   public float baseLevel;
   public float displayLevel;
   public final int layoutId;
   public final a1_2 mainViewModel;
   public final a1_2 voiceViewModel;
   public final ChatListAdapter transcriptAdapter;
   public final LazyImpl audioRecorder;
   public final LazyImpl remotePlayer;
   public final ResultLauncher permissionLauncher;

   /**
    * The recorder and the player are created lazily, on their first use.
    */
   public VoiceCallFragment() {
      this.layoutId = R.layout.fragment_voice_call;
      VoiceFragmentGetter mainOwner = new VoiceFragmentGetter(this, 0);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      Lazy mainOwnerLazy = com.bumptech.glide.e_2.p(mode, new OwnerFragmentSupplier(6, mainOwner));
      this.mainViewModel = c_2.h(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreSupplier(mainOwnerLazy, 8), new ViewModelStoreSupplier(mainOwnerLazy, 9), new VoiceCreationExtrasLambda(this, mainOwnerLazy, 1));
      VoiceFragmentGetter voiceOwner = new VoiceFragmentGetter(this, 1);
      Lazy voiceOwnerLazy = com.bumptech.glide.e_2.p(mode, new OwnerFragmentSupplier(7, voiceOwner));
      this.voiceViewModel = c_2.h(this, Reflection.getOrCreateKotlinClass(VoiceViewModel.class), new ViewModelStoreSupplier(voiceOwnerLazy, 10), new ViewModelStoreSupplier(voiceOwnerLazy, 11), new VoiceCreationExtrasLambda(this, voiceOwnerLazy, 0));
      this.transcriptAdapter = new ChatListAdapter(new CallbackDispatcher(19, this));
      VoiceCallInitializer recorderInitializer = new VoiceCallInitializer(this, 0);
      this.audioRecorder = new LazyImpl(recorderInitializer);
      VoiceCallInitializer playerInitializer = new VoiceCallInitializer(this, 1);
      this.remotePlayer = new LazyImpl(playerInitializer);
      this.permissionLauncher = (ResultLauncher)this.W(new ResultContract(2), new ResultCallback(12, this));
   }

   @Override
   public final void J() {
      HostActivity hostActivity = this.getActivity();
      MainShellActivity activity;
      if (hostActivity instanceof MainShellActivity) {
         activity = (MainShellActivity)hostActivity;
      } else {
         activity = null;
      }

      // Only MainShellActivity can signal an entrance request. Any other host counts as not
      // requesting one.
      int entranceRequested = activity != null && activity.entranceRequested ? 1 : 0;
      Activity currentActivity = this.getActivity();
      int changingConfigurations = currentActivity != null && currentActivity.isChangingConfigurations() ? 1 : 0;
      // The call only ends when the screen is really left, not on a configuration change or an entrance request.
      if (entranceRequested == 0 && changingConfigurations == 0) {
         VoiceViewModel viewModel = this.getVoiceViewModel();
         // Ending the call also clears the voice input and playback flags in the repository.
         viewModel.callSession.end();
         ChatRepository repository = viewModel.chatRepository;
         repository.setVoiceInputActive(false);
         repository.setPlaybackState(false);
      }

      // The animator is cancelled whether or not the call ended, because it keeps updating this
      // fragment's wave row.
      ValueAnimator animator = this.waveAnimator;
      if (animator != null) {
         animator.cancel();
      }

      this.waveAnimator = null;
      this.K = true;
   }

   @Override
   public final void initView(View view) {
      VoiceCallBinding binding = this.getBinding();
      MainViewModel value = (MainViewModel)this.mainViewModel.getValue();
      RecyclerView transcriptList = this.getBinding().transcriptList;
      this.Y();
      LinearLayoutManager manager = new LinearLayoutManager(1);
      manager.n1(true);
      transcriptList.setLayoutManager(manager);
      this.getBinding().transcriptList.setAdapter(this.transcriptAdapter);
      this.getBinding().input.setOnEditorActionListener(new ChatEditorActionListener(this, 1));
      FrameLayout btnEnd = this.getBinding().btnEnd;
      d_2.c(btnEnd, 0.95F);
      FrameLayout btnMute = this.getBinding().btnMute;
      d_2.c(btnMute, 0.95F);
      FrameLayout btnMinimize = this.getBinding().btnMinimize;
      d_2.c(btnMinimize, 0.95F);
      FrameLayout btnHangupInline = this.getBinding().btnHangupInline;
      d_2.c(btnHangupInline, 0.95F);
      int granted = 0;
      ChatClickListener endListener = new ChatClickListener(this, 0);
      this.getBinding().btnEnd.setOnClickListener(endListener);
      this.getBinding().btnHangupInline.setOnClickListener(endListener);
      this.getBinding().btnMute.setOnClickListener(new ChatClickListener(this, 1));
      this.getBinding().btnMinimize.setOnClickListener(new ChatClickListener(this, 2));
      // 0 is PERMISSION_GRANTED. When the permission is only being requested, voice input is not
      // marked active here.
      if (Permissions.checkSelfPermission(this.Y(), "android.permission.RECORD_AUDIO") == 0) {
         granted = 1;
      }

      if (granted == 0) {
         this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
      }

      if (granted != 0) {
         this.getVoiceViewModel().chatRepository.setVoiceInputActive(true);
      }

      Coroutines.launch(s0_2.f(this.x()), null, new SuspendTask(14, null, this), 3);
      // Stops a second animator from starting while one exists. Only the teardown above clears it.
      if (this.waveAnimator != null) {
         return;
      }

      LinearLayout waveRow = this.getBinding().voiceWaveRowCall;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      // 6,000,000 ms is 100 minutes per cycle. With infinite repeats and a linear interpolator, it
      // keeps producing frames as long as it runs.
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

   public final VoiceViewModel getVoiceViewModel() {
      return (VoiceViewModel)this.voiceViewModel.getValue();
   }
}
