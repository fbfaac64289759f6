/*
 * Returns one shared PermissionItem for the notification-service permission key, building a
 * DefaultNotificationService on the first request and serving later calls from an LRU cache of at
 * most 151 entries.
 */
package app.notification;

import androidx.collection.LruCache;
import app.permission.PermissionItem;
import app.service.DefaultNotificationService;

public abstract class NotificationServiceHolder {
    public static final LruCache serviceCache = new LruCache(151);

    public static PermissionItem getNotificationService() {
        LruCache cache = NotificationServiceHolder.serviceCache;
        PermissionItem cached = (PermissionItem) cache.get("android.permission.NOTIFICATION_SERVICE");
        // A hit skips construction; an entry that was evicted is simply built again and stored.
        if (cached != null) {
            return cached;
        }
        DefaultNotificationService created = new DefaultNotificationService(null);
        cache.put("android.permission.NOTIFICATION_SERVICE", created);
        return created;
    }
}
