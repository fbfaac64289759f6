/*
 * Shop state made of a balance, a product list, a recharge pack list and a daily reward, compared
 * by value. The no-argument constructor gives an empty starting snapshot.
 */
package app.repository;

import a2.Strings;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 商城快照：Diamond 余额 + 商品 + 充值档 + 每日钻石奖励。
 */
public final class ShopSnapshot {

    public final int diamondBalance;

    /**
     * The raw List type fixes no element type; equality follows List.equals, which compares
     * elements in order.
     */
    public final List products;

    public final List rechargePacks;

    /**
     * Must be non-null, because hashCode dereferences it; the no-argument constructor supplies a
     * fresh default.
     */
    public final DailyDiamondReward dailyDiamondReward;

    public ShopSnapshot(int diamondBalance, List products, List rechargePacks, DailyDiamondReward dailyDiamondReward) {
        this.diamondBalance = diamondBalance;
        this.products = products;
        this.rechargePacks = rechargePacks;
        this.dailyDiamondReward = dailyDiamondReward;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopSnapshot)) {
            return false;
        }
        ShopSnapshot shopSnapshot = (ShopSnapshot) obj;
        if (this.diamondBalance != shopSnapshot.diamondBalance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, shopSnapshot.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rechargePacks, shopSnapshot.rechargePacks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dailyDiamondReward, shopSnapshot.dailyDiamondReward)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds balance, products and rechargePacks with multiplier 31, then adds the reward hash
        // last, following the field order of equals.
        int hash = Strings.addListHash(this.products, Integer.hashCode(this.diamondBalance) * 31, 31);
        return this.dailyDiamondReward.hashCode() + Strings.addListHash(this.rechargePacks, hash, 31);
    }

    @Override
    public final String toString() {
        return "ShopSnapshot(diamondBalance=" + this.diamondBalance + ", products=" + this.products + ", rechargePacks=" + this.rechargePacks + ", dailyDiamondReward=" + this.dailyDiamondReward + ")";
    }

    public ShopSnapshot() {
        // Zero balance and EmptyList for both lists, with a default DailyDiamondReward.
        this(0, EmptyList.INSTANCE, EmptyList.INSTANCE, new DailyDiamondReward());
    }
}
