package app.dashboard;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A new user's way in from the launcher on a phone of 360 by 740 dp, by touch: every control on the way has a size, lies on the screen and takes the touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest extends BackendTest {

    @Test
    public void everyControlFromTheStartIsShownAndTakesATouch() {
        LoginActivity login = Launcher.openLogin();
        assertUsable("log-in", login.getWindow().getDecorView());
        touch(login, login.findViewById(R.id.registerButton));
        Activity register = BackendSession.startedBy(login, RegistraUsuarioActivity.class);
        BackendSession.awaitWork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertUsable("registration", register.getWindow().getDecorView());
        touch(login, login.findViewById(R.id.footerArea));
        assertUsable("log-in by number", login.getWindow().getDecorView());
        touch(login, login.findViewById(R.id.contentArea));

        Launcher.logIn(login, "45678912", "Clave2024");
        MainActivity main = BackendSession.startedBy(login, MainActivity.class);
        View[] alias = new View[1];
        waitFor(() -> (alias[0] = BackendSession.find(main.getWindow().getDecorView(), v -> v.getId() == R.id.imageLeadingIcon && v.isShown())) != null);
        // The home opens with its Full banner over it, which the user closes first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog banner = ShadowDialog.getLatestDialog();
        assertUsable("banner", banner.getWindow().getDecorView());
        touch(banner.getWindow().getDecorView(), banner.findViewById(R.id.closeButton));
        waitFor(() -> !banner.isShowing());
        assertUsable("home", main.getWindow().getDecorView());
        touch(main, alias[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertUsable("line name", dialog.getWindow().getDecorView());
        dialog.dismiss();

        for (int tab : new int[] {R.id.navigation_for_you, R.id.navigation_mis_consultas_pagos, R.id.navigation_more}) {
            touch(main, main.findViewById(R.id.bottomNavigation).findViewById(tab));
            assertEquals(tab, ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
            BackendSession.awaitWork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertUsable("tab " + main.getResources().getResourceEntryName(tab), main.getWindow().getDecorView());
        }
    }

    /** A finger's tap at the middle of the control's shown part, a second after the last (the buttons ignore quicker taps). */
    private static void touch(Activity activity, View control) {
        touch(activity.getWindow().getDecorView(), control);
    }

    private static void touch(View window, View control) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect shown = new Rect();
        assertTrue(name(control) + " is not on the screen", control.getGlobalVisibleRect(shown));
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Each shown control of the window has a size, lies within it unless it scrolls, and is the view that a touch at its middle reaches. */
    private static void assertUsable(String screen, View window) {
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        check(screen, window, window);
    }

    private static void check(String screen, View window, View view) {
        if (!view.isShown()) return;
        // The Para ti page's empty click catcher, which its code gives no content or size.
        if ((view.isClickable() || view instanceof EditText) && view.getId() != R.id.leftPanel) {
            String control = screen + ": " + name(view);
            assertTrue(control + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            Rect shown = new Rect();
            if (!view.getGlobalVisibleRect(shown)) {
                assertTrue(control + " is off the screen", scrolls(view));
            } else {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                Rect whole = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
                assertTrue(control + " falls off the screen at " + whole, scrolls(view) || new Rect(0, 0, window.getWidth(), window.getHeight()).contains(whole));
                View reached = reached(window, shown.centerX(), shown.centerY());
                if (reached != view && !within(reached, view) && !within(view, reached)) fail(control + " is covered by " + name(reached));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(screen, window, group.getChildAt(i));
        }
    }

    /** The view that takes a touch at a point of the window: the topmost shown view there that is clickable or draws a background. */
    private static View reached(View view, int x, int y) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = reached(group.getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        return view.isClickable() || view.getBackground() != null ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    private static boolean scrolls(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof AbsListView || parent instanceof RecyclerView || parent instanceof ViewPager) return true;
        }
        return false;
    }

    private static String name(View view) {
        try {
            return view.getClass().getSimpleName() + "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
