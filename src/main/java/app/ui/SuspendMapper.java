/*
 * Suspend lambdas that combine two values into one. Kind 0 keeps an avatar selection only if it
 * belongs to the current user; any other kind picks the outfit model for the dress screen. invoke
 * builds a fresh instance per call, stores the two inputs in first and second and runs
 * invokeSuspend at once, whose body returns its result without a suspension point.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import app.main.MainTab;
import app.repository.DressCatalog;
import app.repository.DressModelConfig;
import app.repository.DressUiState;
import app.repository.UserAvatarSelection;
import app.repository.UserInfo;
import b9.Continuation;
import c9.CoroutineSingletons;
import com.bumptech.glide.f_2;
import d9.SuspendLambda;
import gb.PlanTitleResolver;
import l9.Function3;
import w8.Unit;

public final class SuspendMapper extends SuspendLambda implements Function3 {
    public Object first;
    public Object second;
    /**
     * Picks the mapping: 0 for the avatar-owner check, anything else for outfit selection.
     */
    public final int kind;

    public SuspendMapper(int i, Continuation continuation, int kind) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override // l9.Function3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                UserInfo userInfo = (UserInfo) first;
                UserAvatarSelection userAvatarSelection = (UserAvatarSelection) second;
                // A fresh instance per call keeps first and second from being shared between
                // calls.
                SuspendMapper suspendMapper = new SuspendMapper(3, (Continuation) third, 0);
                suspendMapper.first = userInfo;
                suspendMapper.second = userAvatarSelection;
                return suspendMapper.invokeSuspend(Unit.a);
            default:
                DressUiState dressUiState = (DressUiState) first;
                MainTab mainTab = (MainTab) second;
                SuspendMapper suspendMapper2 = new SuspendMapper(3, (Continuation) third, 1);
                suspendMapper2.first = dressUiState;
                suspendMapper2.second = mainTab;
                return suspendMapper2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                UserInfo userInfo = (UserInfo) this.first;
                UserAvatarSelection userAvatarSelection = (UserAvatarSelection) this.second;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                f_2.B(obj);
                // If either the selection or the user is missing, the result is null.
                if (userAvatarSelection == null || userInfo == null) {
                    return null;
                }
                // A selection whose ownerKey differs from the user's key is dropped, e.g. owner
                // "u1" against a user keyed "u2" yields null.
                if (!Intrinsics.areEqual(userAvatarSelection.ownerKey, PlanTitleResolver.ownerKeyOf(userInfo))) {
                    userAvatarSelection = null;
                }
                return userAvatarSelection;
            default:
                DressUiState dressUiState = (DressUiState) this.first;
                MainTab mainTab = (MainTab) this.second;
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                f_2.B(obj);
                DressModelConfig dressModelConfig;
                // On the DRESS tab the state resolves its own outfit; on any other tab the outfit
                // model is looked up in the catalog from the state's assets.
                if (mainTab == MainTab.DRESS) {
                    dressModelConfig = dressUiState.resolveOutfit();
                } else {
                    DressCatalog catalog = DressCatalog.INSTANCE;
                    dressModelConfig = DressCatalog.findOutfitModel(dressUiState.assets);
                }
                return dressModelConfig;
        }
    }
}
