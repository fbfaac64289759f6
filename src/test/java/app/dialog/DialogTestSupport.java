package app.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.carpet.UserSessionStore;
import app.repository.AccountRepository;
import app.repository.SessionTestSupport;
import com.ixtabex.carpet.ui.MainActivity;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import testsupport.ServerListener;

/** Shared steps of the dialog tests: the main screen, a session, polling and finding dialogs. */
final class DialogTestSupport {
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 40_000_000L);
    private static ActivityController<MainActivity> screen;

    private DialogTestSupport() {
    }

    /** Starts the launcher screen; the consent is given unless the test asks for a first start. */
    static MainActivity startMain(boolean consentGiven) {
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        if (consentGiven) {
            UserSessionStore.INSTANCE.confirmUapp(context);
        } else {
            UserSessionStore.INSTANCE.setUappConfirmed(null);
            block((scope, c) -> UserSessionStore.INSTANCE.updatePreference(context, "test", false,
                    (prefs, c2) -> {
                        ((MutablePreferences) prefs).remove(UserSessionStore.INSTANCE.getUappConfirmKey());
                        return Unit.INSTANCE;
                    }, c));
        }
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        SessionTestSupport.INSTANCE.awaitSessionAtStart(screen.get().getViewModel());
        return screen.get();
    }

    /** Closes the screen a test started, so none of its work is left for the next test. */
    static void closeScreen() {
        if (screen == null) {
            return;
        }
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        screen = null;
    }

    static String newPhone() {
        return "137" + (10_000_000L + PHONES.incrementAndGet() % 89_999_999L);
    }

    /** Asks the repository for an SMS code and signs in with the code the server sent. */
    static String signIn(AccountRepository repo) {
        String phone = newPhone();
        block((scope, c) -> repo.requestSmsCode(phone, c));
        String code = ServerListener.server().lastCode(phone);
        block((scope, c) -> repo.signInWithPhone(phone, code, c));
        return phone;
    }

    static void signOut() {
        Context context = RuntimeEnvironment.getApplication();
        block((scope, c) -> UserSessionStore.INSTANCE.clearSession(context, c));
    }

    static boolean signedIn(AccountRepository repo) {
        return block((scope, c) -> repo.hasSessionToken(c));
    }

    /** Runs a suspend call of the program to its end on this thread. */
    @SuppressWarnings("unchecked")
    static <T> T block(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, ?> call) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static <T> T await(Supplier<T> probe, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T> T await(Supplier<T> probe) {
        return await(probe, 5000);
    }

    /** Lets a shown dialog finish its delayed layout passes (240 ms after its view and its start), as a user's tap would. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The first shown fragment of [type] in the activity's fragment manager or below it. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (!f.isAdded() || f.isRemoving()) {
                continue;
            }
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The first view of [type] under [root], depth first. */
    static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
