package com.cybemex.indycar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app under Robolectric as the system would: opens the manifest's launcher activity, starts and binds
 * the services the app asks for, opens the activities it starts, and pumps the main looper while the app's
 * background requests run.
 */
public final class AppRunner {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private ActivityController<? extends Activity> current;
    /** The stopped activities under the current one, the nearest first (the task's back stack). */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    /** The load each WebView was last reported for (see reportPageLoads). */
    private final Map<WebView, List<Object>> reportedLoads = new WeakHashMap<>();
    private static final Pattern NTH = Pattern.compile("(.+)#(\\d+)");
    private int startId;
    /** Intents the app started for other apps (no component in this app), in order. */
    public final List<Intent> outside = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public AppRunner() {
        // The app runs in its default process, named after the package as the system names it (WorkManager
        // schedules work only there; Robolectric leaves the name out of the application info).
        app.getApplicationInfo().processName = app.getPackageName();
        // A phone's telephony: a SIM with its operator (Robolectric reports no SIM operator name); the test network's
        // code, so that no carrier's entitlement follows from it.
        org.robolectric.shadows.ShadowTelephonyManager telephony = shadowOf((android.telephony.TelephonyManager)
                app.getSystemService(android.content.Context.TELEPHONY_SERVICE));
        telephony.setSimOperator("001010");
        telephony.setSimOperatorName("Test Network");
        // An installed app is signed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("30820001")};
        // A spinner reports a selection as Android does: once per change, not on every setSelection (Robolectric
        // reads this at each setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The manifest's content providers (library initializers), which Robolectric leaves to the test.
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                try {
                    Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
                } catch (IllegalStateException alreadyInitializedByAnEarlierTest) {
                    // library singletons outlive a test's application
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The services the app binds: Robolectric connects a bind only to a registered binder. RoboSpice's
        // services are created at once (RoboSpice casts the binder); ErpService when it is first used.
        for (Class<? extends Service> cls : List.of(com.cybemex.indycar.services.IndyLocalService.class,
                com.cybemex.indycar.services.ProtobufSpiceService.class)) {
            shadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, cls), new ComponentName(app, cls), serviceBinder(cls));
        }
        Class<? extends Service> erp = com.cybemex.indycar.erp.service.ErpService.class;
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, erp), new ComponentName(app, erp), new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return serviceBinder(erp).queryLocalInterface(descriptor);
            }
        });
    }

    private IBinder serviceBinder(Class<? extends Service> cls) {
        ServiceController<? extends Service> controller = services.get(cls);
        if (controller == null) {
            controller = Robolectric.buildService(cls);
            // kept before create: create idles the main looper after onCreate, which may bind again
            services.put(cls, controller);
            controller.create();
        }
        return controller.get().onBind(new Intent(app, cls));
    }

    /** Opens the launcher activity (with a deep link when uri is not null), as a user opens the app. */
    public AppRunner launch(String uri) {
        Intent intent = uri == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no activity for " + intent);
        }
        intent.setComponent(new ComponentName(app, info.activityInfo.name));
        open(intent);
        return this;
    }

    /** Pumps the main looper for the given time, starting the services and activities the app asks for. */
    public AppRunner run(long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // the looper's clock keeps pace with real time, so delayed posts (polls, timers) run
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            Intent service;
            while ((service = shadowApp.getNextStartedService()) != null) {
                startService(service);
            }
            // the live-data service ends once it stopped itself, as the system ends it when no client holds it
            ServiceController<? extends Service> erp = services.get(com.cybemex.indycar.erp.service.ErpService.class);
            if (erp != null && shadowOf(erp.get()).isStoppedBySelf()) {
                services.remove(com.cybemex.indycar.erp.service.ErpService.class);
                erp.destroy();
            }
            Intent activity;
            while ((activity = shadowApp.getNextStartedActivity()) != null) {
                if (activity.getComponent() == null) {
                    outside.add(activity); // for another app (browser, dialer): kept for the test to read
                    continue;
                }
                open(activity);
            }
            // a finished activity ends and the one below it shows again, as the system's back stack does
            while (current != null && current.get().isFinishing() && !below.isEmpty()) {
                ActivityController<? extends Activity> finished = current;
                current = below.pop();
                if (current.get().isFinishing()) {
                    finished.pause().stop().destroy();
                    continue;
                }
                current.restart().resume().topActivityResumed(true);
                finished.pause().stop().destroy();
            }
            reportPageLoads();
            // a sidebar slides as frames are drawn (Robolectric draws none): each pump is a frame
            List<View> drawers = new ArrayList<>();
            if (current != null) {
                collectAll(current.get().getWindow().getDecorView(), v -> v instanceof DrawerLayout, drawers);
            }
            for (View drawer : drawers) {
                drawer.computeScroll();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return this;
            }
        }
        return this;
    }

    /**
     * Runs until the condition holds or the time is up; returns whether it holds. Waits 30 s at least, as a loaded
     * machine runs the app's background work slowly; a condition that holds returns at once.
     */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + Math.max(millis, 30000);
        while (System.currentTimeMillis() < end) {
            run(100);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    public Activity activity() {
        return current == null ? null : current.get();
    }

    public Application app() {
        return app;
    }

    /** Whether a service of this class is running (created and not ended). */
    public boolean isRunning(Class<? extends Service> cls) {
        return services.containsKey(cls);
    }

    /** Leaves the app as the Home button does: the current activity is paused and stopped. */
    public AppRunner leave() {
        current.pause().stop();
        return run(300);
    }

    /** Recreates the current activity as a rotation does: its state is saved and its fragments restored. */
    public AppRunner recreate() {
        current.recreate();
        return run(300);
    }

    /** Comes back to the app that leave() left: the current activity starts and resumes again. */
    public AppRunner comeBack() {
        current.restart().start().resume();
        return run(300);
    }

    /** Presses back on the current activity. */
    public AppRunner back() {
        activity().onBackPressed();
        return run(300);
    }

    /**
     * Taps the first visible view (in the showing dialog first, if any) with this id name or, failing that, with this
     * text (waiting up to 10 s for it); a "#N" suffix takes the N-th such view. The tap goes to the first clickable
     * view from there up (a tick box in a row gets it); in a list row the list takes it.
     */
    public AppRunner tap(String idOrText) {
        View target = await(idOrText);
        View clickable = target;
        while (!clickable.hasOnClickListeners() && !clickable.isClickable() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof android.widget.AdapterView) { // a list row: the list takes the tap
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return run(300);
            }
            clickable = (View) clickable.getParent();
        }
        (clickable.hasOnClickListeners() || clickable.isClickable() ? clickable : target).performClick();
        return run(300);
    }

    /**
     * Touches the view that tap finds as a finger does: scrolled into view if a scrolling parent holds it, then down and
     * up at the middle of its visible part, through its window. Fails when the view is 0 px, off the screen, or when
     * the touch does not reach it (the first clickable view from there up, or the list row, gets no click).
     */
    public AppRunner touch(String idOrText) {
        View target = await(idOrText);
        if (target.getWidth() == 0 || target.getHeight() == 0) {
            throw new AssertionError(idOrText + " is 0 px (" + target.getWidth() + "x" + target.getHeight() + ")");
        }
        target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
        run(300);
        android.graphics.Rect visible = new android.graphics.Rect();
        if (!target.getGlobalVisibleRect(visible)) {
            throw new AssertionError(idOrText + " is off the screen");
        }
        View receiver = target;
        while (!receiver.isClickable() && receiver.getParent() instanceof View
                && !(receiver.getParent() instanceof android.widget.AdapterView)) {
            receiver = (View) receiver.getParent();
        }
        boolean[] clicked = {false};
        View.AccessibilityDelegate previous = receiver.getAccessibilityDelegate();
        receiver.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED;
                if (previous != null) {
                    previous.sendAccessibilityEvent(host, eventType);
                } else {
                    super.sendAccessibilityEvent(host, eventType);
                }
            }
        });
        View root = target.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, visible.exactCenterX(), visible.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, visible.exactCenterX(), visible.exactCenterY(), 0));
        run(300);
        receiver.setAccessibilityDelegate(previous);
        if (!clicked[0]) {
            throw new AssertionError("the touch at " + visible.centerX() + "," + visible.centerY() + " did not reach " + idOrText);
        }
        return this;
    }

    /** Selects a tab by its text or its position (1 for the first), in the TabLayout with this id name if given as "ID=TAB". */
    public AppRunner tab(String tab) {
        int eq = tab.indexOf('=');
        int id = eq < 0 ? 0 : app.getResources().getIdentifier(tab.substring(0, eq), "id", app.getPackageName());
        String which = tab.substring(eq + 1);
        TabLayout.Tab[] found = {null};
        runUntil(() -> {
            List<View> layouts = new ArrayList<>();
            collectShown(activity().getWindow().getDecorView(), v -> v instanceof TabLayout && (id == 0 || v.getId() == id), layouts);
            for (View view : layouts) {
                TabLayout layout = (TabLayout) view;
                if (which.matches("\\d+") && Integer.parseInt(which) <= layout.getTabCount()) {
                    found[0] = layout.getTabAt(Integer.parseInt(which) - 1);
                    return true;
                }
                for (int i = 0; i < layout.getTabCount(); i++) {
                    CharSequence text = layout.getTabAt(i).getText();
                    if (text != null && which.equalsIgnoreCase(text.toString())) {
                        found[0] = layout.getTabAt(i);
                        return true;
                    }
                }
            }
            return false;
        }, 10000);
        if (found[0] == null) {
            throw new IllegalStateException("no tab " + tab);
        }
        found[0].view.performClick();
        return run(300);
    }

    /** Types the text into the field with this id name (or text; "#N" as for tap), in place of what it held. */
    public AppRunner type(String idOrText, String text) {
        TextView field = (TextView) await(idOrText);
        field.requestFocus();
        field.setText(text);
        return run(300);
    }

    /** Presses the view with this id name (or text; "#N" as for tap) and holds it for the given time. */
    public AppRunner hold(String idOrText, long millis) {
        View target = await(idOrText);
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        run(millis);
        target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        return run(300);
    }

    /** Opens the screen's sidebar as a swipe from the edge does (not while it is locked closed). */
    public AppRunner drawer() {
        View[] found = {null};
        runUntil(() -> (found[0] = findShown(activity().getWindow().getDecorView(), v -> v instanceof DrawerLayout)) != null, 10000);
        DrawerLayout layout = (DrawerLayout) found[0];
        if (layout == null || layout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            throw new IllegalStateException("no sidebar to open");
        }
        layout.openDrawer(GravityCompat.START);
        return run(300);
    }

    /** Pulls the visible pull-to-refresh list down: its spinner shows and its refresh listener runs. */
    public AppRunner pull() {
        View[] found = {null};
        runUntil(() -> (found[0] = findShown(activity().getWindow().getDecorView(),
                v -> v instanceof SwipeRefreshLayout && v.isEnabled())) != null, 10000);
        if (found[0] == null) {
            throw new IllegalStateException("nothing to pull");
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) found[0];
        layout.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return run(300);
    }

    /** Picks the options-menu item (in the screen's toolbar, overflow included) with this id name or title. */
    public AppRunner menu(String idOrTitle) {
        int id = app.getResources().getIdentifier(idOrTitle, "id", app.getPackageName());
        android.view.Menu[] menu = {null};
        android.view.MenuItem[] item = {null};
        runUntil(() -> {
            List<View> toolbars = new ArrayList<>();
            collectShown(activity().getWindow().getDecorView(), v -> v instanceof androidx.appcompat.widget.Toolbar, toolbars);
            for (View toolbar : toolbars) {
                menu[0] = ((androidx.appcompat.widget.Toolbar) toolbar).getMenu();
                for (int i = 0; i < menu[0].size(); i++) {
                    android.view.MenuItem candidate = menu[0].getItem(i);
                    if (candidate.isVisible() && candidate.isEnabled() && (candidate.getItemId() == id
                            || candidate.getTitle() != null && idOrTitle.equalsIgnoreCase(candidate.getTitle().toString()))) {
                        item[0] = candidate;
                        return true;
                    }
                }
            }
            return false;
        }, 10000);
        if (item[0] == null) {
            throw new IllegalStateException("no menu item " + idOrTitle);
        }
        menu[0].performIdentifierAction(item[0].getItemId(), 0);
        return run(300);
    }

    /** Leaves the app, which the system then ends (its activities close), and opens it again from the launcher. */
    public AppRunner relaunch() {
        leave();
        while (!below.isEmpty()) {
            below.pop().destroy();
        }
        current.destroy();
        current = null;
        launch(null);
        return run(300);
    }

    private View await(String idOrText) {
        View[] found = {findTarget(idOrText)};
        if (found[0] == null) {
            runUntil(() -> (found[0] = findTarget(idOrText)) != null, 10000);
        }
        if (found[0] == null) {
            throw new IllegalStateException("nothing to tap: " + idOrText);
        }
        return found[0];
    }

    private View findTarget(String idOrText) {
        Matcher nth = NTH.matcher(idOrText);
        String name = nth.matches() ? nth.group(1) : idOrText;
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<View> found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), name) : List.of();
        if (found.isEmpty()) {
            found = find(activity().getWindow().getDecorView(), name);
        }
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private List<View> find(View root, String idOrText) {
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            collectShown(root, v -> v.getId() == id, found);
        }
        if (found.isEmpty()) {
            collectShown(root, v -> v instanceof TextView && idOrText.contentEquals(((TextView) v).getText()), found);
        }
        return found;
    }

    /** The texts of the showing dialog, in layout order (none when no dialog shows). */
    public List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** The address each visible WebView of the current screen loaded. */
    public List<String> pages() {
        List<View> views = new ArrayList<>();
        collectShown(activity().getWindow().getDecorView(), v -> v instanceof WebView, views);
        List<String> out = new ArrayList<>();
        for (View view : views) {
            org.robolectric.shadows.ShadowWebView shadow = shadowOf((WebView) view);
            if (shadow.getLastLoadedUrl() != null || shadow.getLastLoadDataWithBaseURL() != null || shadow.getLastLoadData() != null) {
                out.add(loadedUrl((WebView) view));
            }
        }
        return out;
    }

    /**
     * Robolectric's WebView loads nothing and never calls its client: as a web engine does, each new load of an
     * attached WebView (shown or not yet) is reported to its client, started then finished.
     */
    private void reportPageLoads() {
        if (current == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        collectAll(current.get().getWindow().getDecorView(), v -> v instanceof WebView, views);
        for (View view : views) {
            WebView webView = (WebView) view;
            org.robolectric.shadows.ShadowWebView shadow = shadowOf(webView);
            android.webkit.WebViewClient client = shadow.getWebViewClient();
            List<Object> load = Arrays.asList(shadow.getLastLoadedUrl(), shadow.getLastLoadDataWithBaseURL(), shadow.getLastLoadData());
            if (client == null || load.equals(reportedLoads.get(webView)) || load.equals(Arrays.asList(null, null, null))) {
                continue;
            }
            reportedLoads.put(webView, load);
            String url = loadedUrl(webView);
            client.onPageStarted(webView, url, null);
            client.onPageFinished(webView, url);
        }
    }

    private static String loadedUrl(WebView webView) {
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(webView);
        if (shadow.getLastLoadedUrl() != null) {
            return shadow.getLastLoadedUrl();
        }
        return shadow.getLastLoadDataWithBaseURL() != null && shadow.getLastLoadDataWithBaseURL().baseUrl != null
                ? shadow.getLastLoadDataWithBaseURL().baseUrl : "about:blank";
    }

    /** The texts of the visible TextViews on the current screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), out);
        return out;
    }

    private void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static View findShown(View view, java.util.function.Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views that pass the test, in layout order (not looking inside a match). */
    private static void collectShown(View view, java.util.function.Predicate<View> test, List<View> out) {
        collectViews(view, test, out, true);
    }

    /** The views, shown or not, that pass the test. */
    private static void collectAll(View view, java.util.function.Predicate<View> test, List<View> out) {
        collectViews(view, test, out, false);
    }

    private static void collectViews(View view, java.util.function.Predicate<View> test, List<View> out, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (test.test(view)) {
            out.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), test, out, shownOnly);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> previous = current;
            current = Robolectric.buildActivity(cls, intent).setup();
            if (previous != null && previous.get().isFinishing()) {
                previous.pause().stop().destroy();
            } else if (previous != null) {
                previous.pause().stop();
                below.push(previous);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> controller = services.get(cls);
            if (controller == null) {
                controller = Robolectric.buildService(cls, intent).create();
                services.put(cls, controller);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
