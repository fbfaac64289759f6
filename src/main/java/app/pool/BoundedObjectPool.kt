/*
 * A pool of fixed capacity that works as a stack: release pushes onto slot poolSize and acquire
 * pops from slot poolSize minus one, so the filled slots stay packed at the front.
 */
package app.pool

class BoundedObjectPool<T : Any> : androidx.core.util.Pools.Pool<T> {
    val pool: Array<Any?>

    var poolSize: Int = 0

    /**
     * A size of zero or less throws, and the no-argument constructor uses 256 slots.
     */
    constructor(maxSize: Int) {
        var block = false
        if (maxSize <= 0) {
            block = true
        }
        if (block) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.pool = arrayOfNulls<Any>(maxSize)
    }

    constructor() {
        this.pool = arrayOfNulls<Any>(256)
    }

    /**
     * Unlike release, this skips the duplicate scan and drops the item without notice when the
     * pool is full.
     */
    fun addUnchecked(item: T) {
        val size = this.poolSize
        if (size < this.pool.size) {
            this.pool[size] = item
            this.poolSize = size + 1
        }
    }

    override fun release(item: T): Boolean {
        val size = poolSize
        // The identity scan is linear in the pool size.
        for (i in 0 until size) {
            if (pool[i] === item) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        val currentSize = poolSize
        // With capacity 2, releasing a and then b fills the pool, so releasing c returns false.
        return if (currentSize < pool.size) {
            pool[currentSize] = item
            poolSize = currentSize + 1
            true
        } else {
            false
        }
    }

    override fun acquire(): T? {
        if (this.poolSize > 0) {
            val currentSize = this.poolSize - 1
            @Suppress("UNCHECKED_CAST")
            val item = pool[currentSize] as T
            // The slot is cleared so the pool no longer holds the handed-out object.
            pool[currentSize] = null
            this.poolSize -= 1
            return item
        }
        return null
    }
}
