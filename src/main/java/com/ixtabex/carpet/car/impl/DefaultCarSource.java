/*
 * Keeps a driving state in one StateFlow, starting in NEUTRAL at speed 0, and a persistent list of
 * listeners in another. Both are changed with compareAndSet loops, so callers on any thread can
 * update them. setMockDrivingState swaps the state and then posts a DeferredAction to the main
 * looper. notifyListeners reads the current state and hands it to each listener in the current
 * list snapshot. The source always reports itself as a mock and offers no setup steps.
 */
package com.ixtabex.carpet.car.impl;

import android.content.Context;
import android.os.Handler;

import app.dialog.DeferredAction;

import com.ixtabex.carpet.car.CarSource;
import com.ixtabex.carpet.car.CarSourceRegistration;
import com.ixtabex.carpet.car.CarSourceSetup;
import com.ixtabex.carpet.car.state.CarDrivingState;
import com.ixtabex.carpet.car.state.CarDrivingStateListener;
import com.ixtabex.carpet.car.state.CarGearName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

public final class DefaultCarSource implements CarSource {
   /**
    * Bound to the main looper of the given context, so actions posted here run on the UI thread.
    */
   private final Handler handler;
   private final MutableStateFlow<CarDrivingState> currentState;
   /**
    * Holds an immutable PersistentList and each change replaces it, so iterating in
    * notifyListeners never sees a concurrent edit.
    */
   private final MutableStateFlow drivingStateListeners;
   private final boolean isMockSource;

   public DefaultCarSource(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.handler = new Handler(context.getMainLooper());
      this.currentState = StateFlowKt.MutableStateFlow(new CarDrivingState(CarGearName.NEUTRAL, 0.0F));
      this.drivingStateListeners = StateFlowKt.MutableStateFlow(ExtensionsKt.persistentListOf());
      this.isMockSource = true;
   }

   // Delivers the current state to every registered listener.
   public static void notifyListeners(DefaultCarSource source) {
      // The state is read once, so every listener in one pass gets the same value even if it
      // changes mid-loop.
      CarDrivingState state = source.currentState.getValue();
      for (CarDrivingStateListener listener : (Iterable<CarDrivingStateListener>) source.drivingStateListeners.getValue()) {
         listener.onStateChanged(state);
      }
   }

   public final CarSourceRegistration addDrivingStateListener(CarDrivingStateListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");

      MutableStateFlow listenersFlow = this.drivingStateListeners;
      Object previous;
      PersistentList listeners;
      // compareAndSet retries if another thread replaced the list meanwhile. A listener already
      // present is not added again, so registering twice is harmless.
      do {
         previous = listenersFlow.getValue();
         listeners = (PersistentList) previous;
         if (!listeners.contains(listener)) {
            listeners = listeners.add(listener);
         }
      } while (!listenersFlow.compareAndSet(previous, listeners));

      // The returned registration is always built with (false, false).
      return new CarSourceRegistration(false, false);
   }

   public final Object getDrivingState(Continuation<? super CarDrivingState> continuation) {
      // Returns the value at once and never suspends, so the continuation is not used.
      return this.currentState.getValue();
   }

   public final boolean isMockSource() {
      return this.isMockSource;
   }

   public final List<CarSourceSetup> provideSetupSteps() {
      return EmptyList.INSTANCE;
   }

   public final void removeDrivingStateListener(CarDrivingStateListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");

      MutableStateFlow listenersFlow = this.drivingStateListeners;
      Object previous;
      PersistentList listeners;
      do {
         previous = listenersFlow.getValue();
         listeners = (PersistentList) previous;
         // Removes the first match, which is the only one because add skips duplicates. A listener
         // that was never added leaves the list unchanged.
         int index = listeners.indexOf(listener);
         if (index != -1) {
            listeners = listeners.removeAt(index);
         }
      } while (!listenersFlow.compareAndSet(previous, listeners));

   }

   public final void setMockDrivingState(CarDrivingState newState) {
      Intrinsics.checkNotNullParameter(newState, "new");

      MutableStateFlow<CarDrivingState> stateFlow = this.currentState;
      CarDrivingState previous;
      // The loop ends on its first successful compareAndSet, so the net effect is a plain set of
      // the value. Listeners are not called directly from this method.
      do {
         previous = stateFlow.getValue();
      } while (!stateFlow.compareAndSet(previous, newState));

      this.handler.post(new DeferredAction(8, this));
   }
}
