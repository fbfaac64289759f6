package com.ixtabex.carpet.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.AppTestRunner;
import testsupport.ServerListener;

/** The daily diamond reward's countdown on the dashboard: one reload when it ends, not a reload loop. */
@RunWith(AppTestRunner.class)
public class ShopReloadTest {
    @Test(timeout = 60000)
    public void claimableDailyDiamondReloadsTheCheckinOnceAndNotTheShopEverySecond() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        // A new user's daily diamond reward is claimable now (next_claim_at = server_now), so its
        // countdown ends after the 1 s minimum.
        h.waitFor("reward and check-in", () -> h.vm.shopState.getValue().dailyDiamondReward.claimable
                && h.vm.dailyCheckinState.getValue().snapshot != null && !h.vm.dailyCheckinState.getValue().loading);
        // The start's loads are all in before counting: twice in a row nothing new, the main clock held.
        for (int quiet = 0, i = 0; quiet < 2 && i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(250);
            quiet = requests().isEmpty() ? quiet + 1 : 0;
        }
        // Six seconds of the main clock, each second given time for a started load to reach the server.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Thread.sleep(100);
        }
        Thread.sleep(200);
        Map<String, Integer> counts = requests();
        assertEquals(counts.toString(), 0, (int) counts.getOrDefault("GET /v1/shop/config", 0));
        assertEquals(counts.toString(), 1, (int) counts.getOrDefault("GET /v1/daily-checkin/status", 0));
    }

    /** The requests the stand-in server received since the last call, by method and path. */
    private static Map<String, Integer> requests() throws Exception {
        java.lang.reflect.Field f = ServerListener.server().getClass().getDeclaredField("server");
        f.setAccessible(true);
        // The server's classes come from the test JVM's loader, not the sandbox's: reached reflectively.
        Object server = f.get(ServerListener.server());
        java.lang.reflect.Method take = server.getClass().getMethod("takeRequest", long.class, TimeUnit.class);
        Map<String, Integer> counts = new TreeMap<>();
        Object r;
        while ((r = take.invoke(server, 1L, TimeUnit.MILLISECONDS)) != null) {
            counts.merge(r.getClass().getMethod("getMethod").invoke(r) + " " + r.getClass().getMethod("getPath").invoke(r), 1, Integer::sum);
        }
        return counts;
    }
}
