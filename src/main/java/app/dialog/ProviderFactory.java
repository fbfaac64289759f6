/*
 * Packs many small Function0 producers into one class and picks the value by kind. Most kinds
 * return a kotlinx.serialization list serializer for strings or for one response type. The others
 * exit the process, draw a random number, build the settings menu, return TRUE, or build other
 * objects. create only forwards to invoke, so both entry points give the same result for the same
 * kind.
 */
package app.dialog;

import app.network.dto.ChatHistoryItemSerializer;
import app.network.dto.DailyCheckinDayResponseSerializer;
import app.network.dto.DiaryEntryResponseSerializer;
import app.network.dto.DressAssetResponseSerializer;
import app.network.dto.PersonalityDimensionResponseSerializer;
import app.network.dto.RoomDressItemDtoSerializer;
import app.network.dto.RoomFriendRequestDtoSerializer;
import app.network.dto.RoomFriendUserDtoSerializer2;
import app.network.dto.RoomFurnitureCatalogItemSerializer;
import app.network.dto.RoomFurnitureCategoryDtoSerializer;
import app.network.dto.RoomFurnitureItemDtoSerializer;
import app.network.dto.RoomFurnitureSaveItemDtoSerializer;
import app.settings.GroupPosition;
import app.settings.SettingsItemModel;
import com.ixtabex.carpet.ui.diary.DiaryBookEntrySerializer;
import com.ixtabex.carpet.ui.settings.SettingsItem;
import com.ixtabex.carpet.ui.settings.SettingsMainFragment;
import com.yimengai.bulu.R;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Values 0 to 28 have their own branches, and any other value, negative
     * included, takes the default list serializer.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    /** invoke() under the name the merged callbacks call. */
    public final Object create() {
        return invoke();
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 ends the process. UappPrivacyDialogFragment uses it as its default deny
                // action, so denying with no listener supplied closes the app.
                System.exit(0);
                // Reached only if exit returns. It gives the branch an ending, so control cannot
                // fall into case 1.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                // Kinds 1, 12, 14 and 17 all give a list-of-strings serializer, and several other
                // kinds below likewise share an element serializer.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
            case 2:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DiaryBookEntrySerializer.INSTANCE);
            case 3:
                // Yields a value from 65536 up to Integer.MAX_VALUE. nextInt(2147418112) gives 0
                // to 2147418111, and adding 65536 puts the top at 2147483647 without overflow.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 4: {
                kotlin.Lazy settingsItems = SettingsMainFragment.settingsItemsLazy;
                GroupPosition head = GroupPosition.HEAD;
                GroupPosition tail = GroupPosition.TAIL;
                // Four settings rows in two groups, each opening with a HEAD row and closing with
                // a TAIL row: agreement and privacy first, then QR scan and feedback.
                return kotlin.collections.CollectionsKt.listOf(new SettingsItemModel[]{
                        new SettingsItemModel(SettingsItem.USER_AGREEMENT, R.string.app_settings_item_ua, head),
                        new SettingsItemModel(SettingsItem.PRIVACY_POLICY, R.string.app_settings_item_pp, tail),
                        new SettingsItemModel(SettingsItem.SCAN_QR_CODE, R.string.app_settings_item_scan_qrcode, head),
                        new SettingsItemModel(SettingsItem.FEEDBACK, R.string.app_settings_item_feedback, tail)});
            }
            case 5:
                return new androidx.lifecycle.v0_2();
            case 6:
                f0.b_2 b_2Var = new f0.b_2(1);
                c2.a_2 a_2Var = new c2.a_2(14);
                b_2Var.a(m9.u_2.a(f2.b_2.class), a_2Var);
                return b_2Var.b();
            case 7:
                return Boolean.TRUE;
            case 8:
                // Kinds 8 to 28 each supply the element serializer for one response list. The
                // choice depends only on kind, so the caller must pass the kind that matches the
                // payload it decodes.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ChatHistoryItemSerializer.INSTANCE);
            case 9:
                // Kinds 9 and 10 return the same check-in day serializer.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DailyCheckinDayResponseSerializer.INSTANCE);
            case 10:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DailyCheckinDayResponseSerializer.INSTANCE);
            case 11:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DiaryEntryResponseSerializer.INSTANCE);
            case 12:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
            case 13:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DressAssetResponseSerializer.INSTANCE);
            case 14:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
            case 15:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DressAssetResponseSerializer.INSTANCE);
            case 16:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(PersonalityDimensionResponseSerializer.INSTANCE);
            case 17:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
            case 18:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomDressItemDtoSerializer.INSTANCE);
            case 19:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFriendUserDtoSerializer2.INSTANCE);
            case 20:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFriendRequestDtoSerializer.INSTANCE);
            case 21:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFriendRequestDtoSerializer.INSTANCE);
            case 22:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFriendUserDtoSerializer2.INSTANCE);
            case 23:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFriendUserDtoSerializer2.INSTANCE);
            case 24:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFurnitureCategoryDtoSerializer.INSTANCE);
            case 25:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFurnitureCategoryDtoSerializer.INSTANCE);
            case 26:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFurnitureCatalogItemSerializer.INSTANCE);
            case 27:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFurnitureItemDtoSerializer.INSTANCE);
            case 28:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFurnitureSaveItemDtoSerializer.INSTANCE);
            // Kind 27 and every unlisted value share the furniture-item list serializer, so an
            // out-of-range kind still returns a serializer rather than failing.
            default:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RoomFurnitureItemDtoSerializer.INSTANCE);
        }
    }
}
