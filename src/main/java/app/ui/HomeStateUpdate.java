/*
 * Applies values from several flows to the home screen, with caseIndex choosing how each emitted
 * value is handled. Case 0 takes a whole RoomUiState and re-renders the decorating controls,
 * message line, friend panel, search and recommendation lists, voice call panel and furniture
 * category tabs, pushing the lists into the fragment's adapters. Case 1 shows the furniture
 * overlap dialog for a warning, and any other case stores a drag start position on the fragment.
 * State kept between emissions lives on the fragment, such as wasRecording, isFriendsTabActive,
 * callWaveAnimator and lastSearchText. Case 0 reads the binding throughout, so it must only run
 * while the fragment's view exists.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.carpet.ui.module.HomeFragment;
import com.yimengai.bulu.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.animation.AnimatorUpdateDispatcher;
import app.binding.LayoutViews;
import app.dialog.FurnitureOverlapDialog;
import app.dialog.MultiClickListener;
import app.network.dto.RoomFriendRequestDto;
import app.network.dto.RoomFurnitureCatalogItemDto;
import app.network.dto.RoomFurnitureCategoryDto;
import app.room.RoomFurnitureOverlapWarning;
import app.room.RoomMode;
import app.room.RoomUiState;
import collections.Collections2;
import collections.EmptyList;
import collections.IterablesKt;
import core.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.fragment.app.FragmentManager;
import jvm.Intrinsics;
import text.StringUtils;
import util.DressItemIds;

public final class HomeStateUpdate implements FlowCollector {
    /**
     * Fixed at construction: 0 renders RoomUiState, 1 handles overlap warnings, and any other
     * value records the drag start.
     */
    public final int caseIndex;
    public final HomeFragment fragment;

    public HomeStateUpdate(HomeFragment homeFragment, int i) {
        this.caseIndex = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i2 = this.caseIndex;
        // Used as the literal 1, both as the animator dispatcher argument and as the minimum
        // overlap count.
        int i3 = 1;
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (i2) {
            case 0:
                RoomUiState roomUiState = (RoomUiState) obj;
                Set set = HomeFragment.errorMessages;
                boolean z = roomUiState.roomVoiceCallActive;
                String str = roomUiState.friendActionUserId;
                String str2 = roomUiState.selectedCategoryCode;
                List list = roomUiState.categories;
                String str3 = roomUiState.decorateLockReason;
                boolean z2 = roomUiState.initializationFailed;
                boolean z3 = roomUiState.canDecorate;
                boolean z4 = roomUiState.friendPanelVisible;
                RoomMode roomMode = roomUiState.mode;
                boolean z5 = roomUiState.saving;
                LayoutViews layoutViews = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews);
                boolean z6 = roomUiState.decorating;
                // Visibility values 8 and 0 are GONE and VISIBLE; the decor toolbar shows only
                // while decorating with no voice call.
                layoutViews.decorToolbar.setVisibility((!z6 || z) ? 8 : 0);
                LayoutViews layoutViews2 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews2);
                // Home controls hide whenever decorating, the friend panel or a voice call takes
                // over the screen.
                layoutViews2.homeControls.setVisibility((z6 || z4 || z) ? 8 : 0);

                // Entering decorating or a call while push-to-talk is held ends the recording;
                // clearing wasRecording first means later emissions do not end it again.
                if ((z6 || z) && homeFragment.wasRecording) {
                    homeFragment.wasRecording = false;
                    homeFragment.getViewModel().endPushToTalk(false);
                    homeFragment.resetVoiceInputUi();
                }

                LayoutViews layoutViews3 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews3);
                layoutViews3.decorateButton.setVisibility((z6 || z) ? 8 : 0);
                LayoutViews layoutViews4 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews4);
                // Save and cancel accept taps only while decorating and not already saving, so a
                // second save cannot start during the first.
                layoutViews4.saveButton.setEnabled(z6 && !z5);
                LayoutViews layoutViews5 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews5);
                layoutViews5.decorCancelButton.setEnabled(z6 && !z5);
                LayoutViews layoutViews6 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews6);
                // Dimmed to 0.55 during a save, matching the disabled state; the save label also
                // switches to the saving text below.
                layoutViews6.saveButton.setAlpha(z5 ? 0.55f : 1.0f);
                LayoutViews layoutViews7 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews7);
                layoutViews7.decorCancelButton.setAlpha(z5 ? 0.55f : 1.0f);
                LayoutViews layoutViews8 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews8);
                layoutViews8.saveButton.setText(homeFragment.getString(z5 ? R.string.app_home_saving : R.string.app_home_save));
                RoomMode roomMode2 = RoomMode.OWNER;
                // 1 only for an owner who may decorate and whose room is not loading; a visitor or
                // a loading room gets 0.
                final int i5 = (roomMode != roomMode2 || !z3 || roomUiState.loading) ? 0 : 1;
                LayoutViews layoutViews9 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews9);
                layoutViews9.decorateButton.setEnabled(i5 != 0);
                LayoutViews layoutViews10 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews10);
                // A disabled decorate button is drawn at 0.45 alpha.
                layoutViews10.decorateButton.setAlpha(i5 != 0 ? 1.0f : 0.45f);
                LayoutViews layoutViews11 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews11);
                // Description priority: the visiting text in visit mode, then the plain decorate
                // text when decorating is allowed or no lock reason is set, else the unavailable
                // text.
                layoutViews11.decorateButton.setContentDescription(roomMode == RoomMode.VISIT ? homeFragment.getString(R.string.app_home_visiting) : (z3 || StringUtils.isBlank(str3)) ? homeFragment.getString(R.string.app_home_decorate) : homeFragment.getString(R.string.app_home_decorate_unavailable));

                // The message falls back from the error to the voice message, then to the lock reason for an owner who may not decorate
                String str4 = roomUiState.errorMessage;
                // Example: errorMessage and roomVoiceMessage both null, owner mode, canDecorate
                // false and not decorating, so the lock reason becomes the message; in visit mode
                // it stays null.
                if (str4 == null && (str4 = roomUiState.roomVoiceMessage) == null) {
                    str4 = (roomMode != roomMode2 || z3 || z6) ? null : str3;
                }
                LayoutViews layoutViews12 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews12);
                // The message line hides during a call and whenever the chosen text is null or
                // blank.
                layoutViews12.messageText.setVisibility((z || str4 == null || StringUtils.isBlank(str4)) ? 8 : 0);
                LayoutViews layoutViews13 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews13);
                // Null becomes an empty string, so the previous text does not stay in the view.
                layoutViews13.messageText.setText(str4 == null ? "" : str4);
                LayoutViews layoutViews14 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews14);
                // The message is tappable and focusable only after initialization failed.
                layoutViews14.messageText.setClickable(z2);
                LayoutViews layoutViews15 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews15);
                layoutViews15.messageText.setFocusable(z2);
                LayoutViews layoutViews16 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews16);
                // The scrim shows for a failed initialization or an open friend panel.
                layoutViews16.panelScrim.setVisibility((z2 || z4) ? 0 : 8);
                LayoutViews layoutViews17 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews17);
                boolean z8 = roomUiState.nearbyLoading;
                List list3 = roomUiState.searchResults;
                boolean z9 = roomUiState.searching;
                Set set2 = roomUiState.selectedUserIds;
                String str6 = roomUiState.searchQuery;
                boolean friendAddMode = roomUiState.friendAddMode;
                // A call hides the friend panel even when the state says it is open.
                layoutViews17.friendPanel.setVisibility((z4 && !z) ? 0 : 8);
                LayoutViews layoutViews18 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews18);
                layoutViews18.friendsButton.setVisibility((z4 || z6 || z) ? 8 : 0);
                if (z4) {
                    LayoutViews layoutViews19 = homeFragment.binding;
                    Intrinsics.checkNotNull(layoutViews19);
                    // Overrides the visibility set above, so an open friend panel hides the
                    // decorate button regardless of the earlier rule.
                    layoutViews19.decorateButton.setVisibility(8);
                }

                // Opening the friend panel resets it to the friends tab with an empty filter
                if (z4 && !homeFragment.isFriendsTabActive && !friendAddMode) {
                    homeFragment.friendTab = ItemShopProductBinding.FRIENDS;
                    LayoutViews filterViews = homeFragment.binding;
                    Intrinsics.checkNotNull(filterViews);
                    CharSequence filterText = filterViews.friendFilterInput.getText();
                    if (filterText != null && filterText.length() > 0) {
                        LayoutViews filterViews2 = homeFragment.binding;
                        Intrinsics.checkNotNull(filterViews2);
                        Editable filterEditable = filterViews2.friendFilterInput.getText();
                        if (filterEditable != null) {
                            filterEditable.clear();
                        }
                    }
                }

                // Recording this emission's panel visibility makes the reset above fire only when
                // the panel goes from closed to open.
                homeFragment.isFriendsTabActive = z4;

                LayoutViews layoutViews20 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews20);
                // Title, action icon and action description each have one text for add mode and
                // one for the friend list.
                layoutViews20.friendPanelTitle.setText(friendAddMode ? "\u6dfb\u52a0\u597d\u53cb" : "\u597d\u53cb");
                LayoutViews layoutViews21 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews21);
                layoutViews21.friendPanelActionIcon.setImageResource(friendAddMode ? R.drawable.ic_common_arrow_back : R.drawable.ic_common_add);
                LayoutViews layoutViews22 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews22);
                layoutViews22.friendPanelActionButton.setContentDescription(friendAddMode ? "\u8fd4\u56de\u597d\u53cb\u5217\u8868" : "\u6dfb\u52a0\u597d\u53cb");
                LayoutViews layoutViews23 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews23);
                // Add mode swaps the filter field and friend list for the add-friend container.
                layoutViews23.friendFilterInput.setVisibility(friendAddMode ? 8 : 0);
                LayoutViews layoutViews24 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews24);
                layoutViews24.friendListContainer.setVisibility(friendAddMode ? 8 : 0);

                // The return-home entry shows only in visit mode and outside add mode.
                final int i6 = (friendAddMode || roomMode != RoomMode.VISIT) ? 0 : 1;
                LayoutViews layoutViews25 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews25);
                layoutViews25.returnHomeIcon.setVisibility(i6 != 0 ? 0 : 8);
                LayoutViews layoutViews26 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews26);
                layoutViews26.returnHomeText.setVisibility(i6 != 0 ? 0 : 8);
                LayoutViews layoutViews27 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews27);
                layoutViews27.addFriendContainer.setVisibility(friendAddMode ? 0 : 8);
                String str5 = roomUiState.friendNotice;
                // A non-blank notice shows in the friend list view; in add mode it shows only when
                // it is one of HomeFragment.errorMessages.
                final int i7 = (str5 == null || StringUtils.isBlank(str5) || (friendAddMode && !HomeFragment.errorMessages.contains(str5))) ? 0 : 1;
                LayoutViews layoutViews28 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews28);
                layoutViews28.friendNoticeText.setVisibility(i7 != 0 ? 0 : 8);
                LayoutViews layoutViews29 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews29);
                layoutViews29.friendNoticeText.setText(str5 == null ? "" : str5);
                FriendRequestAdapter friendRequestAdapter = homeFragment.friendRequestAdapter;
                Iterable iterable = roomUiState.incomingFriendRequests;
                Long l = roomUiState.friendActionRequestId;
                friendRequestAdapter.getClass();
                Intrinsics.checkNotNullParameter(iterable, "newItems");
                ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(iterable, 10));
                // Each request becomes a row flagged when its id equals friendActionRequestId;
                // with request 42 in progress only the row for 42 is flagged, and a null id flags
                // none.
                for (RoomFriendRequestDto roomFriendRequestDto : (Iterable<RoomFriendRequestDto>) iterable) {
                    long j = roomFriendRequestDto.requestId;
                    arrayList.add(new FriendRequestRow(roomFriendRequestDto, l != null && l.longValue() == j));
                }
                // The differ receives a new list only when the rows differ from pendingState, so
                // an identical emission causes no diff work.
                if (!arrayList.equals(friendRequestAdapter.pendingState)) {
                    friendRequestAdapter.pendingState = arrayList;
                    friendRequestAdapter.differ.submitList(arrayList, null);
                }
                List list2 = roomUiState.friends;
                RoomFriendAdapter friendAdapter = homeFragment.friendAdapter;
                // In visit mode the friend adapter is given the shown room's user id; otherwise
                // visitUid is cleared.
                String visitUid = roomMode != RoomMode.VISIT ? null : roomUiState.roomUserId;
                friendAdapter.getClass();
                Intrinsics.checkNotNullParameter(list2, "newItems");
                // Each adapter gets a mutable copy of its users, the user with a pending action
                // and a visitUid, and then applyFilter runs on those values.
                friendAdapter.users = Collections2.toMutableList(list2);
                friendAdapter.selectedUid = str;
                friendAdapter.visitUid = visitUid;
                friendAdapter.applyFilter();
                LayoutViews layoutViews30 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews30);
                layoutViews30.returnHomeText.setText("\u8fd4\u56de\u6211\u7684\u5c0f\u7a9d");
                // Called after the adapters hold this emission's lists.
                homeFragment.updateFriendPanel(roomUiState);
                LayoutViews layoutViews31 = homeFragment.binding;

                Intrinsics.checkNotNull(layoutViews31);
                Editable text = layoutViews31.searchInput.getText();

                // The search field is rewritten only when its text differs from searchQuery;
                // setting it on every emission would reset the cursor while the user types.
                if (!Intrinsics.areEqual(text != null ? text.toString() : null, str6)) {
                    LayoutViews layoutViews32 = homeFragment.binding;
                    Intrinsics.checkNotNull(layoutViews32);
                    layoutViews32.searchInput.setText(str6);
                    LayoutViews layoutViews33 = homeFragment.binding;
                    Intrinsics.checkNotNull(layoutViews33);
                    EditText editText = layoutViews33.searchInput;
                    LayoutViews layoutViews34 = homeFragment.binding;
                    Intrinsics.checkNotNull(layoutViews34);
                    Editable text2 = layoutViews34.searchInput.getText();
                    // After a rewrite the cursor moves to the end of the new text, or to 0 when
                    // the text is null.
                    editText.setSelection(text2 != null ? text2.length() : 0);
                }

                LayoutViews layoutViews35 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews35);
                layoutViews35.searchButton.setText(z9 ? "\u641c\u7d22\u4e2d" : "\u641c\u7d22");

                LayoutViews layoutViews36 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews36);
                // The search button is disabled while a search runs, which blocks overlapping
                // searches.
                layoutViews36.searchButton.setEnabled(!z9);

                LayoutViews layoutViews37 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews37);
                // Results stay visible once a query is typed, even with no results; they hide only
                // when the query is blank and the list is empty.
                layoutViews37.searchResultList.setVisibility(StringUtils.isBlank(str6) && list3.isEmpty() ? 8 : 0);

                LayoutViews layoutViews38 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews38);
                // Reads the visibility set just above, so this line must stay after it.
                layoutViews38.searchResultHeader.setVisibility(layoutViews38.searchResultList.getVisibility() == 0 ? 0 : 8);

                RoomFriendAdapter roomFriendAdapter = homeFragment.searchResultAdapter;
                // Search results, nearby users and suggested users all go through
                // applySelectionState with the same selected ids before reaching their adapters.
                List applySelectionState = HomeFragment.applySelectionState(list3, set2);
                roomFriendAdapter.getClass();
                Intrinsics.checkNotNullParameter(applySelectionState, "newItems");
                roomFriendAdapter.users = Collections2.toMutableList(applySelectionState);
                roomFriendAdapter.selectedUid = str;
                // Recommendation adapters never get a visitUid; only the friend list receives one.
                roomFriendAdapter.visitUid = null;
                roomFriendAdapter.applyFilter();

                Collection applySelectionState2 = HomeFragment.applySelectionState(roomUiState.nearbyUsers, set2);
                Collection applySelectionState3 = HomeFragment.applySelectionState(roomUiState.suggestedUsers, set2);

                LayoutViews layoutViews39 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews39);
                layoutViews39.nearbyTitle.setText(z8 ? "\u9644\u8fd1\u7684\u4eba \u00b7 \u52a0\u8f7d\u4e2d" : "\u9644\u8fd1\u7684\u4eba");

                LayoutViews layoutViews40 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews40);
                // While nearby users load, the title shows its loading text even for an empty
                // list, but the list itself shows only when it has entries.
                layoutViews40.nearbyTitle.setVisibility((z8 || !applySelectionState2.isEmpty()) ? 0 : 8);
                LayoutViews layoutViews41 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews41);
                layoutViews41.nearbyList.setVisibility(!applySelectionState2.isEmpty() ? 0 : 8);
                LayoutViews layoutViews42 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews42);
                layoutViews42.suggestedTitle.setVisibility(!applySelectionState3.isEmpty() ? 0 : 8);
                LayoutViews layoutViews43 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews43);
                layoutViews43.suggestedList.setVisibility(!applySelectionState3.isEmpty() ? 0 : 8);
                RoomFriendAdapter roomFriendAdapter2 = homeFragment.nearbyAdapter;
                roomFriendAdapter2.getClass();
                roomFriendAdapter2.users = Collections2.toMutableList(applySelectionState2);
                roomFriendAdapter2.selectedUid = str;
                roomFriendAdapter2.visitUid = null;
                roomFriendAdapter2.applyFilter();
                RoomFriendAdapter roomFriendAdapter3 = homeFragment.suggestedAdapter;
                roomFriendAdapter3.getClass();
                roomFriendAdapter3.users = Collections2.toMutableList(applySelectionState3);
                roomFriendAdapter3.selectedUid = str;
                roomFriendAdapter3.visitUid = null;
                roomFriendAdapter3.applyFilter();

                boolean z10 = roomUiState.muted;
                LayoutViews layoutViews44 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews44);
                // The call panel shows exactly when a voice call is active.
                layoutViews44.voiceCallPanel.setVisibility(z ? 0 : 8);
                LayoutViews layoutViews45 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews45);
                // A muted call dims the mute icon to 0.4 alpha.
                layoutViews45.muteIcon.setAlpha(z10 ? 0.4f : 1.0f);
                LayoutViews layoutViews46 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews46);
                layoutViews46.muteLabel.setText(homeFragment.getString(z10 ? R.string.app_voice_call_unmute : R.string.app_voice_call_mute));
                LayoutViews layoutViews47 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews47);
                // Copies the label set just above, so the description follows the mute state.
                layoutViews47.muteButton.setContentDescription(layoutViews47.muteLabel.getText());
                homeFragment.updateCallTimer(roomUiState);
                if (z) {
                    // The null check keeps one wave animator per call across emissions; it repeats
                    // without end (-1) at a linear rate, and when there is no call resetCallWaves
                    // is called instead.
                    if (homeFragment.callWaveAnimator == null) {
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(6000000L);
                        ofFloat.setRepeatCount(-1);
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(i3, homeFragment));
                        ofFloat.start();
                        homeFragment.callWaveAnimator = ofFloat;
                    }
                } else {
                    homeFragment.resetCallWaves();
                }
                homeFragment.updateVoiceCallButtons(roomUiState);

                LayoutViews layoutViews48 = homeFragment.binding;
                Intrinsics.checkNotNull(layoutViews48);
                // Tabs are rebuilt on each emission: all old views are removed, then one TextView
                // is added per category.
                layoutViews48.categoryTabs.removeAllViews();
                for (RoomFurnitureCategoryDto roomFurnitureCategoryDto : (List<RoomFurnitureCategoryDto>) list) {
                    // Without a selected code the first category counts as selected
                    boolean selected = Intrinsics.areEqual(roomFurnitureCategoryDto.categoryCode, str2)
                            || (str2 == null && roomFurnitureCategoryDto.equals(Collections2.firstOrNull(list)));
                    Context context = homeFragment.requireContext();
                    TextView textView = new TextView(context);
                    textView.setText(roomFurnitureCategoryDto.categoryName);
                    // Gravity 17 centres the text; typeface style 1 below is bold and is used only
                    // for the selected tab.
                    textView.setGravity(17);
                    textView.setIncludeFontPadding(false);
                    textView.setMinWidth(homeFragment.dpToPx(132));
                    textView.setTextSize(22.0f);
                    int rgb = Color.rgb(91, 58, 42);
                    textView.setTextColor(rgb);
                    textView.setTypeface(textView.getTypeface(), selected ? 1 : 0);
                    textView.setBackgroundResource(selected ? R.drawable.bg_room_decor_category_selected : android.R.color.transparent);
                    textView.setPadding(homeFragment.dpToPx(28), 0, homeFragment.dpToPx(28), 0);
                    textView.setOnClickListener(new MultiClickListener(3, homeFragment, roomFurnitureCategoryDto));
                    ViewGroup viewGroup = layoutViews48.categoryTabs;
                    int dpToPx = homeFragment.dpToPx(56);
                    // Width wraps the text (-2), with a 56dp height and a 16dp end margin between
                    // tabs.
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, dpToPx);
                    layoutParams.setMarginEnd(homeFragment.dpToPx(16));
                    viewGroup.addView(textView, layoutParams);
                }

                // Applies the same first-category fallback as the tab highlighting, so the item
                // list matches the highlighted tab; an empty category list leaves the code null.
                if (str2 == null) {
                    RoomFurnitureCategoryDto firstCategory = (RoomFurnitureCategoryDto) Collections2.firstOrNull(list);
                    str2 = firstCategory != null ? firstCategory.categoryCode : null;
                }
                RoomFurnitureCategoryDto category = null;
                for (RoomFurnitureCategoryDto candidate : (List<RoomFurnitureCategoryDto>) list) {
                    if (Intrinsics.areEqual(candidate.categoryCode, str2)) {
                        category = candidate;
                        break;
                    }
                }
                // An unmatched or missing category yields an empty item list rather than null.
                List list6 = category != null ? category.items : null;
                if (list6 == null) {
                    list6 = EmptyList.INSTANCE;
                }
                AssetListAdapter assetListAdapter = homeFragment.furnitureAdapter;
                assetListAdapter.getClass();
                assetListAdapter.selectedId = DressItemIds.findSelectedId(list6);
                // The adapter's items list is refilled in place and then fully refreshed; the cast
                // requires it to be an ArrayList.
                ArrayList arrayList2 = (ArrayList) assetListAdapter.items;
                arrayList2.clear();
                arrayList2.addAll(list6);
                assetListAdapter.notifyDataSetChanged();
                String selectedFurnitureId = DressItemIds.findSelectedId(list6);
                // Scroll to a newly selected item only when the selection changed
                if (selectedFurnitureId != null && !selectedFurnitureId.equals(homeFragment.lastSearchText)) {
                    Iterator it = list6.iterator();
                    // Linear search for the selected id, where position stays -1 if no item has
                    // it; items a, b, c with b newly selected give position 1.
                    int position = -1;
                    int i9 = 0;
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(((RoomFurnitureCatalogItemDto) it.next()).furnitureId, selectedFurnitureId)) {
                            position = i9;
                            break;
                        }
                        i9++;
                    }
                    if (position >= 0) {
                        LayoutViews layoutViews51 = homeFragment.binding;
                        Intrinsics.checkNotNull(layoutViews51);
                        // Posted to the list so the scroll runs after the current update finishes.
                        layoutViews51.furnitureList.post(new DeferredAction(position, 0, homeFragment));
                    }
                }

                // Stored even when null, so selecting the same item again after a clear counts as
                // a change and scrolls again.
                homeFragment.lastSearchText = selectedFurnitureId;

                return unit;

            case 1:
                int i10 = ((RoomFurnitureOverlapWarning) obj).overlapCount;
                Set set3 = HomeFragment.errorMessages;
                FragmentManager t = homeFragment.getHostFragmentManager();
                // Shown only while the manager has not saved its state, since showing after that
                // throws, and only when no dialog with this tag is present, which avoids stacking
                // duplicates.
                if (!t.isStateSaved() && t.findFragmentByTag("furniture_overlap") == null) {
                    FurnitureOverlapDialog furnitureOverlapDialog = new FurnitureOverlapDialog();
                    Bundle bundle = new Bundle();
                    // Counts below 1 are raised to 1, so a warning with a count of 0 is shown as
                    // 1.
                    bundle.putInt("overlap_count", i10 >= 1 ? i10 : i3);
                    furnitureOverlapDialog.setArguments(bundle);
                    furnitureOverlapDialog.show(t, "furniture_overlap");
                }
                return unit;

            default:
                // Stores the emitted number as a float; the value must be a Number or the cast
                // fails.
                homeFragment.dragStartX = ((Number) obj).floatValue();
                return unit;
        }
    }
}
