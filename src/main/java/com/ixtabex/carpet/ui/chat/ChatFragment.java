/*
 * Runs a chat screen with a message list, a text input and a voice-input area. The constructor
 * only sets up lazy view models (resolved through owner getters), the list adapter, a permission
 * launcher and a lazy recorder. initView attaches a keyboard observer, lays out the list, wires
 * the click, touch, text and editor listeners, launches a coroutine tied to the view lifecycle and
 * starts the chat session. Text goes out through sendTextMessage, which trims it and shows a toast
 * when it is empty; otherwise checkAccess decides whether it is sent. animateVoiceWave and
 * resetVoiceInputUi share the voice level and animator fields, and the keyboard observer lives
 * from initView until onDestroyView.
 */
package com.ixtabex.carpet.ui.chat;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatPanelBinding;

import chatscreen.ChatActionListener;
import chatscreen.ChatCallback;
import app.chat2.ChatCreationExtrasLambda;
import chatscreen.ChatEditorActionListener;
import app.chat2.ChatFragmentGetter;
import app.chat2.ChatListAdapter;
import app.chat2.ChatViewModel;
import app.chat2.HiltChatFragment;
import chatscreen.InputMode;
import app.chat2.MessageType;

import com.yimengai.bulu.R;

import app.ui.CallbackDispatcher;
import app.ui.OwnerFragmentSupplier;
import app.ui.PressToTalkListener;
import app.ui.ViewModelStoreSupplier;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog.InputTextWatcher;
import app.dialog.LoginDialogFragment;
import app.dialog.SuspendTask;

import kotlin.jvm.internal.Reflection;

import keyboard.KeyboardObserver;

import ui.display.KeyboardAwareLayoutListener;

import app.main.MainViewModel;
import app.main.ProcessExitAction;

import result.ResultCallback;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import support.ToastRunner;

import kotlin.text.StringsKt;

import toast.ToastHandler;
import toast.ToastMessage;

public final class ChatFragment extends HiltChatFragment<ChatPanelBinding, MainViewModel> {
   public static final int $stable = 0;
   public static final int INITIAL_STATE = 0;
   public static final int DEFAULT_ZERO = 0;
   public ValueAnimator voiceAnimator;
   public KeyboardObserver keyboardObserver;
   /**
    * Read by checkAccess; while false, every send attempt opens the login dialog instead of
    * sending.
    */
   public volatile boolean hasPermission;
   public float voiceLevel;
   public boolean isVoiceRecording;
   public boolean isVoiceLocked;
   /**
    * Raw input level; animateVoiceWave maps -75 to 0 and -40 to 1.
    */
   public float voiceTargetLevel;
   /**
    * Carries over between frames, so each frame eases from the previous one.
    */
   public float voiceSmoothedLevel;
   public final int layoutId;
   public final Lazy mainViewModel;
   public final Lazy chatViewModel;
   public final ChatListAdapter messageAdapter;
   public final ActivityResultLauncher<String> activityLauncher;
   public InputMode inputMode;
   public final Lazy voiceRecorder;

   public ChatFragment() {
      this.layoutId = R.layout.fragment_chat;
      ChatFragmentGetter mainOwner = new ChatFragmentGetter(this, 0);
      // The owner lazies skip synchronization; the view-model lazies built on them resolve only on
      // their first getValue.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      Lazy mainOwnerLazy = LazyKt.lazy(mode, new OwnerFragmentSupplier(4, mainOwner));
      this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreSupplier(mainOwnerLazy, 4), new ViewModelStoreSupplier(mainOwnerLazy, 5),
            new ChatCreationExtrasLambda(this, mainOwnerLazy, 1));
      ChatFragmentGetter chatOwner = new ChatFragmentGetter(this, 1);
      Lazy chatOwnerLazy = LazyKt.lazy(mode, new OwnerFragmentSupplier(5, chatOwner));
      this.chatViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatViewModel.class), new ViewModelStoreSupplier(chatOwnerLazy, 6), new ViewModelStoreSupplier(chatOwnerLazy, 7),
            new ChatCreationExtrasLambda(this, chatOwnerLazy, 0));
      this.messageAdapter = new ChatListAdapter(new CallbackDispatcher(18, this));
      // The AndroidX result API requires registering before the fragment is created, so this stays
      // in the constructor.
      this.activityLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(11, this));
      this.inputMode = InputMode.TEXT;
      ChatCallback recorderInitializer = new ChatCallback(this, 1);
      this.voiceRecorder = LazyKt.lazy(recorderInitializer);
   }

   @Override
   public final void onDestroyView() {
      KeyboardObserver observer = this.keyboardObserver;
      if (observer != null) {
         // The observer is detached and dropped before the views go away, so that the next
         // initView attaches a fresh one.
         observer.detach();
      }

      this.keyboardObserver = null;
      super.onDestroyView();
   }

   @Override
   public final void initView(View view) {
      ChatPanelBinding binding = this.getBinding();
      MainViewModel value = (MainViewModel)this.mainViewModel.getValue();
      View decorView = this.requireActivity().getWindow().getDecorView();
      FrameLayout inputBarContainer = this.getBinding().inputBarContainerFrame;
      // 16 dp in pixels; at density 2.0 this is 32.
      int bottomOffset = (int)(this.getResources().getDisplayMetrics().density * 16.0F);
      KeyboardObserver observer = new KeyboardObserver(decorView, inputBarContainer, bottomOffset);
      decorView.getViewTreeObserver().addOnGlobalLayoutListener((KeyboardAwareLayoutListener)observer.layoutListener);
      // Requests a layout pass, which fires the global layout listener once for the current
      // keyboard state.
      decorView.requestLayout();
      this.keyboardObserver = observer;
      RecyclerView messagesList = this.getBinding().messagesList;
      this.requireContext();
      LinearLayoutManager manager = new LinearLayoutManager(this.requireContext());
      // Stacking from the end keeps the newest messages at the bottom, even when the list is
      // shorter than the screen.
      manager.setStackFromEnd(true);
      messagesList.setLayoutManager(manager);
      this.getBinding().messagesList.setAdapter(this.messageAdapter);
      this.getBinding().messagesFrame.setOnClickListener(new ChatActionListener(this, 0));
      this.getBinding().chatPanel.setOnClickListener(new ChatActionListener(this, 1));
      this.getBinding().voiceCancelIconFrame.setOnTouchListener(new PressToTalkListener(3, this));
      // Both voice bubble frames use the same click action.
      ChatActionListener sharedListener = new ChatActionListener(this, 2);
      this.getBinding().voiceBubbleOverlayFrame.setOnClickListener(sharedListener);
      this.getBinding().voiceBubbleFrame.setOnClickListener(sharedListener);
      this.getBinding().voiceWaveRowFrame.setOnClickListener(new ChatActionListener(this, 3));
      this.getBinding().inputText.addTextChangedListener(new InputTextWatcher(1, this));
      // The watcher reacts only to later edits, so the buttons are set once from the current text
      // here.
      this.updateInputButtons(this.getBinding().inputText.getText());
      this.getBinding().inputText.setOnEditorActionListener(new ChatEditorActionListener(this, 0));
      // The coroutine is tied to the view lifecycle and is cancelled when the view is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(13, null, this));
      // The session starts only after all listeners and the adapter are in place.
      this.getChatViewModel().chatSession.start();
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   // Returns true when access is already granted; otherwise shows the dialog and returns false.
   public final boolean checkAccess() {
      if (this.hasPermission) {
         return true;
      }

      LoginDialogFragment dialog = new LoginDialogFragment(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()).getCoroutineContext(), this.getChatViewModel().accountRepository, new ChatCallback(this, 2), new ChatCallback(this, 0), new ProcessExitAction(1));
      dialog.show(this.getChildFragmentManager(), dialog.dialogTag);
      return false;
   }

   public final void resetVoiceInputUi() {
      ValueAnimator animator = this.voiceAnimator;
      if (animator != null) {
         // Cancelling and clearing the animator lets the next recording start its own.
         animator.cancel();
      }

      this.voiceAnimator = null;
      ViewGroup waveRow = this.getBinding().inputBarVoiceIdle;
      int childCount = waveRow.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         // The wave animation leaves bars stretched, so each one is returned to its natural
         // height.
         waveRow.getChildAt(index).setScaleY(1.0F);
      }

      // 8 is View.GONE.
      this.getBinding().voiceBubble.setVisibility(8);
      this.getBinding().inputBarInputLayout.setBackgroundResource(R.drawable.bg_chat_input_bar);
      this.getBinding().voiceWaveRow.setBackgroundResource(R.drawable.bg_chat_voice_wave_bubble);
      this.getBinding().voiceHoldText.setText(this.getString(R.string.app_chat_voice_hold_with_space));
      this.getBinding().voiceHoldText.setTextColor(-6584969);
      this.getBinding().voiceCancelText.setText(this.getString(R.string.app_chat_voice_swipe_cancel));
      this.getBinding().voiceCancelText.setTextColor(-6584969);
      this.getBinding().voiceCancelIcon.setImageTintList(ColorStateList.valueOf(-6584969));
      this.isVoiceLocked = false;
   }

   public final ChatViewModel getChatViewModel() {
      return (ChatViewModel)this.chatViewModel.getValue();
   }

   public final void setInputMode(InputMode mode) {
      this.inputMode = mode;
      // TEXT shows only the text bar and VOICE_IDLE only the voice bar; any other mode hides both.
      this.getBinding().inputBarTextLayout.setVisibility(mode == InputMode.TEXT ? 0 : 8);
      this.getBinding().inputBarInputLayout.setVisibility(mode == InputMode.VOICE_IDLE ? 0 : 8);
   }

   public final void sendTextMessage() {
      Editable text = this.getBinding().inputText.getText();
      String raw;
      if (text != null) {
         raw = text.toString();
      } else {
         raw = null;
      }

      // A null editable counts as empty, and whitespace-only input trims to an empty string.
      String message = StringsKt.trim((CharSequence) (raw == null ? "" : raw)).toString();
      if (message.length() == 0) {
         ToastMessage toastMessage = new ToastMessage(this.getString(R.string.app_chat_empty_message_hint));
         // An empty send throws while this toast holder is unset.
         if (com.bumptech.glide.f_2.a == null) {
            throw new IllegalStateException("Toaster has not been initialized");
         }

         CharSequence toastText = toastMessage.text;
         // The toast is posted only when its text is non-empty and a handler exists; otherwise
         // nothing is shown.
         if (toastText != null && toastText.length() != 0) {
            ToastHandler handler = com.bumptech.glide.f_2.b;
            if (handler != null) {
               ToastRunner.post(handler, ToastHandler.mainHandler, handler, toastMessage);
               return;
            }
         }
      } else if (this.checkAccess()) {
         this.getChatViewModel().chatSession.sendMessage(message, MessageType.TEXT);
         // The field is cleared only after the message has been handed to the session.
         this.getBinding().inputText.setText("");
         return;
      }
   }

   public final void updateInputButtons(CharSequence sequence) {
      int visible = 0;
      int blank;
      // Null and whitespace-only text, such as "  ", count as blank (flag 1).
      if (sequence != null && !StringsKt.isBlank(sequence)) {
         blank = 0;
      } else {
         blank = 1;
      }

      // Non-blank text shows voiceWaveRowFrame and hides the other two frames; blank text does the
      // opposite.
      this.getBinding().voiceWaveRowFrame.setVisibility(blank == 0 ? 0 : 8);
      this.getBinding().messagesFrame.setVisibility(blank == 0 ? 8 : 0);
      this.getBinding().voiceBubbleOverlayFrame.setVisibility(blank == 0 ? 8 : visible);
   }

   // Eases the smoothed level toward the current input level and moves the bars as a travelling sine wave.
   public final void animateVoiceWave(ViewGroup waveRow) {
      // Each frame moves 25% of the way toward the new level; with a target of -40 and a start of
      // 0, the level goes 0.25, then 0.4375, and so on.
      this.voiceSmoothedLevel = kotlin.ranges.RangesKt.coerceIn((this.voiceTargetLevel + 75.0F) / 35.0F, 0.0F, 1.0F) * 0.25F + this.voiceSmoothedLevel * 0.75F;
      // The phase advances one radian every 160 ms.
      double phase = System.currentTimeMillis() / 160.0;
      int childCount = waveRow.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View bar = waveRow.getChildAt(index);
         // Each bar lags its left neighbour by 0.55 rad, and the result is shifted into the range
         // 0..1.
         float wave = (float)(Math.sin(-index * 0.55 + phase) * 0.5 + 0.5);
         // Scale runs from 1 at silence up to 1 + 10 * level, and the check below caps it at 11.
         float scale = this.voiceSmoothedLevel * 10.0F * wave + 1.0F;
         if (scale > 11.0F) {
            scale = 11.0F;
         }

         bar.setScaleY(scale);
      }

   }

   /** The text watcher's name for updateInputButtons. */
   public final void updateSendButtons(CharSequence sequence) {
      this.updateInputButtons(sequence);
   }
}
