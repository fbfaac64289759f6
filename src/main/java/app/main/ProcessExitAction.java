/*
 * Zero-argument action: index 0 ends the process with exit status 0, and any other index does
 * nothing and returns Unit.
 */
package app.main;

import com.ixtabex.carpet.ui.chat.ChatFragment;

import kotlin.Unit;

public final class ProcessExitAction implements l9.a_2 {
    public final int index;

    public ProcessExitAction(int index) {
        this.index = index;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                System.exit(0);
                // This line runs only if System.exit returns, so a caller never gets a normal
                // result from index 0.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                int chatState = ChatFragment.DEFAULT_ZERO;
                return Unit.INSTANCE;
        }
    }

}
