package j2;

import android.view.View;

/**
 * recyclerview's ViewBoundsCheck.Callback under its short name: r(index) getChildAt, s()
 * getParentStart, g() getParentEnd, j(view) getChildStart and u(view) getChildEnd.
 */
public interface g0_2 {
    View r(int index);

    int s();

    int g();

    int j(View view);

    int u(View view);
}
