package com.garsalor.playvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.garsalor.playvideo.common.view.ChoiceDialog;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the start path's and the settings' tests share: the main screen, its dialogs, the back key. */
public final class Screens {

    private Screens() {
    }

    /** Starts the main screen as an app installed with the given version code. */
    public static MainActivity main(int versionCode) {
        versionCode(versionCode);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Makes the installed app report the given version code. */
    public static void versionCode(int versionCode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    /** Waits for a choice dialog to show and returns the latest one shown. */
    public static ChoiceDialog choiceDialog() {
        Await.until("a choice dialog", () -> latest() != null);
        return latest();
    }

    private static ChoiceDialog latest() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof ChoiceDialog && shown.get(i).isShowing()) {
                return (ChoiceDialog) shown.get(i);
            }
        }
        return null;
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A press of the back key, down and up, as the system hands it to the activity. */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies arrive for a while (the app's clock stands still). */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static String textOf(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
