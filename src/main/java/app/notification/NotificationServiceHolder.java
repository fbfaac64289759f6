package app.notification;

import app.cache.SimpleCache;
import app.permission.PermissionItem;
import app.service.DefaultNotificationService;

public abstract class NotificationServiceHolder {
    public static final SimpleCache serviceCache = new SimpleCache(151);

    /**
     * Returns the cached service when present; otherwise creates one and stores it under the same
     * key for later calls.
     */
    public static PermissionItem getNotificationService() {
        SimpleCache cache = NotificationServiceHolder.serviceCache;
        PermissionItem cached = (PermissionItem) cache.get("android.permission.NOTIFICATION_SERVICE");
        if (cached != null) {
            return cached;
        }
        DefaultNotificationService created = new DefaultNotificationService(null);
        cache.put("android.permission.NOTIFICATION_SERVICE", created);
        return created;
    }
}
