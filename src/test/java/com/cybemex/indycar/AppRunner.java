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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private int startId;
    /** Intents the app started for other apps (no component in this app), in order. */
    public final List<Intent> outside = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public AppRunner() {
        // The app runs in its default process, named after the package as the system names it (WorkManager
        // schedules work only there; Robolectric leaves the name out of the application info).
        app.getApplicationInfo().processName = app.getPackageName();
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return this;
            }
        }
        return this;
    }

    /** Runs until the condition holds or the time is up; returns whether it holds. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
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

    /** Presses back on the current activity. */
    public AppRunner back() {
        activity().onBackPressed();
        return run(300);
    }

    /** Taps the first visible view (in the showing dialog first, if any) with this id name or, failing that, with this text (waiting up to 10 s for it). */
    public AppRunner tap(String idOrText) {
        View[] found = {findTarget(idOrText)};
        if (found[0] == null) {
            runUntil(() -> (found[0] = findTarget(idOrText)) != null, 10000);
        }
        View target = found[0];
        if (target == null) {
            throw new IllegalStateException("nothing to tap: " + idOrText);
        }
        View clickable = target;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof android.widget.AdapterView) { // a list row: the list takes the tap
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return run(300);
            }
            clickable = (View) clickable.getParent();
        }
        (clickable.hasOnClickListeners() ? clickable : target).performClick();
        return run(300);
    }

    private View findTarget(String idOrText) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), idOrText) : null;
        return found != null ? found : find(activity().getWindow().getDecorView(), idOrText);
    }

    private View find(View root, String idOrText) {
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        View target = id != 0 ? findShown(root, v -> v.getId() == id) : null;
        return target != null ? target
                : findShown(root, v -> v instanceof TextView && idOrText.contentEquals(((TextView) v).getText()));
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
