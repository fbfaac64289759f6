package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;

import adapter.DressAdapter;

import builders.ListBuilders;

import chat.ChatTurnTiming;

import checks.Preconditions;

import collections.Collections2;
import collections.IterablesKt;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import comparators.EntryComparator;

import components.ApplicationInfoData;
import components.ComponentInfo;
import components.PermissionInfo;

import app.repository.DressCatalog;
import app.repository.DressModelConfig;
import app.repository.DressUiState;

import app.main.DressModelSwitchRequest;

import emoji.ItemDressAssetBinding;
import emoji.ItemFeedbackChipBinding;

import fonts.FontRequest;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listing.PlaybackSession;

import manifest.ManifestInfo;

import metadata.MetaDataEntry;

import navigation.LayoutDialogLoginBinding;
import navigation.LayoutDialogScanQrcodeBinding;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import runtime.Intrinsics;

import schema.ActivitySettingsBinding;
import schema.FragmentChatBinding;

import sql.SqlConnection;
import sql.SqlStatement;

import ui.BaseActivity;

import updates.ItemGroup;
import updates.UpdateInfo;

import app.analytics.AppUtils;

public abstract class ComponentParser {

    /**
     * Eight abstract callbacks follow; the static helpers in this class do not call them, so
     * subclasses can implement them freely.
     */
    public abstract void onItemChanged(DressAdapter dressAdapter, int i, String str);

    public abstract InputFilter[] filterInputs(InputFilter[] inputFilterArr);

    public abstract void onFailure(DressAdapter dressAdapter, Exception exc, UpdateInfo updateInfo);

    public abstract void onRangeChanged(ItemGroup itemGroup, int i, String str);

    public abstract void onGroupMessage(ItemGroup itemGroup, String str);

    public abstract void onStateChanged(ItemGroup itemGroup, UpdateInfo updateInfo);

    public abstract void setEnabledState(boolean z);

    public abstract void setVisibleState(boolean z);

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by the system display density
     * and then truncated by the int cast, e.g. 3 at density 1.5 gives 4.5 and returns 4.
     */
    public static final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(1, (float) i, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Closes the resource only when it is non-null. With no pending throwable, a failure from
     * close() propagates unchanged through rethrow. With a pending throwable, a close failure is
     * passed together with it to d_2.d instead of escaping from the inner catch.
     */
    public static final void closeQuietly(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    d_2.d(th, th2);
                }
            }
        } catch (Throwable th3) {
            // Rethrows the same throwable object without wrapping it, so checked exceptions from
            // close() reach the caller as they are.
            throw rethrow(th3);
        }
    }

    /**
     * Returns null when no matching provider exists or its package cannot be resolved; otherwise
     * it wraps a loader built from a FontRequest. Only the first system provider in query order is
     * used, even when several match.
     */
    public static ItemFeedbackChipBinding getDefaultEmojiConfig(Context context) {
        ItemDressAssetBinding loader = null;
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");

        ProviderInfo providerInfo;
        // Queries content providers that answer the emoji font action; flags 0 applies no extra
        // filtering.
        Iterator it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            ProviderInfo providerInfo2 = resolveInfo.providerInfo;
            // Only providers shipped by system apps are accepted
            if (providerInfo2 != null && providerInfo2.applicationInfo != null && (providerInfo2.applicationInfo.flags & 1) == 1) {
                providerInfo = resolveInfo.providerInfo;
                break;
            }
        }

        FontRequest fontRequest = null;
        if (providerInfo != null) {
            String str = providerInfo.authority;
            String str2 = providerInfo.packageName;
            try {
                // Reads the provider package's signatures and copies each one as raw bytes, so the
                // request carries the certificate data that the provider must match.
                Signature[] signatureArr = packageManager.getPackageInfo(str2, 64).signatures;
                ArrayList arrayList = new ArrayList();
                for (Signature byteArray : signatureArr) {
                    arrayList.add(byteArray.toByteArray());
                }
                // All of the package's signatures go into a single inner list, so the request
                // holds exactly one certificate set.
                fontRequest = new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList), null, null);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is logged rather than thrown; fontRequest then stays null, and
                // the method returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            loader = new ItemDressAssetBinding(context, fontRequest);
        }
        if (loader != null) {
            return new ItemFeedbackChipBinding(loader);
        }
        return null;
    }

    /**
     * Resolves a class to the value of its LayoutDialogLoginBinding annotation and memoizes the
     * result in the static nameCache map. Later calls for the same class skip reflection entirely.
     */
    public static String getNavigatorName(Class navigatorClass) {
        LinkedHashMap cache = LayoutDialogScanQrcodeBinding.nameCache;
        String name = (String) cache.get(navigatorClass);
        if (name == null) {
            LayoutDialogLoginBinding annotation = (LayoutDialogLoginBinding) navigatorClass.getAnnotation(LayoutDialogLoginBinding.class);
            if (annotation != null) {
                name = annotation.value();
            } else {
                name = null;
            }
            // A missing annotation and an empty value are treated the same way and both throw.
            // Because only successful lookups are stored, a failing class is looked up again and
            // throws again on every call.
            if (name == null || name.length() <= 0) {
                String message = "No @Navigator.Name annotation found for ".concat(navigatorClass.getSimpleName());
                throw new IllegalArgumentException(message.toString());
            }
            cache.put(navigatorClass, name);
        }
        Intrinsics.checkNotNull(name);
        return name;
    }

    /**
     * Expects the parser to sit on an activity or activity-alias start tag and returns with it on
     * the matching end tag, so the caller's next() moves past the whole element. The name and
     * picture-in-picture attributes must be read before next(), because attributes belong only to
     * the current start tag.
     */
    public static ComponentInfo parseActivity(XmlResourceParser parser) throws IOException, XmlPullParserException {
        ComponentInfo component = new ComponentInfo();

        String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        boolean supportsPip = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "supportsPictureInPicture", false);

        int eventType = parser.next();
        while (true) {
            int tagType = eventType;
            boolean endTag = tagType == XmlPullParser.END_TAG;

            String tagName = parser.getName();
            // The loop ends on the first end tag named activity or activity-alias, whichever of
            // the two names opened the element.
            if (endTag && (ChatTurnTiming.areEqual("activity", tagName) || ChatTurnTiming.areEqual("activity-alias", tagName))) {
                return component;
            }

            if (tagType == XmlPullParser.START_TAG && ChatTurnTiming.areEqual("intent-filter", tagName)) {
                // The lists are created only on first use, so a component with no intent filters
                // or meta-data keeps null lists rather than empty ones.
                if (component.firstList == null) {
                    component.firstList = new ArrayList<>();
                }
                // parseIntentFilter consumes events up to its own end tag, so the action and
                // category tags inside the filter are never seen by this loop.
                component.firstList.add(parseIntentFilter(parser));
            } else if (tagType == XmlPullParser.START_TAG && ChatTurnTiming.areEqual("meta-data", tagName)) {
                if (component.secondList == null) {
                    component.secondList = new ArrayList<>();
                }
                component.secondList.add(parseMetaData(parser));
            }

            eventType = parser.next();
        }
    }

    /**
     * Reads android:name, android:value and android:resource, with 0 when resource is absent, from
     * the current meta-data tag. It does not advance the parser, so the calling loop continues
     * from the same event.
     */
    public static MetaDataEntry parseMetaData(XmlResourceParser parser) {
        MetaDataEntry entry = new MetaDataEntry(4);

        String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        String value = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "value");
        int resource = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "resource", 0);

        return entry;
    }

    /**
     * Opens the manifest of the asset cookie resId and visits every event until END_DOCUMENT. On
     * each start tag it fills the matching ManifestInfo field, and the parser is closed on both
     * the normal and the failing path.
     */
    public static ManifestInfo parseManifest(BaseActivity context, int resId) throws IOException, XmlPullParserException {
        ManifestInfo manifest = new ManifestInfo();

        AssetManager manager = context.getAssets();
        XmlResourceParser parser = manager.openXmlResourceParser(resId, "AndroidManifest.xml");

        try {
            // A do-while is used so the event the parser already holds is handled before next() is
            // first called.
            do {
                int eventType = parser.getEventType();

                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = parser.getName();

                    if (ChatTurnTiming.areEqual("manifest", tagName)) {
                        String packageName = parser.getAttributeValue(null, "package");
                        // A manifest tag without a package attribute stores an empty string
                        // instead of null.
                        if (packageName == null) {
                            packageName = "";
                        }

                        manifest.packageName = packageName;
                    }

                    if (ChatTurnTiming.areEqual("uses-sdk", tagName)) {
                        int minSdk = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                    }

                    if (ChatTurnTiming.areEqual("uses-permission", tagName)
                            || ChatTurnTiming.areEqual("uses-permission-sdk-23", tagName)
                            || ChatTurnTiming.areEqual("uses-permission-sdk-m", tagName)) {
                        // The lists in ManifestInfo are cast to ArrayList and filled in place, so
                        // they must already exist as ArrayList instances.
                        ArrayList permissions = (ArrayList) manifest.permissions;
                        PermissionInfo permission = new PermissionInfo();
                        permission.maxSdkVersion = Integer.MAX_VALUE;

                        String permissionName = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        permission.name = permissionName;

                        // An absent maxSdkVersion keeps Integer.MAX_VALUE, meaning no upper SDK
                        // bound; maxSdkVersion="28" stores 28. All three permission tag names
                        // produce the same kind of entry.
                        int maxSdk = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                                "maxSdkVersion", Integer.MAX_VALUE);
                        permission.maxSdkVersion = maxSdk;

                        int flags = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                                "usesPermissionFlags", 0);

                        permissions.add(permission);
                    }

                    if (ChatTurnTiming.areEqual("queries", tagName)) {
                        ArrayList queries = (ArrayList) manifest.queries;
                        // The package attribute is read from the queries tag itself, and each
                        // queries tag adds exactly one entry, an empty string when the attribute
                        // is absent.
                        String queryPackage = parser.getAttributeValue(null, "package");
                        if (queryPackage == null)
                            queryPackage = "";

                        queries.add(queryPackage);
                    }

                    if (ChatTurnTiming.areEqual("application", tagName)) {
                        ApplicationInfoData application = new ApplicationInfoData();

                        String appName = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        boolean requestLegacyExternalStorage = parser.getAttributeBooleanValue(
                                "http://schemas.android.com/apk/res/android",
                                "requestLegacyExternalStorage", false);

                        // A later application tag replaces any earlier ApplicationInfoData.
                        manifest.application = application;
                    }

                    // The sub-parser advances this same parser to the component's end tag, so the
                    // next loop step resumes after the component. Meta-data nested inside a
                    // component is therefore never seen by the meta-data branch below.
                    if (ChatTurnTiming.areEqual("activity", tagName) || ChatTurnTiming.areEqual("activity-alias", tagName)) {
                        ArrayList activities = (ArrayList) manifest.activities;
                        ComponentInfo activityInfo = parseActivity(parser);
                        activities.add(activityInfo);
                    }

                    if (ChatTurnTiming.areEqual("service", tagName)) {
                        ArrayList services = (ArrayList) manifest.services;
                        ComponentInfo serviceInfo = parseService(parser);
                        services.add(serviceInfo);
                    }

                    if (ChatTurnTiming.areEqual("receiver", tagName)) {
                        ArrayList receivers = (ArrayList) manifest.receivers;
                        ComponentInfo receiverInfo = parseReceiver(parser);
                        receivers.add(receiverInfo);
                    }

                    // Meta-data reaching this branch is attached to the application. If it appears
                    // before any application tag it is ignored, because application is still null.
                    if (ChatTurnTiming.areEqual("meta-data", tagName)) {
                        ApplicationInfoData applicationInfo = (ApplicationInfoData) manifest.application;
                        if (applicationInfo != null) {
                            if (applicationInfo.metaData == null) {
                                applicationInfo.metaData = new ArrayList<>();
                            }

                            ApplicationInfoData applicationInfo1 = (ApplicationInfoData) manifest.application;
                            applicationInfo1.metaData.add(parseMetaData(parser));
                        }
                    }
                }

            } while (parser.next() != XmlPullParser.END_DOCUMENT);

        } catch (Throwable th) {
            // On failure the parser is closed before rethrowing, and an error from close() is
            // attached as suppressed so the original throwable is the one that surfaces.
            if (parser != null) {
                try {
                    parser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // Reached only after END_DOCUMENT, so the parser is closed exactly once on the success
        // path.
        parser.close();

        return manifest;
    }

    // Throws any throwable without the compiler demanding a declaration for it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, leaves here
        // unchanged. The RuntimeException return type lets callers write throw rethrow(t) to
        // satisfy flow analysis, and the method never actually returns.
        throw (T) th;
    }

    /**
     * Works like parseActivity, but only a service end tag stops the loop; the name and permission
     * attributes are read while the parser is still on the start tag.
     */
    public static ComponentInfo parseService(XmlResourceParser parser) throws IOException, XmlPullParserException {
        ComponentInfo component = new ComponentInfo();

        String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        String permission = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");

        int eventType = parser.next();
        while (true) {
            int tagType = eventType;
            boolean endTag = tagType == XmlPullParser.END_TAG;

            String tagName = parser.getName();
            if (endTag && ChatTurnTiming.areEqual("service", tagName)) {
                return component;
            }

            if (tagType == XmlPullParser.START_TAG && ChatTurnTiming.areEqual("intent-filter", tagName)) {
                if (component.firstList == null) {
                    component.firstList = new ArrayList<>();
                }
                component.firstList.add(parseIntentFilter(parser));
            } else if (tagType == XmlPullParser.START_TAG && ChatTurnTiming.areEqual("meta-data", tagName)) {
                if (component.secondList == null) {
                    component.secondList = new ArrayList<>();
                }
                component.secondList.add(parseMetaData(parser));
            }

            eventType = parser.next();
        }
    }

    /**
     * Expects the parser on an intent-filter start tag and returns on its end tag. Each action tag
     * adds its android:name to firstList and each category tag adds its android:name to
     * secondList, both in document order. Any other child tag, such as data, is passed over.
     */
    public static ComponentInfo parseIntentFilter(XmlResourceParser parser) throws IOException, XmlPullParserException {
        ComponentInfo filter = new ComponentInfo(2);

        int eventType = parser.next();
        while (true) {
            int tagType = eventType;
            boolean endTag = tagType == XmlPullParser.END_TAG;

            String tagName = parser.getName();
            if (endTag && ChatTurnTiming.areEqual("intent-filter", tagName)) {
                return filter;
            }

            if (tagType == XmlPullParser.START_TAG) {
                if (ChatTurnTiming.areEqual("action", tagName)) {
                    String action = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    // The lists are used here without a null check, unlike the lazily created
                    // lists in the component parsers.
                    filter.firstList.add(action);
                } else if (ChatTurnTiming.areEqual("category", tagName)) {
                    String category = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    filter.secondList.add(category);
                }
            }

            eventType = parser.next();
        }
    }

    /**
     * Works like parseService but stops at the receiver end tag; nested intent filters and
     * meta-data are collected the same way.
     */
    public static ComponentInfo parseReceiver(XmlResourceParser parser) throws IOException, XmlPullParserException {
        ComponentInfo component = new ComponentInfo();

        String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        String permission = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");

        int eventType = parser.next();
        while (true) {
            int tagType = eventType;
            boolean endTag = tagType == XmlPullParser.END_TAG;

            String tagName = parser.getName();
            if (endTag && ChatTurnTiming.areEqual("receiver", tagName)) {
                return component;
            }

            if (tagType == XmlPullParser.START_TAG && ChatTurnTiming.areEqual("intent-filter", tagName)) {
                if (component.firstList == null) {
                    component.firstList = new ArrayList<>();
                }
                component.firstList.add(parseIntentFilter(parser));
            } else if (tagType == XmlPullParser.START_TAG && ChatTurnTiming.areEqual("meta-data", tagName)) {
                if (component.secondList == null) {
                    component.secondList = new ArrayList<>();
                }
                component.secondList.add(parseMetaData(parser));
            }

            eventType = parser.next();
        }
    }

    /**
     * Steps the already prepared statement to the end and maps each row's id, seq, from and to
     * columns into one entry, narrowing the longs to int. The statement is neither prepared nor
     * closed here, so the caller owns its lifetime.
     */
    public static final List readForeignKeys(SqlStatement sqlStatement) {
        int columnIndexOf = AppUtils.findColumnIndex(sqlStatement, "id");
        int columnIndexOf2 = AppUtils.findColumnIndex(sqlStatement, "seq");
        int columnIndexOf3 = AppUtils.findColumnIndex(sqlStatement, "from");
        int columnIndexOf4 = AppUtils.findColumnIndex(sqlStatement, "to");

        PlaybackSession builder = ListBuilders.createListBuilder();
        while (sqlStatement.step()) {
            builder.add(
                new ActivitySettingsBinding(
                    (int) sqlStatement.getLong(columnIndexOf),
                    (int) sqlStatement.getLong(columnIndexOf2),
                    sqlStatement.getText(columnIndexOf3),
                    sqlStatement.getText(columnIndexOf4)
                )
            );
        }
        // The built list is passed through Collections2.sorted, so the order of the result is
        // independent of the order in which rows were returned.
        return Collections2.sorted(ListBuilders.build(builder));
    }

    public static final FragmentChatBinding readIndexInfo(SqlConnection sqlConnection, String str, boolean z) {
        // The index name is placed between backticks as a quoted identifier; no parameters are
        // bound.
        SqlStatement statement = sqlConnection.prepare("PRAGMA index_xinfo(`" + str + "`)");
        FragmentChatBinding index;
        try {
            int columnIndexOf = AppUtils.findColumnIndex(statement, "seqno");
            int columnIndexOf2 = AppUtils.findColumnIndex(statement, "cid");
            int columnIndexOf3 = AppUtils.findColumnIndex(statement, "name");
            int columnIndexOf4 = AppUtils.findColumnIndex(statement, "desc");
            if (!(columnIndexOf == -1 || columnIndexOf2 == -1 || columnIndexOf3 == -1 || columnIndexOf4 == -1)) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                while (statement.step()) {
                    // Negative column ids are skipped
                    if (((int) statement.getLong(columnIndexOf2)) >= 0) {
                        int i = (int) statement.getLong(columnIndexOf);
                        String columnName = statement.getText(columnIndexOf3);
                        // Any positive desc value gives DESC; for example a row with seqno 0, name
                        // email and desc 1 puts 0 to email in the first map and 0 to DESC in the
                        // second.
                        String str2 = statement.getLong(columnIndexOf4) > 0 ? "DESC" : "ASC";
                        linkedHashMap.put(Integer.valueOf(i), columnName);
                        linkedHashMap2.put(Integer.valueOf(i), str2);
                    }
                }

                // Both maps receive the same seqno keys, one per kept row, and a repeated seqno
                // overwrites the earlier value. The entries are ordered with EntryComparator and
                // only the values are kept.
                Iterable entries = Collections2.sortedWith(linkedHashMap.entrySet(), new EntryComparator(4));

                java.util.ArrayList arrayList = new java.util.ArrayList(IterablesKt.collectionSizeOrDefault(entries, 10));
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();

                    Map.Entry entry = (Map.Entry) obj;
                    String str3 = (String) entry.getValue();

                    arrayList.add(str3);
                }

                java.util.List list = Collections2.toList(arrayList);

                Iterable entries2 = Collections2.sortedWith(linkedHashMap2.entrySet(), new EntryComparator(5));

                java.util.ArrayList arrayList2 = new java.util.ArrayList(IterablesKt.collectionSizeOrDefault(entries2, 10));
                Iterator it2 = entries2.iterator();
                while (it2.hasNext()) {
                    Object obj2 = it2.next();

                    Map.Entry entry2 = (Map.Entry) obj2;
                    String str4 = (String) entry2.getValue();

                    arrayList2.add(str4);
                }

                java.util.List list2 = Collections2.toList(arrayList2);

                // The column-name list and the order list come from maps with identical keys, so
                // each name is paired with the order stored under the same seqno.
                index = new FragmentChatBinding(str, z, list, list2);
            } else {
                index = null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                c_2.c(statement, th);
            }
        }
        // On the normal path the statement is passed to c_2.c with a null throwable. The catch
        // block above passes it together with the failure before rethrowing.
        c_2.c(statement, null);
        return index;
    }

    /**
     * Picks the dress model to switch to and a delay, carrying reloadRevision through unchanged.
     */
    public static DressModelSwitchRequest resolveStyle(DressUiState state, boolean outfitEnabled, long reloadRevision) {
        Intrinsics.checkNotNullParameter(state, "state");

        DressCatalog instance = DressCatalog.INSTANCE;
        DressModelConfig outfitModel = DressCatalog.findOutfitModel(state.assets);

        // A pending save only counts while saving and when it refers to a dress asset
        String pendingAssetId = state.pendingSaveAssetId;
        DressModelConfig pendingModel = null;
        // With saving on and a dress asset id, an id missing from dressModelsById falls back to
        // defaultModel, so a valid pending save always yields a model.
        if (pendingAssetId != null) {
            if (!state.saving || !DressCatalog.isDressAsset(pendingAssetId)) {
                pendingAssetId = null;
            }
            if (pendingAssetId != null) {
                DressModelConfig found = (DressModelConfig) ((Map) DressCatalog.dressModelsById).get(pendingAssetId);
                pendingModel = found == null ? DressCatalog.defaultModel : found;
            }
        }

        DressModelConfig model;
        // A pending save model takes precedence. Otherwise, with outfits enabled the state's
        // resolved outfit is used, and with outfits disabled the model found in state.assets is
        // used.
        if (pendingModel == null) {
            if (!outfitEnabled) {
                model = outfitModel;
            } else {
                model = state.resolveOutfit();
            }
        } else {
            model = pendingModel;
        }

        // A pending save gives delay 0. Without one, outfits enabled with a model different from
        // the asset outfit gives 500. When the chosen model equals the asset outfit, which is
        // always the case when outfits are disabled, the delay is 100.
        long delayMs;
        if (pendingModel == null) {
            if (outfitEnabled && !Intrinsics.areEqual(model, outfitModel)) {
                delayMs = 500;
            } else if (Intrinsics.areEqual(model, outfitModel)) {
                delayMs = 100;
            } else {
                delayMs = 0;
            }
        } else {
            delayMs = 0;
        }

        return new DressModelSwitchRequest(model, delayMs, reloadRevision);
    }
}
