/*
 * Lets a class take list updates through four short-named methods: each default ListUpdateCallback
 * method passes its arguments on unchanged to its short counterpart, so an implementer writes only
 * e, f, q and t.
 */
package j2;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * recyclerview's ListUpdateCallback under its short name: e onInserted, f onRemoved, q onMoved and
 * t onChanged.
 */
public interface s1_2 extends ListUpdateCallback {
    void e(int position, int count);

    void f(int position, int count);

    void q(int fromPosition, int toPosition);

    void t(int position, int count, Object payload);

    @Override
    default void onInserted(int position, int count) {
        e(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        f(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        q(fromPosition, toPosition);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        // The payload is handed on as given and may be null.
        t(position, count, payload);
    }
}
