/*
 * Manual runner that boots the chosen activity under Robolectric and advances the main looper for
 * two seconds in 100 ms steps. It then walks the view tree of every window twice. The first walk,
 * printTexts, writes the visible texts to stdout. The second walk, paint, draws the views into a
 * BufferedImage that is saved as a PNG. Both walks skip invisible views together with their
 * children.
 */
package com.yimengai.bulu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.MainShellActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import testsupport.AppTestRunner;

/**
 * Starts the program the way the device does, with Robolectric as the host: the stand-in server
 * (started by the test listener, the app's setting pointing at it), CarpetApplication, then the
 * launcher activity, or MainShellActivity with -Dlaunch.shell=true. Prints the texts on screen and
 * writes target/launch-&lt;screen&gt;.png: the windows' views as laid out, each drawn as its
 * background colour (an outline where it has none) and its text. Not a test: surefire leaves it out unless -Dtest names it.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "+w960dp-h540dp-land-mdpi")
public class Launcher {
    @Test
    public void launch() throws IOException {
        // Frame callbacks run only while the loop below advances the looper clock.
        ShadowChoreographer.setPaused(true);
        boolean shell = Boolean.getBoolean("launch.shell");
        Class<? extends Activity> screen = shell ? MainShellActivity.class : MainActivity.class;
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            printTexts(windows.getRootView(name));
        }
        // The image size comes from the activity's decor view, with a minimum of 1 by 1 because
        // BufferedImage rejects zero sizes. Other windows are drawn into the same image and are
        // clipped to it.
        BufferedImage image = new BufferedImage(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (String name : windows.getViewRootNames()) {
            paint(windows.getRootView(name), g);
        }
        g.dispose();
        // The output directory defaults to target and can be changed with -Dlaunch.out.
        File out = new File(System.getProperty("launch.out", "target"), "launch-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        ImageIO.write(image, "png", out);
        System.out.println("window: " + out.getAbsolutePath());
    }

    private static void paint(View view, Graphics2D g) {
        // Hidden or zero-sized views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] at = new int[2];
        // Screen coordinates place the views of every window in one shared image space.
        view.getLocationOnScreen(at);
        Drawable background = view.getBackground();
        // Only plain colour backgrounds are filled, alpha included. A leaf view with any other
        // background, or none, gets a light grey outline, while a container without a colour draws
        // nothing of its own.
        if (background instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        } else if (!(view instanceof ViewGroup)) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            g.setColor(new Color(text.getCurrentTextColor(), true));
            // The font size follows the view's text size in pixels, with a minimum of 10.
            g.setFont(g.getFont().deriveFont(Math.max(10f, text.getTextSize())));
            // The baseline sits at half the view's height plus a third of the text size, which
            // roughly centres the text vertically. For example, a 40 px high view with 30 px text
            // gets a baseline at y + 20 + 10.
            g.drawString(text.getText().toString(), at[0] + text.getPaddingLeft(), at[1] + view.getHeight() / 2 + (int) (text.getTextSize() / 3));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                paint(group.getChildAt(i), g);
            }
        }
    }

    private static void printTexts(View view) {
        // Unlike paint, this walk still prints zero-sized views and skips only invisible ones and
        // their subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
