/*
 * Builds one of the floating window service's supporting objects, chosen by kind, for the lazies
 * in FloatingServiceComponents. Kind 0 fetches the NotificationManager. Kinds 1 and 2 make
 * PendingIntents that start FloatingWindowService with a boolean extra asking it to stop; kind 1
 * also asks it to open the activity. Any other kind returns the notification channel, creating and
 * registering it if the manager does not have it yet.
 */
package app.floating2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixtabex.carpet.service.FloatingWindowService;

import kotlin.jvm.functions.Function0;

public final class ServiceLazyProvider implements Function0 {
    public final int kind;
    public final FloatingServiceComponents owner;

    public ServiceLazyProvider(FloatingServiceComponents floatingServiceComponents, int i) {
        this.kind = i;
        this.owner = floatingServiceComponents;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (NotificationManager) this.owner.context.getSystemService(NotificationManager.class);
            case 1:
                FloatingServiceComponents floatingServiceComponents = this.owner;
                Context context = floatingServiceComponents.context;
                Intent intent = new Intent(floatingServiceComponents.context, FloatingWindowService.class);
                intent.putExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE_AND_OPEN_ACTIVITY", true);
                // 67108864 = PendingIntent.FLAG_IMMUTABLE
                return PendingIntent.getService(context, 1, intent, 67108864);
            case 2:
                FloatingServiceComponents floatingServiceComponents2 = this.owner;
                Context context2 = floatingServiceComponents2.context;
                Intent intent2 = new Intent(floatingServiceComponents2.context, FloatingWindowService.class);
                intent2.putExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE", true);
                return PendingIntent.getService(context2, 2, intent2, 67108864);
            default:
                FloatingServiceComponents floatingServiceComponents3 = this.owner;
                // Looks the channel up by an id equal to the service class name. Reusing an
                // existing channel avoids creating it again on each run.
                NotificationChannel notificationChannel = ((NotificationManager) floatingServiceComponents3.notificationManagerLazy.getValue()).getNotificationChannel("com.ixtabex.carpet.service.FloatingWindowService");
                if (notificationChannel != null) {
                    return notificationChannel;
                }
                // Low importance channel, shown in full on the lock screen
                NotificationChannel notificationChannel2 = new NotificationChannel("com.ixtabex.carpet.service.FloatingWindowService", "FloatingWindowService", 2);
                notificationChannel2.setLockscreenVisibility(1);
                ((NotificationManager) floatingServiceComponents3.notificationManagerLazy.getValue()).createNotificationChannel(notificationChannel2);
                return notificationChannel2;
        }
    }
}
