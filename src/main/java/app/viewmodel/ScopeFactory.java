package app.viewmodel;

import androidx.lifecycle.y0_2;

import app.dress.DressAdapter;
import app.pool.ObjectPool;

public abstract class ScopeFactory {
    public static final DressAdapter sharedPool = new DressAdapter(6);

    /**
     * Each holder gets its own ObjectPool of the given size but shares the one static sharedPool.
     */
    public static y0_2 createHolder(int size, ChatTurnTiming strategy) {
        ObjectPool pool = new ObjectPool(size);
        return new y0_2(pool, strategy, sharedPool);
    }
}
