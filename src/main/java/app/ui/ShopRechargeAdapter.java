/*
 * Lists recharge packs for the shop, with an optional daily-reward row placed before them when the
 * reward reports itself valid. Positions shift by one while that row exists, so getItemCount and
 * onBindViewHolder both call dailyReward.isValid() and must get the same answer between a count
 * and its binds. The busy and rewardClaiming flags, set from outside, disable the matching buttons
 * on the next bind. The two constructors choose, through kind, between two holder classes and
 * handler types.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.ItemShopRechargeBinding;
import app.dialog.HolderClickListener;
import app.dialog.MultiClickListener;
import app.dialog.TaskDispatcher;
import app.main.RechargeHeaderHolder;
import app.repository.DailyDiamondReward;
import app.repository.ShopRechargePack;

import com.yimengai.bulu.R;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.main.PriceFormat;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShopRechargeAdapter extends RecyclerView.Adapter {
    /**
     * While true, every pack button is dimmed to 0.55 alpha and disabled; it takes effect only
     * when rows are rebound.
     */
    public boolean busy;
    /**
     * While true, the reward row shows the claiming text and its button is disabled with no
     * listener.
     */
    public boolean rewardClaiming;
    /**
     * 0 builds ShopHeaderViewHolder, 1 builds RechargeHeaderHolder; fixed by the constructor.
     */
    public final int kind;
    /**
     * Held as Function1 and cast back in onCreateViewHolder to the type the running constructor
     * took.
     */
    public final Function1 rechargeListener;
    public final Function0 dailyRewardListener;
    public List<ShopRechargePack> packs;
    /**
     * Its isValid() result decides whether position 0 is the reward row, and its claim flags drive
     * that row's button.
     */
    public DailyDiamondReward dailyReward;

    public ShopRechargeAdapter(CallbackDispatcher rechargeListener, TaskDispatcher dailyRewardListener) {
        this.kind = 0;
        this.rechargeListener = rechargeListener;
        this.dailyRewardListener = dailyRewardListener;
        // Shared empty list, so no pack rows appear until packs is replaced.
        this.packs = (List) EmptyList.INSTANCE;
        this.dailyReward = new DailyDiamondReward();
    }

    @Override
    public final int getItemCount() {
        // The daily reward, when present, takes an extra first row.
        switch (this.kind) {
            case 0:
                // Example: 3 packs with a valid reward give 4 rows; without one, 3.
                return this.dailyReward.isValid() ? this.packs.size() + 1 : this.packs.size();
            default:
                return this.dailyReward.isValid() ? this.packs.size() + 1 : this.packs.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                ShopHeaderViewHolder headerHolder = (ShopHeaderViewHolder) holder;
                ItemShopRechargeBinding binding = headerHolder.binding;
                boolean hasReward = this.dailyReward.isValid();
                // Position 0 is the reward row only while the reward is valid; otherwise every
                // position maps straight to a pack.
                if (hasReward && position == 0) {
                    DailyDiamondReward reward = this.dailyReward;
                    boolean claiming = this.rewardClaiming;
                    Intrinsics.checkNotNullParameter(reward, "reward");
                    boolean claimable = reward.claimable;
                    View root = binding.getRoot();
                    View buyButton = binding.buyButton;
                    Context context = root.getContext();
                    // Counts as claimed when already claimed today or not claimable at all, so a
                    // reward that cannot be claimed shows the claimed text.
                    boolean claimed = reward.claimedToday || !claimable;
                    binding.amountText.setText(context.getString(R.string.app_shop_daily_diamond_range,
                            Integer.valueOf(reward.minDiamonds), Integer.valueOf(reward.maxDiamonds)));
                    binding.unitText.setText(R.string.app_shop_daily_diamond_unit);
                    View bonusView = binding.rechargeBonus;
                    Intrinsics.checkNotNullExpressionValue(bonusView, "rechargeBonus");
                    bonusView.setVisibility(View.GONE);
                    // Claiming outranks claimed, which outranks free: with rewardClaiming true the
                    // claiming text shows whatever the reward state.
                    binding.priceText.setText(claiming ? R.string.app_shop_daily_diamond_claiming
                            : claimed ? R.string.app_shop_daily_diamond_claimed
                            : R.string.app_shop_daily_diamond_free);
                    // Because claimed already includes not claimable, this reduces to claimable,
                    // not claimedToday and not claiming; flipping any one of those disables the
                    // button.
                    boolean enabled = claimable && !claimed && !claiming;
                    buyButton.setAlpha(enabled ? 1.0F : 0.55F);
                    buyButton.setEnabled(enabled);
                    // A null listener drops whatever listener this recycled view held from an
                    // earlier bind.
                    buyButton.setOnClickListener(enabled ? new HolderClickListener(7, headerHolder) : null);
                } else {
                    // Subtracts one when the reward row holds position 0: with a valid reward,
                    // position 1 binds packs[0]; without one, position 1 binds packs[1].
                    ShopRechargePack pack = (ShopRechargePack) this.packs.get(position - (this.dailyReward.isValid() ? 1 : 0));
                    boolean busy = this.busy;
                    Intrinsics.checkNotNullParameter(pack, "pack");
                    TextView amountText = binding.amountText;
                    tech.ixtabex.component.widgets.basic.TextView bonusText = binding.rechargeBonus;
                    View buyButton = binding.buyButton;
                    amountText.setText(String.valueOf(pack.diamonds));
                    binding.unitText.setText(R.string.app_shop_diamond_unit);
                    Intrinsics.checkNotNullExpressionValue(bonusText, "rechargeBonus");
                    int bonus = pack.bonusDiamonds;
                    // The bonus line appears only for a positive bonus; zero or a negative value
                    // hides it.
                    bonusText.setVisibility(bonus > 0 ? View.VISIBLE : View.GONE);
                    bonusText.setText(binding.getRoot().getContext().getString(R.string.app_shop_recharge_bonus, Integer.valueOf(bonus)));
                    // The cents value is turned into display text by PriceFormat.format.
                    binding.priceText.setText(PriceFormat.format(pack.priceCents));
                    // busy applies to all pack rows at once, dimming and disabling every buy
                    // button.
                    buyButton.setAlpha(!busy ? 1.0F : 0.55F);
                    buyButton.setEnabled(!busy);
                    // The listener is set even while disabled; setEnabled(false) keeps taps from
                    // reaching it, and a new one per bind carries this row's pack.
                    buyButton.setOnClickListener(new MultiClickListener(8, headerHolder, pack));
                }
                return;
            }
            default: {
                // Kind 1 repeats the kind 0 binding on a RechargeHeaderHolder; only the holder
                // class and the listener arguments (17 and 12) differ.
                RechargeHeaderHolder headerHolder = (RechargeHeaderHolder) holder;
                ItemShopRechargeBinding binding = headerHolder.binding;
                boolean hasReward = this.dailyReward.isValid();
                if (hasReward && position == 0) {
                    DailyDiamondReward reward = this.dailyReward;
                    boolean claiming = this.rewardClaiming;
                    Intrinsics.checkNotNullParameter(reward, "reward");
                    boolean claimable = reward.claimable;
                    View root = binding.getRoot();
                    View buyButton = binding.buyButton;
                    Context context = root.getContext();
                    boolean claimed = reward.claimedToday || !claimable;
                    binding.amountText.setText(context.getString(R.string.app_shop_daily_diamond_range,
                            Integer.valueOf(reward.minDiamonds), Integer.valueOf(reward.maxDiamonds)));
                    binding.unitText.setText(R.string.app_shop_daily_diamond_unit);
                    View bonusView = binding.rechargeBonus;
                    Intrinsics.checkNotNullExpressionValue(bonusView, "rechargeBonus");
                    bonusView.setVisibility(View.GONE);
                    binding.priceText.setText(claiming ? R.string.app_shop_daily_diamond_claiming
                            : claimed ? R.string.app_shop_daily_diamond_claimed
                            : R.string.app_shop_daily_diamond_free);
                    boolean enabled = claimable && !claimed && !claiming;
                    buyButton.setAlpha(enabled ? 1.0F : 0.55F);
                    buyButton.setEnabled(enabled);
                    buyButton.setOnClickListener(enabled ? new HolderClickListener(17, headerHolder) : null);
                } else {
                    ShopRechargePack pack = (ShopRechargePack) this.packs.get(position - (this.dailyReward.isValid() ? 1 : 0));
                    boolean busy = this.busy;
                    Intrinsics.checkNotNullParameter(pack, "pack");
                    TextView amountText = binding.amountText;
                    tech.ixtabex.component.widgets.basic.TextView bonusText = binding.rechargeBonus;
                    View buyButton = binding.buyButton;
                    amountText.setText(String.valueOf(pack.diamonds));
                    binding.unitText.setText(R.string.app_shop_diamond_unit);
                    Intrinsics.checkNotNullExpressionValue(bonusText, "rechargeBonus");
                    int bonus = pack.bonusDiamonds;
                    bonusText.setVisibility(bonus > 0 ? View.VISIBLE : View.GONE);
                    bonusText.setText(binding.getRoot().getContext().getString(R.string.app_shop_recharge_bonus, Integer.valueOf(bonus)));
                    binding.priceText.setText(PriceFormat.format(pack.priceCents));
                    buyButton.setAlpha(!busy ? 1.0F : 0.55F);
                    buyButton.setEnabled(!busy);
                    buyButton.setOnClickListener(new MultiClickListener(12, headerHolder, pack));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; reward and pack rows share the item_shop_recharge layout,
        // which onBindViewHolder refills for each position.
        Function0 rewardListener = this.dailyRewardListener;
        Function1 packListener = this.rechargeListener;
        switch (this.kind) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int layoutId = ItemShopRechargeBinding.layoutId;
                // Inflated without attaching, because RecyclerView adds the item view to its
                // parent itself.
                ItemShopRechargeBinding binding = (ItemShopRechargeBinding) DataBindingUtil.inflate(from, R.layout.item_shop_recharge, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new ShopHeaderViewHolder(binding, (CallbackDispatcher) packListener, (TaskDispatcher) rewardListener);
            }
            default: {
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                int layoutId2 = ItemShopRechargeBinding.layoutId;
                ItemShopRechargeBinding binding2 = (ItemShopRechargeBinding) DataBindingUtil.inflate(from2, R.layout.item_shop_recharge, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
                // Kind 1 casts the stored callbacks back to CallbackHandler and UnityInitAction,
                // the types its constructor took.
                return new RechargeHeaderHolder(binding2, (CallbackHandler) packListener, (UnityInitAction) rewardListener);
            }
        }
    }

    /**
     * Kind 1 starts with the same empty packs and a fresh reward as kind 0.
     */
    public ShopRechargeAdapter(CallbackHandler rechargeListener, UnityInitAction dailyRewardListener) {
        this.kind = 1;
        this.rechargeListener = rechargeListener;
        this.dailyRewardListener = dailyRewardListener;
        this.packs = (List) EmptyList.INSTANCE;
        this.dailyReward = new DailyDiamondReward();
    }
}
