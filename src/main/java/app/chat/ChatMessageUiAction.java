/*
 * Bundles three unrelated actions behind one Function1, chosen by kind. Kind 0 updates a
 * chat_message row on the given connection, kind 1 shows or hides a floating window's panel, and
 * the default shows or hides the main dashboard. target, argument and flag carry each branch's
 * inputs, and every branch returns Unit.
 */
package app.chat;

import android.view.View;

import app.binding.HomeScreenBinding;

import com.ixtabex.carpet.ui.MainActivity;

import kotlin.Unit;

import app.floating.FloatingWindow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.main.MainTab;

public final class ChatMessageUiAction implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    /**
     * Parameter order is kind, target, argument, flag, while the fields store flag before
     * argument.
     */
    public ChatMessageUiAction(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
        this.argument = obj2;
    }

    @Override // fn.Mapper
    public final Object invoke(Object obj) {
        try {
            Object obj2 = Unit.INSTANCE;
            boolean z = this.flag;
            Object obj3 = this.argument;
            Object obj4 = this.target;
            switch (this.kind) {
                case 0:
                    SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                    SQLiteStatement statement = sqlConnection.prepare("UPDATE chat_message SET content = ?, is_local_pending = ?, is_error = ? WHERE id = ?");
                    try {
                        statement.bindText(1, (String) obj4);
                        // is_local_pending is always written as 0; is_error is 1 only when flag is
                        // set.
                        statement.bindLong(2, 0L);
                        statement.bindLong(3, z ? 1L : 0L);
                        // The row is picked by argument, so callers pass the content as target and
                        // the id as argument.
                        statement.bindText(4, (String) obj3);
                        statement.step();
                        return obj2;
                    } finally {
                        statement.close();
                    }
                case 1:
                    FloatingWindow floatingWindow = (FloatingWindow) obj4;
                    Function0 producer = (Function0) obj3;
                    View panel = floatingWindow.panel();
                    // flag true gives VISIBLE (0) and false gives INVISIBLE (4), which keeps the
                    // panel's space in the layout.
                    panel.setVisibility(z ? 0 : 4);
                    // The callback is optional and runs after the visibility change.
                    if (producer != null) {
                        producer.invoke();
                    }
                    return obj2;
                default:
                    MainActivity mainActivity = (MainActivity) obj4;
                    Function0 producer2 = (Function0) obj3;
                    View dashboard = ((HomeScreenBinding) mainActivity.getBinding()).dashboard;
                    // Hiding here uses GONE (8), so the dashboard gives up its layout space.
                    dashboard.setVisibility(z ? 0 : 8);
                    // The Live2D render shifts to 0.62 only when hiding while the current tab is
                    // one of these five.
                    if (!z && ArraysKt.asList(new MainTab[]{MainTab.DRESS, MainTab.PERSONALITY, MainTab.DIARY, MainTab.SHOP, MainTab.CLUB}).contains(mainActivity.currentTab)) {
                        ((HomeScreenBinding) mainActivity.getBinding()).live2dView.setRenderTranslateX(0.62f);
                    }
                    if (producer2 != null) {
                        producer2.invoke();
                    }
                    return obj2;
            }
        } catch (Throwable th) {
            // Lets checked exceptions from the statement escape invoke, which declares none.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
