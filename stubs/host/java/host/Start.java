/*
 * The start command: the host's part of starting the app. It is not a test of the app (its name
 * keeps it out of the normal test run); run it as
 *
 * <pre>mvn -B -q test -Dtest=Start -Dsteps="tap:menu;tap:设置;back"</pre>
 *
 * It starts the stand-in API server (which points the app's HTTP at itself), starts the
 * manifest's launcher activity under Robolectric as a launcher would, starts the activities the
 * app asks for so that the screen in front is the one shown, and prints each screen: its activity
 * and the texts of its visible views (and of any dialog over it). Steps, separated by ';', act as
 * a finger would: {@code tap:ID_NAME_OR_TEXT}, {@code type:ID_NAME=text}, {@code hold:ID_NAME}
 * (touch down), {@code release:ID_NAME} (touch up), {@code scroll:ID_NAME} (a list to its end),
 * {@code back}, {@code wait:SECONDS}; {@code #N} after an id name or text takes the N-th match
 * (else the last). The last screen is drawn to {@code target/start.png}. The property
 * {@code app.versionCode} installs the app at another version code than its manifest's (for the
 * server's update check).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Time the app runs after each step before its screen is printed. */
    private static final long SETTLE_MS = 1500;
    /** Time the app runs after its start: the splash and then the main screen. */
    private static final long START_MS = 5000;
    private static final long TICK_MS = 50;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Boolean> printed = new ArrayList<>();
    private Toast lastToast;
    /** The host's web engine: each page's load progress, by web view and address. */
    private final Map<WebView, String> pages = new HashMap<>();
    private final Map<WebView, Integer> pageProgress = new HashMap<>();

    @Test
    public void start() throws Exception {
        ApiServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("app.versionCode") != null) { // the version the app is installed at
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .versionCode = Integer.getInteger("app.versionCode");
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        push(launch);
        run(START_MS);
        print("start");

        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (stack.isEmpty()) {
                System.out.println("> " + step + ": the app has ended");
                break;
            }
            System.out.println("> " + step);
            long runFor = SETTLE_MS;
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
            case "tap":
                tap(find(arg, true));
                break;
            case "type":
                int eq = arg.indexOf('=');
                View edit = find(arg.substring(0, eq), false);
                edit.requestFocus();
                ((EditText) edit).setText(arg.substring(eq + 1));
                break;
            case "hold":
                touch(find(arg, false), MotionEvent.ACTION_DOWN);
                break;
            case "release":
                touch(find(arg, false), MotionEvent.ACTION_UP);
                break;
            case "scroll":
                AdapterView<?> list = (AdapterView<?>) find(arg, false);
                for (int i = 0; i < 10 && (i == 0 || list.getLastVisiblePosition() < list.getCount() - 1); i++) {
                    list.setSelection(list.getCount() - 1); // again while a footer that shows takes a row off
                    run(TICK_MS);
                }
                break;
            case "back":
                View top = topWindow();
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                runFor = (long) (Double.parseDouble(arg) * 1000);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
            }
            run(runFor);
            print(step);
        }
        if (!stack.isEmpty()) {
            writePng(new File("target/start.png"));
        }
    }

    // ---- the activities: the launcher's part -----------------------------------------------

    private Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            if (!printed.get(printed.size() - 1)) {
                print("before " + type.getSimpleName());
            }
            stack.get(stack.size() - 1).pause();
        }
        Parcel parcel = Parcel.obtain(); // the extras arrive as a copy, as on a device
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent);
        stack.add(next);
        printed.add(false);
        next.setup();
        if (stack.size() > 1) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 2);
            if (!below.get().isFinishing()) {
                below.stop();
            }
        }
    }

    /** Starts what the app asked for and takes finished activities off, as the system would. */
    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null
                    && app.getPackageName().equals(started.getComponent().getPackageName())) {
                push(started);
            } else {
                System.out.println("  (asks another app: " + started.getAction() + " "
                        + started.getDataString() + ")");
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                boolean wasFront = i == stack.size() - 1;
                if (wasFront) {
                    c.pause();
                }
                c.stop().destroy();
                stack.remove(i);
                printed.remove(i);
                if (wasFront && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    /** Lets the app run for the given time, its clock paced with the real one for the network. */
    private void run(long ms) throws Exception {
        for (long t = 0; t < ms && !stack.isEmpty(); t += TICK_MS) {
            Thread.sleep(TICK_MS);
            ShadowLooper.idleMainLooper(TICK_MS, TimeUnit.MILLISECONDS);
            follow();
            if (!stack.isEmpty()) {
                for (View window : windows()) {
                    loadPages(window);
                }
            }
        }
    }

    /**
     * Robolectric's WebView fetches nothing: the host reports each newly loaded address's progress
     * to its chrome client, 2% a tick, as a page loading would. A playing VideoView's position
     * moves on with the time, as a device's player would.
     */
    private void loadPages(View view) {
        if (view instanceof VideoView && shadowOf((VideoView) view).getCurrentVideoState() == ShadowVideoView.START) {
            ((VideoView) view).seekTo(((VideoView) view).getCurrentPosition() + (int) TICK_MS);
        } else if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(pages.get(web))) {
                pages.put(web, url);
                pageProgress.put(web, 0);
            }
            Integer progress = pageProgress.get(web);
            if (progress != null && progress < 100 && shadowOf(web).getWebChromeClient() != null) {
                pageProgress.put(web, progress + 2);
                shadowOf(web).getWebChromeClient().onProgressChanged(web, progress + 2);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadPages(group.getChildAt(i));
            }
        }
    }

    // ---- the screen: windows of the front activity ------------------------------------------

    /** The visible windows of the front activity, the bottom one first. */
    private List<View> windows() {
        List<View> result = new ArrayList<>();
        Activity front = front();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            boolean ofFront = root == front.getWindow().getDecorView()
                    || activityOf(root.getContext()) == front;
            if (root.getVisibility() == View.VISIBLE && ofFront) {
                result.add(root);
            }
        }
        return result;
    }

    private View topWindow() {
        List<View> w = windows();
        return w.isEmpty() ? front().getWindow().getDecorView() : w.get(w.size() - 1);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void print(String after) {
        Activity front = front();
        if (front == null) {
            System.out.println("== (" + after + ") the app has ended");
            return;
        }
        printed.set(printed.size() - 1, true);
        System.out.println("== " + front.getClass().getName() + "   (" + after + ")");
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                System.out.println("  -- window over it:");
            }
            printView(windows.get(i), "  ");
        }
        float brightness = front.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) {
            System.out.println("  (window brightness " + brightness + ")");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  -- toast:");
            if (toast.getView() != null) {
                printView(toast.getView(), "  ");
            } else {
                System.out.println("  \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
        }
    }

    private static void printView(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String line = null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if (shown.length() > 0) {
                line = "\"" + shown + "\"";
            } else if (view instanceof EditText && text.getHint() != null) {
                line = "(empty, hint \"" + text.getHint() + "\")";
            } else if (id != null) {
                line = "\"\"";
            }
            if (view instanceof Checkable && line != null) {
                line += ((Checkable) view).isChecked() ? " [x]" : " [ ]";
            }
        } else if (view instanceof ImageView && (id != null || view.getContentDescription() != null)) {
            Drawable d = ((ImageView) view).getDrawable();
            line = "<image" + (view.getContentDescription() != null
                    ? " \"" + view.getContentDescription() + "\"" : "")
                    + (d != null && d.getIntrinsicWidth() > 0
                            ? " " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight() : "")
                    + ">";
        } else if (view instanceof VideoView) {
            ShadowVideoView video = shadowOf((VideoView) view);
            line = "<video " + video.getVideoPath()
                    + (video.getCurrentVideoState() == ShadowVideoView.START ? " playing" : "")
                    + " at " + ((VideoView) view).getCurrentPosition() / 1000 + " s>";
        } else if (view instanceof WebView) {
            line = "<web " + shadowOf((WebView) view).getLastLoadedUrl() + ">";
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            line = "<bar " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax() + ">";
        }
        if (line != null) {
            System.out.println(indent + (id != null ? "#" + id + " " : "") + line);
        }
        if (view instanceof ViewGroup) {
            for (View child : shownChildren((ViewGroup) view)) {
                printView(child, indent);
            }
        }
    }

    /** The children of a group; of a pager's pages only the one in its middle shows. */
    private static List<View> shownChildren(ViewGroup group) {
        List<View> children = new ArrayList<>();
        View page = group instanceof ViewPager ? middleChild(group, false) : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (!(group instanceof ViewPager) || group.getChildAt(i) == page) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) { // ids the app sets itself name no resource
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- the finger ---------------------------------------------------------------------------

    /**
     * Finds a shown view by id name, or (when byText) by its text, the top window first: KEY#N
     * the N-th match in screen order, KEY the last.
     */
    private View find(String key, boolean byText) {
        int hash = key.lastIndexOf('#');
        int n = hash > 0 && key.substring(hash + 1).matches("[0-9]+")
                ? Integer.parseInt(key.substring(hash + 1)) : 0;
        String name = n > 0 ? key.substring(0, hash) : key;
        List<View> w = windows();
        for (int pass = 0; pass < (byText ? 3 : 1); pass++) {
            for (int i = w.size() - 1; i >= 0; i--) {
                List<View> found = new ArrayList<>();
                find(w.get(i), name, pass, found);
                if (n > found.size() && !found.isEmpty()) {
                    throw new IllegalArgumentException("only " + found.size() + " shown with id or text " + name);
                } else if (!found.isEmpty()) {
                    return found.get((n > 0 ? n : found.size()) - 1);
                }
            }
        }
        throw new IllegalArgumentException("no view shown with id or text " + key);
    }

    /** pass 0: id name; 1: text or description equal; 2: text containing key. */
    private static void find(View view, String key, int pass, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view.getContentDescription();
        if (pass == 0 ? key.equals(idName(view))
                : text != null && (pass == 1 ? key.contentEquals(text) : text.toString().contains(key))) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (View child : shownChildren((ViewGroup) view)) {
                find(child, key, pass, found);
            }
        }
    }

    /** A tap reaches the view itself or the clickable view around it, else the list row it is in. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Nothing clickable around it (a pager, say): the shown child in its middle gets the tap.
        View middle = view instanceof ViewGroup ? middleChild((ViewGroup) view, true) : null;
        (middle != null ? middle : view).performClick();
    }

    /** The (clickable) child that covers the group's middle, as the last frame drawn would have it. */
    private static View middleChild(ViewGroup group, boolean clickable) {
        group.computeScroll();
        int x = group.getScrollX() + group.getWidth() / 2;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getLeft() <= x && x < child.getRight() && (child.isClickable() || !clickable)) {
                return child;
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // ---- the picture --------------------------------------------------------------------------

    private void writePng(File file) throws Exception {
        View decor = front().getWindow().getDecorView();
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            if (window != decor) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
                }
                canvas.save();
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            } else {
                window.draw(canvas);
            }
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture of the last screen: " + file.getPath() + ")");
    }
}
