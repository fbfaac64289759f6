package app.sql;

import app.live2d.util.d_2;
import r2.c_2;
import app.db.a_2;

public abstract class BaseStatement implements c_2 {
    public final a_2 connection;
    public final String sql;
    public boolean closed;

    public BaseStatement(a_2 connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    /**
     * Run first by f() and reset(); once closed is set, both stop in d_2.C instead of going on.
     */
    public final void checkNotClosed() {
        if (this.closed) {
            // does not return
            d_2.C(21, "statement is closed");
        }
    }

    @Override
    public void f() {
        checkNotClosed();
    }

    @Override
    public void reset() {
        checkNotClosed();
    }
}
