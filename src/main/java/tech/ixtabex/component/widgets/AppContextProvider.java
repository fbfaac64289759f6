/*
 * A ContentProvider whose query, insert, update, delete and getType methods hold no data: each
 * checks only that the uri is not null, then returns 0, null or an empty string. onCreate reads
 * the application context, casts it to Application and reports success.
 */
package tech.ixtabex.component.widgets;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextProvider extends ContentProvider {

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Kotlin's Intrinsics.checkNotNullParameter throws if uri is null; otherwise 0 rows are
        // reported as deleted.
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return "";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public final boolean onCreate() {
        // getContext may return null, and the application context is checked again; the cast
        // throws ClassCastException if that context is not an Application.
        Context context = getContext();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                Application application = (Application) applicationContext;
            }
        }
        // Returns true even when no context was available, so the provider is always reported as
        // loaded.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }


    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
