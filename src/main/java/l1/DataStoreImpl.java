package l1;

import kotlin.jvm.functions.Function0;

/**
 * The parts of a DataStore the shutdown callback reads: g the in-memory state (x(state) replaces it
 * unless it is already final), i the lazily opened storage connection (b is its value, or the
 * not-yet-computed marker).
 */
public class DataStoreImpl {
    public final StateCache g = new StateCache();
    public final LazyConnection i;

    public DataStoreImpl(Function0<? extends StorageConnection<?>> connectionFactory) {
        this.i = new LazyConnection(connectionFactory);
    }

    /** The in-memory state; once Final it stays. */
    public static final class StateCache {
        public volatile Object a;

        public synchronized void x(Object state) {
            if (!(this.a instanceof Final)) {
                this.a = state;
            }
        }
    }

    /** A lazy value whose current content b can be read without computing it. */
    public static final class LazyConnection implements kotlin.Lazy<Object> {
        public volatile Object b = w8.UNINITIALIZED_VALUE.a;
        private final Function0<?> factory;

        public LazyConnection(Function0<?> factory) {
            this.factory = factory;
        }

        @Override
        public synchronized Object getValue() {
            if (this.b == w8.UNINITIALIZED_VALUE.a) {
                this.b = this.factory.invoke();
            }
            return this.b;
        }

        @Override
        public boolean isInitialized() {
            return this.b != w8.UNINITIALIZED_VALUE.a;
        }
    }
}
