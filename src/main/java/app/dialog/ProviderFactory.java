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

/**
 * Each kind value makes a() produce a different object. Kinds 1, 12, 14 and 17 give equal
 * wrappers, as do 9 and 10, 20 and 21, and 19, 22 and 23. So changing one kind's result affects
 * only callers of that kind.
 */
public final class ProviderFactory implements l9.a_2 {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override // l9.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The deny listener of UappPrivacyDialogFragment defaults to kind 0, so refusing
                // consent there ends the whole process.
                System.exit(0);
                // exit does not return normally. The throw ends the case without a value and is
                // reached only if exit ever does return.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                return new ra.c_2(ra.h1_2.a, 0);
            case 2:
                return new ra.c_2(DiaryBookEntrySerializer.INSTANCE, 0);
            case 3:
                // nextInt(2147418112) yields 0..2147418111. Adding 65536 gives 65536..2147483647,
                // so the result is never below 65536 and never overflows past Integer.MAX_VALUE.
                return q9.d_2.b.a().nextInt(2147418112) + 65536;
            case 4: {
                w8.l_2 settingsItems = SettingsMainFragment.settingsItemsLazy;
                GroupPosition head = GroupPosition.HEAD;
                GroupPosition tail = GroupPosition.TAIL;
                // Each HEAD entry is followed by its TAIL, forming two pairs: agreement with
                // privacy, and QR scan with feedback. Reordering the entries breaks these
                // pairings.
                return x8.n_2.z(new SettingsItemModel[]{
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
                return new ra.c_2(ChatHistoryItemSerializer.INSTANCE, 0);
            case 9:
                return new ra.c_2(DailyCheckinDayResponseSerializer.INSTANCE, 0);
            case 10:
                return new ra.c_2(DailyCheckinDayResponseSerializer.INSTANCE, 0);
            case 11:
                return new ra.c_2(DiaryEntryResponseSerializer.INSTANCE, 0);
            case 12:
                return new ra.c_2(ra.h1_2.a, 0);
            case 13:
                return new ra.c_2(DressAssetResponseSerializer.INSTANCE, 0);
            case 14:
                return new ra.c_2(ra.h1_2.a, 0);
            case 15:
                return new ra.c_2(DressAssetResponseSerializer.INSTANCE, 0);
            case 16:
                return new ra.c_2(PersonalityDimensionResponseSerializer.INSTANCE, 0);
            case 17:
                return new ra.c_2(ra.h1_2.a, 0);
            case 18:
                return new ra.c_2(RoomDressItemDtoSerializer.INSTANCE, 0);
            case 19:
                return new ra.c_2(RoomFriendUserDtoSerializer2.INSTANCE, 0);
            case 20:
                return new ra.c_2(RoomFriendRequestDtoSerializer.INSTANCE, 0);
            case 21:
                return new ra.c_2(RoomFriendRequestDtoSerializer.INSTANCE, 0);
            case 22:
                return new ra.c_2(RoomFriendUserDtoSerializer2.INSTANCE, 0);
            case 23:
                return new ra.c_2(RoomFriendUserDtoSerializer2.INSTANCE, 0);
            case 24:
                return new ra.c_2(RoomFurnitureCategoryDtoSerializer.INSTANCE, 0);
            case 25:
                return new ra.c_2(RoomFurnitureCategoryDtoSerializer.INSTANCE, 0);
            case 26:
                return new ra.c_2(RoomFurnitureCatalogItemSerializer.INSTANCE, 0);
            case 27:
                return new ra.c_2(RoomFurnitureItemDtoSerializer.instance, 0);
            case 28:
                return new ra.c_2(RoomFurnitureSaveItemDtoSerializer.INSTANCE, 0);
            // Kind 29 and any unlisted value, including negatives, land here and give the same
            // result as kind 27.
            default:
                return new ra.c_2(RoomFurnitureItemDtoSerializer.instance, 0);
        }
    }
}
