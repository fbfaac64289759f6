/*
 * Receives values from the profile page's flows and redraws the matching part of the fragment;
 * kind picks which flow's value is expected. Each branch reads the other value it needs from the
 * view model's current state, so the page pairs, for example, the newest energy account with
 * whatever VIP status was last stored. Every branch returns the unit value at once, and branches
 * that touch the binding require it to be non-null.
 */
package app.ui;

import com.ixtabex.carpet.ui.module.MyProfileFragment;
import com.yimengai.bulu.R;

import kotlin.coroutines.Continuation;

import core.UnitValue;

import ui.display.DaysSinceCalculator;

import flow.FlowValueSink;

import layouts.ProfileBinding;

import app.repository.EnergyAccount;
import app.repository.UserAvatarSelection;
import app.repository.UserInfo;
import app.repository.VipStatus;

import runtime.NullChecks;

import text.StringUtils;

public final class MyProfileCollector implements FlowValueSink {
    /**
     * Branch selector: 0 session flag, 1 user info, 2 avatar selection, 3 energy account, any
     * other value VIP status.
     */
    public final int kind;
    
    public MyProfileCollector(MyProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                Boolean loading = (Boolean) value;
                MyProfileFragment fragment = this.fragment;
                ProfileBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                // TRUE shows the active panel and FALSE the inactive one; a null value hides both.
                binding.activePanel.setVisibility(
                        NullChecks.areEqual(loading, Boolean.TRUE) ? 0 : 8);
                ProfileBinding binding2 = fragment.binding;
                NullChecks.checkNotNull(binding2);
                binding2.inactivePanel.setVisibility(
                        NullChecks.areEqual(loading, Boolean.FALSE) ? 0 : 8);
                // Signed out, the plan and battery are drawn again: a VIP status dropped before the
                // sign-out reached this page shows as the free plan (updatePlanUi).
                if (NullChecks.areEqual(loading, Boolean.FALSE)) {
                    fragment.updatePlanUi((EnergyAccount) fragment.getViewModel().energy.state.getValue(),
                            (VipStatus) fragment.getViewModel().vip.state.getValue());
                }
                // VIP status is fetched only when signed in and none is stored yet, so repeated
                // emissions don't fetch again.
                if (NullChecks.areEqual(loading, Boolean.TRUE) &&
                        fragment.getViewModel().vip.state.getValue() == null) {
                    fragment.getViewModel().loadVipStatus();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UserInfo user = (UserInfo) value;
                MyProfileFragment fragment = this.fragment;
                UserAvatarSelection selection =
                        (UserAvatarSelection) fragment.getViewModel().avatarSelection.state.getValue();
                ProfileBinding binding3 = fragment.binding;
                NullChecks.checkNotNull(binding3);
                String nickname = user != null
                        ? user.nickname
                        : null;
                // A blank nickname counts as missing, so the default username string is shown.
                if (nickname != null) {
                    nickname = StringUtils.isBlank(nickname) ? null : nickname;
                }
                binding3.nicknameText.setText(
                        nickname != null ? nickname
                                : fragment.getString(R.string.app_my_default_username));
                ProfileBinding binding4 = fragment.binding;
                NullChecks.checkNotNull(binding4);
                String namePart  = user != null ? user.nickname : null;
                String idPart    = user != null ? user.createdAt : null;
                String namePart2 = namePart == null ? "" : namePart;
                String idPart2   = idPart  == null ? "" : idPart;
                // The shown ID comes from the hash of nickname plus creation time, masked to its
                // low 24 bits (0 to 16777215) and then given to withLength with 6; with both
                // missing, the empty string hashes to 0.
                long hash        = namePart2.concat(idPart2).hashCode() & 0xFFFFFFL;
                String userId    = StringUtils.withLength(6, String.valueOf(hash));
                binding4.userIdText.setText("ID: " + userId);
                ProfileBinding binding5 = fragment.binding;
                NullChecks.checkNotNull(binding5);
                String createdAt2 = user != null ? user.createdAt : null;
                // The day count is computed from the raw creation time, which may be null.
                binding5.daysText.setText(
                        String.valueOf(DaysSinceCalculator.daysSince(createdAt2)));
                // The avatar is reloaded with the avatar selection currently stored.
                fragment.loadAvatar(user, selection);
                return UnitValue.INSTANCE;
            }
            case 2: {
                UserAvatarSelection selection = (UserAvatarSelection) value;
                MyProfileFragment fragment = this.fragment;
                UserInfo user =
                        (UserInfo) fragment.getViewModel().user.state.getValue();
                fragment.loadAvatar(user, selection);
                return UnitValue.INSTANCE;
            }
            case 3: {
                EnergyAccount energy = (EnergyAccount) value;
                MyProfileFragment fragment = this.fragment;
                VipStatus vip =
                        (VipStatus) fragment.getViewModel().vip.state.getValue();
                // A new energy account redraws the battery with the VIP status last stored.
                fragment.updateBatteryUi(energy, vip);
                return UnitValue.INSTANCE;
            }
            default: {
                VipStatus vip = (VipStatus) value;
                MyProfileFragment fragment = this.fragment;
                EnergyAccount energy =
                        (EnergyAccount) fragment.getViewModel().energy.state.getValue();
                // A new VIP status redraws the plan with the energy account last stored.
                fragment.updatePlanUi(energy, vip);
                return UnitValue.INSTANCE;
            }
        }
    }
    
    public final MyProfileFragment fragment;
}
