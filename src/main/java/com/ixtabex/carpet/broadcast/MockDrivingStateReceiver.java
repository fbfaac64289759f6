package com.ixtabex.carpet.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receiver for the mock driving state action; as written, receiving it changes no state.
 */
public final class MockDrivingStateReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      // Only compares the action; the result is not acted upon.
      Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.yimengai.bulu.MOCK_DRIVING_STATE");
   }
}
