/*
 * Reacts to text edits on the home screen, with kind choosing which field it serves. Kind 0
 * filters the friend list and refreshes the friend panel, kind 1 writes the search query into the
 * room view model's UI state and clears the results when StringsKt.d0 holds for the query, and any
 * other kind refreshes the send buttons. Only onTextChanged does work; the before and after
 * callbacks ignore their input.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import app.room.RoomAiChatViewModel;
import app.room.RoomUiState;
import com.ixtabex.carpet.ui.module.HomeFragment;

import da.Job;
import flow.MutableStateFlow;
import v9.StringsKt;
import x8.EmptyList;

import java.util.Locale;
import java.util.Set;

public final class HomeSearchWatcher implements TextWatcher {
    /**
     * Chooses the branch of onTextChanged: 0 friend filter, 1 search query, anything else send
     * buttons.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeSearchWatcher(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i4) {
            case 0:
                RoomFriendAdapter roomFriendAdapter = homeFragment.friendAdapter;
                // A null text is treated as the empty string in this case and in case 1.
                String obj = charSequence != null ? charSequence.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                roomFriendAdapter.getClass();
                String obj2 = StringsKt.r0(obj).toString();
                Locale locale = Locale.CHINA;
                Intrinsics.checkNotNullExpressionValue(locale, "CHINA");
                // Lowercasing with the CHINA locale makes the filter case-insensitive, e.g. "Bob"
                // and "bob" give the same query.
                String lowerCase = obj2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The filter reruns only when the normalized query differs from the adapter's
                // stored one, so an edit that normalizes to the same text skips it.
                if (!lowerCase.equals(roomFriendAdapter.query)) {
                    roomFriendAdapter.query = lowerCase;
                    roomFriendAdapter.applyFilter();
                }
                // The panel is refreshed on every edit from the current UI state, even when the
                // query did not change.
                homeFragment.updateFriendPanel((RoomUiState) homeFragment.getViewModel().uiStateFlow.a.getValue());
                return;
            case 1:
                Set set = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel = homeFragment.getViewModel();
                String query = charSequence != null ? charSequence.toString() : null;
                if (query == null) {
                    query = "";
                }
                MutableStateFlow mutableState = viewModel.uiState;
                // Retry until the compare-and-set of the new search query succeeds.
                while (true) {
                    Object value = mutableState.getValue();
                    RoomUiState roomUiState = (RoomUiState) value;
                    // Only the query field is replaced; all other fields come from the snapshot
                    // read just before, so a lost race simply rereads and tries again.
                    if (mutableState.i(value, RoomUiState.copy$default(roomUiState, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, false, 0L, false, false, false, false, false, query, null, null, null, null, null, null, null, null, null, null, -67108865, 31))) {
                        break;
                    }
                }
                if (StringsKt.d0(query)) {
                    // Any running search job is cancelled before its results are replaced with an
                    // empty list.
                    Job job = viewModel.searchJob;
                    if (job != null) {
                        job.g(null);
                    }
                    while (true) {
                        Object value2 = mutableState.getValue();
                        RoomUiState roomUiState2 = (RoomUiState) value2;
                        // Clears the results to EmptyList with the same read-and-retry pattern;
                        // the method returns once the swap succeeds.
                        if (mutableState.i(value2, RoomUiState.copy$default(roomUiState2, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, false, 0L, false, false, false, false, false, null, null, null, null, null, EmptyList.a, null, null, null, null, null, 2130706431, 31))) {
                            return;
                        }
                    }
                } else {
                    // Otherwise only the query is stored; no search is started from this watcher.
                    return;
                }
            default:
                Set set2 = HomeFragment.errorMessages;
                homeFragment.updateSendButtons(charSequence);
                return;
        }
    }
}
