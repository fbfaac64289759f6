/*
 * One click listener class shared by many screens. kind picks the branch, and receiver and
 * argument are cast to the types that branch expects. Most branches pass argument to a callback or
 * view model on receiver: list holders, shop, room and main screens. Branches 0 and 13 show a
 * toast when the agreement box is unchecked; otherwise they check the phone and code format and
 * then start a login. Branch 3 swaps the selected furniture category with a compare-and-set loop.
 * Branch 14 selects an avatar preset. The default branch passes a finished chat message to the
 * adapter's callback.
 */
package app.dialog;

import android.view.View;

import analytics.internal.Coroutines;

import app.avatar.AvatarDialog;
import app.avatar.AvatarPreset;
import app.binding.LoginDialogBinding;
import app.chat2.ChatListAdapter;
import app.chat2.ChatMessage;
import app.main.MenuItemHolder;
import app.main.ProductHolder;
import app.main.RechargeHeaderHolder;
import app.network.dto.RoomFriendUserDto;
import app.network.dto.RoomFurnitureCatalogItemDto;
import app.network.dto.RoomFurnitureCategoryDto;
import app.repository.DressAsset;
import app.repository.DressCategory;
import app.repository.ShopProduct;
import app.repository.ShopRechargePack;
import app.room.RoomAiChatViewModel;
import app.room.RoomUiState;
import app.ui.ItemViewHolder;
import app.ui.ProductViewHolder;
import app.ui.RoomFriendViewHolder;
import app.ui.RoomFurnitureViewHolder;
import app.ui.ShopHeaderViewHolder;

import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.module.HomeFragment;
import com.ixtabex.carpet.ui.module.ShopFragment;

import com.yimengai.bulu.R;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import handlers.Handlers;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastHandler;
import toast.ToastMessage;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match the kind. A mismatch throws ClassCastException when clicked.
     */
    public final Object receiver;
    /**
     * Like receiver, its expected type is fixed by the kind.
     */
    public final Object argument;

    public MultiClickListener(int caseIndex, Object obj, Object obj2) {
        this.kind = caseIndex;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoginDialogBinding loginDialogBinding = (LoginDialogBinding) this.receiver;
                LoginDialogFragment loginDialogFragment = (LoginDialogFragment) this.argument;
                // With the agreement unchecked, the toast replaces the login attempt.
                if (!loginDialogBinding.agreementCheck.isChecked()) {
                    ToastMessage toastMessage = new ToastMessage(loginDialogFragment.requireContext().getString(R.string.app_main_dialog_login_error_uapp));
                    // Throws IllegalStateException when the toast setup check fails.
                    if (com.bumptech.glide.f_2.a == null) {
                        throw new IllegalStateException("Toaster has not been initialized");
                    }
                    CharSequence charSequence = toastMessage.text;
                    // Null or empty toast text is not posted.
                    if (charSequence != null && charSequence.length() != 0) {
                        ToastHandler toastHandler = com.bumptech.glide.f_2.b;
                        // Without a handler the toast is dropped and the click does nothing more.
                        if (toastHandler != null) {
                            Handlers.post(toastHandler, ToastHandler.TOKEN, toastHandler, toastMessage);
                            break;
                        } else {
                            break;
                        }
                    }
                } else {
                    String phone = (String) loginDialogFragment.phoneInput.getValue();
                    String code = (String) loginDialogFragment.codeInput.getValue();
                    // Both checks must pass; otherwise the click does nothing. A 10-digit phone
                    // number, or a 5-digit code, is ignored.
                    if (LoginDialogFragment.isElevenDigits(phone) && LoginDialogFragment.isSixDigits(code)) {
                        // The login request runs as DialogCoroutine case 2, launched through the
                        // fragment's phoneInputState.
                        loginDialogFragment.phoneInputState.launch(new DialogCoroutine(loginDialogFragment, phone, code, null, 2));
                    }
                }
                break;
            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.receiver;
                DressAsset dressAsset = (DressAsset) this.argument;
                itemViewHolder.onClick.invoke(dressAsset);
                break;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.receiver;
                MainShellActivity mainShellActivity = (MainShellActivity) this.argument;
                Set set = HomeFragment.errorMessages;
                // Starts the room session from the hosting activity.
                homeFragment.startRoomSession(mainShellActivity);
                break;
            case 3:
                HomeFragment homeFragment2 = (HomeFragment) this.receiver;
                RoomFurnitureCategoryDto roomFurnitureCategoryDto = (RoomFurnitureCategoryDto) this.argument;
                Set set2 = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel = homeFragment2.getViewModel();
                String categoryCode = roomFurnitureCategoryDto.categoryCode;
                // Throws if the category has a null code, before the state is touched.
                Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
                MutableStateFlow uiState = viewModel.uiState;
                Object value;
                // retry until the category change is applied atomically
                do {
                    // Each attempt rereads the state. If another writer changed it between the
                    // read and compareAndSet, the loop tries again, so a concurrent update is
                    // never overwritten.
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false, false, null, null, null, null, categoryCode, null, null, null, false, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, -16385, 31)));
                break;
            case 4:
                RoomFriendViewHolder roomFriendViewHolder = (RoomFriendViewHolder) this.receiver;
                RoomFriendUserDto roomFriendUserDto = (RoomFriendUserDto) this.argument;
                // The remaining list branches each pass their item to a callback held by the view
                // holder. The holder decides what a tap does.
                roomFriendViewHolder.onAction.invoke(roomFriendUserDto);
                break;
            case 5:
                RoomFurnitureViewHolder roomFurnitureViewHolder = (RoomFurnitureViewHolder) this.receiver;
                RoomFurnitureCatalogItemDto roomFurnitureCatalogItemDto = (RoomFurnitureCatalogItemDto) this.argument;
                roomFurnitureViewHolder.onClick.invoke(roomFurnitureCatalogItemDto);
                break;
            case 6:
                ShopFragment shopFragment = (ShopFragment) this.receiver;
                DressCategory dressCategory = (DressCategory) this.argument;
                // Selecting a category goes through the shop view model.
                shopFragment.getShopViewModel().selectCategory(dressCategory);
                break;
            case 7:
                ProductViewHolder productViewHolder = (ProductViewHolder) this.receiver;
                ShopProduct shopProduct = (ShopProduct) this.argument;
                productViewHolder.onProductClick.invoke(shopProduct);
                break;
            case 8:
                ShopHeaderViewHolder shopHeaderViewHolder = (ShopHeaderViewHolder) this.receiver;
                ShopRechargePack shopRechargePack = (ShopRechargePack) this.argument;
                shopHeaderViewHolder.onRechargeClick.invoke(shopRechargePack);
                break;
            case 9:
                MainActivity mainActivity = (MainActivity) this.receiver;
                DressCategory dressCategory2 = (DressCategory) this.argument;
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Same category selection, through the main activity's view model.
                mainActivity.getViewModel().selectCategory(dressCategory2);
                break;
            case 10:
                MenuItemHolder menuItemHolder = (MenuItemHolder) this.receiver;
                DressAsset dressAsset2 = (DressAsset) this.argument;
                menuItemHolder.onClick.invoke(dressAsset2);
                break;
            case 11:
                ProductHolder productHolder = (ProductHolder) this.receiver;
                ShopProduct shopProduct2 = (ShopProduct) this.argument;
                productHolder.onClick.invoke(shopProduct2);
                break;
            case 12:
                RechargeHeaderHolder rechargeHeaderHolder = (RechargeHeaderHolder) this.receiver;
                ShopRechargePack shopRechargePack2 = (ShopRechargePack) this.argument;
                rechargeHeaderHolder.onRechargeClick.invoke(shopRechargePack2);
                break;
            case 13:
                LoginDialogBinding loginDialogBinding2 = (LoginDialogBinding) this.receiver;
                MainShellActivity mainShellActivity2 = (MainShellActivity) this.argument;
                int noFlags = MainShellActivity.NO_FLAGS;
                // Mirrors branch 0, but reads phone and code from MainShellActivity and validates
                // the phone with isPhoneNumber.
                if (!loginDialogBinding2.agreementCheck.isChecked()) {
                    ToastMessage toastMessage2 = new ToastMessage(mainShellActivity2.getString(R.string.app_main_dialog_login_error_uapp));
                    if (com.bumptech.glide.f_2.a == null) {
                        throw new IllegalStateException("Toaster has not been initialized");
                    }
                    CharSequence charSequence2 = toastMessage2.text;
                    if (charSequence2 != null && charSequence2.length() != 0) {
                        ToastHandler toastHandler2 = com.bumptech.glide.f_2.b;
                        if (toastHandler2 != null) {
                            Handlers.post(toastHandler2, ToastHandler.TOKEN, toastHandler2, toastMessage2);
                            break;
                        } else {
                            break;
                        }
                    }
                } else {
                    String phone2 = (String) mainShellActivity2.phoneState.getValue();
                    String code2 = (String) mainShellActivity2.codeState.getValue();
                    if (MainShellActivity.isPhoneNumber(phone2) && MainShellActivity.isSixDigits(code2)) {
                        // The render is hidden before the login request is launched on the
                        // activity's eventFlow.
                        mainShellActivity2.hideRender();
                        Coroutines.launch(mainShellActivity2.eventFlow, new androidx.lifecycle.j0_2(mainShellActivity2, phone2, code2, null, 12), 3);
                    }
                }
                break;
            case 14:
                AvatarDialog avatarDialog = (AvatarDialog) this.receiver;
                AvatarPreset avatarPreset = (AvatarPreset) this.argument;
                // Taps are ignored while a save is running, so the selection cannot change
                // mid-save.
                if (!avatarDialog.saving) {
                    // Picking a preset discards any uploaded image. The preview, the preset grid
                    // and the save button state are then refreshed in that order.
                    avatarDialog.uploadedBytes = null;
                    avatarDialog.selectedPreset = avatarPreset;
                    avatarDialog.selectedKey = avatarPreset.key;
                    avatarDialog.showPreset(avatarPreset);
                    avatarDialog.buildPresetGrid();
                    avatarDialog.updateSaveButton();
                }
                break;
            default:
                ChatMessage chatMessage = (ChatMessage) this.receiver;
                ChatListAdapter chatListAdapter = (ChatListAdapter) this.argument;
                // Taps on a message that is still streaming, or that has no content, are ignored.
                // The adapter's callback may also be null.
                if (!chatMessage.isStreaming && chatMessage.content.length() > 0) {
                    Function1 messageCallback = chatListAdapter.getCallback();
                    if (messageCallback != null) {
                        messageCallback.invoke(chatMessage);
                    }
                }
                break;
        }
    }
}
