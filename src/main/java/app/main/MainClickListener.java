/*
 * Routes every button click on MainActivity through one listener class: each instance keeps a type
 * tag and its activity, and onClick switches on that tag. Most branches either call into the
 * activity's MainViewModel (tabs, skins, diary paging, VIP product choice, coroutines in its
 * scope) or change the activity's own UI state (dashboard animation, current tab, guidance
 * overlays, dialogs). Several branches read state first and act only when it allows, such as
 * dashboard visibility, the skin check, the async helper lock or a cached check-in snapshot. Any
 * tag above 28 falls through to the default branch.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.SettingsActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.bear.BearState;
import app.bear.DefaultBearModel;
import app.carpet.PersistFlagRetry;
import app.carpet.UserSessionStore;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.repository.AssetCategory;
import app.repository.DailyCheckinSnapshot;
import app.repository.DailyCheckinUiState;
import app.repository.DiaryUiState;
import app.repository.ShopTab;
import app.repository.DressUiState;

/** MainActivity 上各按钮的点击回调。 */
public final class MainClickListener implements View.OnClickListener {

    /** type — 分发标签：0-28 及 default 对应不同按钮点击逻辑 */
    public final int type;

    /** 持有的 MainActivity 引用 */
    public final MainActivity activity;

    /** 构造 MainClickListener。
     *
     * @param activity MainActivity 宿主实例
     * @param type     点击类型标签，决定 onClick 分支
     */
    public MainClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /** 按 type 分发：
     * <ul>
     *   <li>0   — 选择 DRESS 页签</li>
     *   <li>1   — 选择 DIAMOND 页签</li>
     *   <li>2   — 将模型目标状态设为 NONE 并设置动作回调</li>
     *   <li>3   — 调用 startDriving 并设置 driving=true</li>
     *   <li>4   — 调用 startDriving 并设置 driving=false</li>
     *   <li>5/6 — 仪表盘展开/收起</li>
     *   <li>7/15 — 显示通知对话框</li>
     *   <li>8/14 — 在 ViewModel 作用域启动协程</li>
     *   <li>9   — syncAppearance(true)</li>
     *   <li>10  — 隐藏打开菜单引导并切换仪表盘</li>
     *   <li>11  — 隐藏浮动引导、启用页面并启动会话协程</li>
     *   <li>12  — 选择皮肤</li>
     *   <li>13  — 条件满足时尝试自动续费 VIP</li>
     *   <li>16  — 切换到 HOME 并展开仪表盘</li>
     *   <li>17  — 跳转到设置页</li>
     *   <li>18–21, 23 — 收起仪表盘并切换到 DRESS/PERSONALITY/DIARY/SHOP/CLUB</li>
     *   <li>22  — 在 Activity 作用域启动协程</li>
     *   <li>24  — 显示签到弹窗或加载数据</li>
     *   <li>25  — 日记上一页</li>
     *   <li>26  — 日记下一页</li>
     *   <li>27  — 未在运行时启动协程</li>
     *   <li>28  — vip_month</li>
     *   <li>default — vip_quarter</li>
     * </ul>
     *
     * @param view 被点击的 View
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int unused = MainActivity.DEFAULT_ZERO;
                this.activity.getViewModel().selectTab(ShopTab.DRESS);
                return;
            }
            case 1: {
                int unused = MainActivity.DEFAULT_ZERO;
                this.activity.getViewModel().selectTab(ShopTab.DIAMOND);
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                // The model is sent to BearState.NONE first, and only then is a MainActivityAction
                // (tag 6) attached as its motion listener; if the two steps were swapped, the new
                // listener would already be in place during setTargetState.
                DefaultBearModel controller = mainActivity.modelController;
                MainActivityAction callback = new MainActivityAction(mainActivity, 6);
                controller.setTargetState(BearState.NONE);
                controller.motionListener = callback;
                return;
            }
            case 3: {
                int unused = MainActivity.DEFAULT_ZERO;
                // Cases 3 and 4 share the same startDriving call and differ only in the flag
                // passed to the model controller.
                this.activity.getViewModel().startDriving();
                this.activity.modelController.setDriving(true);
                return;
            }
            case 4: {
                int unused = MainActivity.DEFAULT_ZERO;
                this.activity.getViewModel().startDriving();
                this.activity.modelController.setDriving(false);
                return;
            }
            case 5:
                MainActivity.animateDashboard(this.activity, Boolean.TRUE);
                return;
            case 6:
                MainActivity.animateDashboard(this.activity, Boolean.FALSE);
                return;
            case 7: {
                int unused = MainActivity.DEFAULT_ZERO;
                // Types 7 and 15 run identical code, and so do types 8 and 14.
                this.activity.showNoticeDialog();
                return;
            }
            case 8: {
                int unused = MainActivity.DEFAULT_ZERO;
                MainViewModel viewModel = this.activity.getViewModel();
                // The task runs in the ViewModel's scope, so it is cancelled together with the
                // ViewModel and not with the activity.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainViewModelTask(viewModel, null, 4));
                return;
            }
            case 9: {
                int unused = MainActivity.DEFAULT_ZERO;
                // This passes true; the PERSONALITY tab switch in case 19 calls the same method
                // with false.
                this.activity.getViewModel().loadPersonality(true);
                return;
            }
            case 10: {
                int unused = MainActivity.DEFAULT_ZERO;
                this.activity.setOpenMenuGuidanceVisible(false);
                // Instead of TRUE or FALSE, the dashboard call gets null, and a MainActivityAction
                // (tag 3) is passed as its extra argument.
                MainActivityAction callback = new MainActivityAction(this.activity, 3);
                MainActivity.animateDashboard(this.activity, null, callback);
                return;
            }
            case 11: {
                int unused = MainActivity.DEFAULT_ZERO;
                this.activity.setFloatingGuidanceVisible(false);
                // The pet answers taps from now on, as start-up lets it once onboarding is complete.
                this.activity.modelController.interactionEnabled = true;
                // After the interaction flag is set, the page-enabled flow becomes TRUE, the
                // activity's ioScope is completed with Unit, and a PersistFlagRetry is launched on
                // UserSessionStore.scope rather than on the activity's lifecycle scope.
                MutableStateFlow pageEnabledState = this.activity.pageEnabledState;
                Boolean bool = Boolean.TRUE;
                pageEnabledState.setValue(bool);
                this.activity.ioScope.complete(Unit.INSTANCE);
                BuildersKt.launch(UserSessionStore.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersistFlagRetry(this.activity, null, 0));
                return;
            }
            case 12: {
                int unused = MainActivity.DEFAULT_ZERO;
                MainViewModel viewModel = this.activity.getViewModel();
                viewModel.selectSkin();
                return;
            }
            case 13: {
                int unused = MainActivity.DEFAULT_ZERO;
                // The selected asset is applied only when the current DressUiState allows a skin
                // to be applied; otherwise the click does nothing.
                if (((DressUiState) this.activity.getViewModel().dressState.getValue()).canApplySkin()) {
                    this.activity.getViewModel().applySelectedAsset();
                    return;
                }
                return;
            }
            case 14: {
                int unused = MainActivity.DEFAULT_ZERO;
                MainViewModel viewModel = this.activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainViewModelTask(viewModel, null, 4));
                return;
            }
            case 15: {
                int unused = MainActivity.DEFAULT_ZERO;
                this.activity.showNoticeDialog();
                return;
            }
            case 16: {
                int unused = MainActivity.DEFAULT_ZERO;
                this.activity.setCurrentTab(MainTab.HOME);
                MainActivity.animateDashboard(this.activity, Boolean.TRUE);
                return;
            }
            case 17: {
                int unused = MainActivity.DEFAULT_ZERO;
                MainActivity mainActivity2 = this.activity;
                Intent intent = new Intent(mainActivity2, SettingsActivity.class);
                intent.setFlags(268435456);
                mainActivity2.startActivity(intent);
                return;
            }
            case 18:
                // Each tab switch in cases 18 to 21 and 23 collapses the dashboard first, but only
                // while it is shown, so a hidden dashboard is never animated.
                if (this.activity.dashboardVisible) {
                    MainActivity.animateDashboard(this.activity, Boolean.FALSE);
                }
                this.activity.setCurrentTab(MainTab.DRESS);
                return;
            case 19:
                if (this.activity.dashboardVisible) {
                    MainActivity.animateDashboard(this.activity, Boolean.FALSE);
                }
                // Personality data is requested before the tab changes; case 20 does the same with
                // refreshAll for the diary.
                this.activity.getViewModel().loadPersonality(false);
                this.activity.setCurrentTab(MainTab.PERSONALITY);
                return;
            case 20:
                if (this.activity.dashboardVisible) {
                    MainActivity.animateDashboard(this.activity, Boolean.FALSE);
                }
                this.activity.getViewModel().refreshAll();
                this.activity.setCurrentTab(MainTab.DIARY);
                return;
            case 21:
                if (this.activity.dashboardVisible) {
                    MainActivity.animateDashboard(this.activity, Boolean.FALSE);
                }
                this.activity.setCurrentTab(MainTab.SHOP);
                return;
            case 22: {
                int unused = MainActivity.DEFAULT_ZERO;
                // Unlike cases 8 and 14, this coroutine runs in the activity's lifecycle scope, so
                // it ends with the activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupLambda(this.activity, null, 11));
                return;
            }
            case 23:
                if (this.activity.dashboardVisible) {
                    MainActivity.animateDashboard(this.activity, Boolean.FALSE);
                }
                this.activity.setCurrentTab(MainTab.CLUB);
                return;
            case 24: {
                // The pending flag is raised before the snapshot check, so it stays set on both
                // paths: with no snapshot yet, only a load is started; with a snapshot, the
                // fragment is shown if it is absent.
                this.activity.dialogPending = true;
                DailyCheckinSnapshot snapshot = ((DailyCheckinUiState) this.activity.getViewModel().dailyCheckinState.getValue()).snapshot;
                if (snapshot == null) {
                    this.activity.getViewModel().loadDailyCheckin();
                    return;
                } else {
                    this.activity.showFragmentIfAbsent(snapshot);
                    return;
                }
            }
            case 25: {
                int unused = MainActivity.DEFAULT_ZERO;
                MutableStateFlow diaryState = this.activity.getViewModel().diaryState;
                // Reading, computing and compareAndSet repeat until no other writer changed the
                // state in between, so a concurrent update is never overwritten. Example:
                // spreadIndex 0 gives -1, which is clamped back to 0, so the first spread stays
                // put.
                while (true) {
                    Object current = diaryState.getValue();
                    int i2 = ((DiaryUiState) current).spreadIndex - 1;
                    if (i2 < 0) {
                        i2 = 0;
                    }
                    if (diaryState.compareAndSet(current, DiaryUiState.copy((DiaryUiState) current, false, null, i2, 3))) {
                        return;
                    }
                }
            }
            case 26: {
                int unused = MainActivity.DEFAULT_ZERO;
                MutableStateFlow diaryState = this.activity.getViewModel().diaryState;
                while (true) {
                    Object current = diaryState.getValue();
                    DiaryUiState diaryuistate = (DiaryUiState) current;
                    // The last valid spread is (entries - 1) / 2, never below 0. Example: 5
                    // entries give a maximum of 2, so index 1 moves to 2 and index 2 stays at 2;
                    // an empty list caps the index at 0.
                    int size = diaryuistate.entries.size() - 1;
                    if (size < 0) {
                        size = 0;
                    }
                    int i4 = size / 2;
                    int i6 = diaryuistate.spreadIndex + 1;
                    if (i6 > i4) {
                        i6 = i4;
                    }
                    // This uses the same compare-and-set retry as case 25 and writes a copy that
                    // carries the clamped index.
                    if (diaryState.compareAndSet(current, DiaryUiState.copy(diaryuistate, false, null, i6, 3))) {
                        return;
                    }
                }
            }
            case 27:
                // While the async helper reports locked, the click is ignored, so this path starts
                // no second launch until the helper unlocks.
                if (!this.activity.asyncHelper.isLocked()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupLambda(this.activity, null, 13));
                    return;
                }
                return;
            case 28: {
                int unused = MainActivity.DEFAULT_ZERO;
                // Case 28 and the default branch only hand a product id to the ViewModel.
                this.activity.getViewModel().setVipProductId("vip_month");
                return;
            }
            default: {
                int unused = MainActivity.DEFAULT_ZERO;
                // Every type not matched above, including any value above 28, selects vip_quarter.
                this.activity.getViewModel().setVipProductId("vip_quarter");
                return;
            }
        }
    }
}
