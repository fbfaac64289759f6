/*
 * Routes one-argument callbacks to a bound receiver: kind, fixed at construction, picks the branch
 * in invoke, which casts the argument and the receiver to the types that branch expects and always
 * returns Unit. Shop branches turn a product tap into a search, a skin change or a purchase
 * dialog. Other branches post diary updates to a web view, pass payments, asset picks and recharge
 * packs to the main view model, forward coroutine errors, or snapshot a listener registry. A kind
 * paired with the wrong receiver fails with a ClassCastException at the first cast.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.diary.DiaryWebRenderer;
import com.ixtabex.carpet.ui.module.ShopFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.dialog.PurchaseConfirmDialog;
import app.dialog.ViewUpdateTask;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import listeners.ListenerEntry;
import listeners.ListenerRegistry;

import app.main.MainViewModel;

import app.repository.AssetCategory;
import app.repository.DressAsset;
import app.repository.ItemSource;
import app.repository.PaymentOrder;
import app.repository.ShopProduct;
import app.repository.ShopRechargePack;
import app.repository.ShopUiState;

/* Callback handler for shop and main operations */
public final class CallbackHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the invoke branch; any value above 7 falls to the default payment branch.
     */
    public final int kind;
    
    public CallbackHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object p2) {
        int i = kind;
        Object obj = this.receiver;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ShopProduct p0 = (ShopProduct) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                ShopFragment sf = (ShopFragment) obj;
                sf.getClass();
                ItemSource type = p0.productType;
                String assetId = p0.dressAssetId;
                String id = p0.id;
                boolean owned = p0.owned;
                boolean isFuel = type == ItemSource.ENERGY_PACK;
                // Checked first, so an unowned VIP-only item, even an energy pack, only sets the
                // search keyword and never opens a purchase dialog.
                if (p0.vipExclusive && !owned) {
                    sf.getShopViewModel().setSearchKeyword(id);
                    return unit;
                } else if (owned && assetId != null) {
                    sf.getShopViewModel().setSearchKeyword(id);
                    MainViewModel vm = sf.getShopViewModel();
                    vm.selectSkin();
                    sf.getShopViewModel().setAssetId(assetId);
                    return unit;
                } else if (isFuel || !owned) {
                    // The dialog shows the diamond balance from the current shop state, and its
                    // confirm action is a DispatchTask of kind 0 carrying the fragment and the
                    // product.
                    PurchaseConfirmDialog d = new PurchaseConfirmDialog(
                            p0.name, p0.priceDiamonds,
                            ((ShopUiState) sf.getShopViewModel().shopState.getValue()).diamondBalance,
                            type == ItemSource.ENERGY_PACK, p0.rewardEnergy,
                            new DispatchTask(0, sf, p0));
                    d.show(sf.getParentFragmentManager(), d.tag);
                    return unit;
                } else {
                    return unit;
                }
            }
            case 1: {
                String p0 = (String) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                DiaryWebRenderer vc = (DiaryWebRenderer) obj;
                // post queues the update on the web view's UI thread instead of running it on the
                // caller's thread.
                vc.webView.post(new ViewUpdateTask(2, vc, p0));
                return unit;
            }
            case 2: {
                Throwable p0 = (Throwable) p2;
                ((CoroutineExceptionHandler) obj).handleException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, p0);
                return unit;
            }
            case 3: {
                Set p0 = (Set) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                ListenerRegistry fc = (ListenerRegistry) obj;
                // Entries are copied to a list while the lock is held, and finally releases the
                // lock even if copying throws, so iteration works on the snapshot without holding
                // it.
                ReentrantLock lk = fc.lock;
                lk.lock();
                Iterable<ListenerEntry> all;
                try {
                    all = CollectionsKt.toList(fc.entries.values());
                } finally {
                    lk.unlock();
                }
                for (ListenerEntry entry : all) {
                    entry.getClass();
                    throw null;
                }
                return unit;
            }
            case 4: {
                DressAsset p0 = (DressAsset) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                MainActivity ma = (MainActivity) obj;
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Picking an asset only forwards its id to the activity's view model.
                ma.getViewModel().setAssetId(p0.id);
                return unit;
            }
            case 5: {
                PaymentOrder p0 = (PaymentOrder) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                MainViewModel vm = (MainViewModel) obj;
                // The paid order is handed to the view model. The default branch repeats this
                // same work.
                vm.onPaymentPaid(p0);
                return unit;
            }
            case 6: {
                ShopProduct p0 = (ShopProduct) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                MainActivity ma = (MainActivity) obj;
                int defaultZero = MainActivity.DEFAULT_ZERO;
                ma.getClass();
                // Owned items are skipped unless they are energy packs, the same purchase rule as
                // the shop fragment branch but with no search or equip path.
                if (p0.owned && p0.productType != ItemSource.ENERGY_PACK) {
                    return unit;
                }
                // Confirm runs a DispatchTask of kind 8 with the activity and product, where the
                // shop fragment branch uses kind 0.
                PurchaseConfirmDialog d = new PurchaseConfirmDialog(
                        p0.name, p0.priceDiamonds,
                        ((ShopUiState) ma.getViewModel().shopState.getValue()).diamondBalance,
                        p0.productType == ItemSource.ENERGY_PACK, p0.rewardEnergy,
                        new DispatchTask(8, ma, p0));
                FragmentManager fm = ma.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                d.show(fm, d.tag);
                return unit;
            }
            case 7: {
                ShopRechargePack p0 = (ShopRechargePack) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                MainActivity ma = (MainActivity) obj;
                int defaultZero = MainActivity.DEFAULT_ZERO;
                MainViewModel vm = ma.getViewModel();
                String packId = p0.id;
                Intrinsics.checkNotNullParameter(packId, "packId");
                // The pack id must be non-null; the view model starts the recharge for it.
                vm.rechargePack(packId);
                return unit;
            }
            default: {
                PaymentOrder p0 = (PaymentOrder) p2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                MainViewModel vm = (MainViewModel) obj;
                vm.onPaymentPaid(p0);
                return unit;
            }
        }
    }
}
