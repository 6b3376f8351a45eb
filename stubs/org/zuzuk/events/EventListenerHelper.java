/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Registers receivers for the actions named by the listener's {@link BroadcastEvents} (those of its
 * class and of every superclass) and hands each received intent to
 * {@link EventListener#onEvent(Context, String, Intent)}. Actions marked isOnlyWhileResumed are
 * received between onResume and onPause, the others between onCreate and onDestroy.
 */
public class EventListenerHelper {

    private final EventListener owner;
    private EventListener listener;
    private Context context;

    private Receiver localAlways;
    private Receiver globalAlways;
    private Receiver localResumed;
    private Receiver globalResumed;

    private boolean isCreated;
    private boolean isResumed;

    public EventListenerHelper(EventListener owner) {
        this.owner = owner;
    }

    public void onCreate(Context context, EventListener listener) {
        if (isCreated) {
            onDestroy();
        }
        this.context = context;
        this.listener = listener != null ? listener : owner;

        Set<String> localAlwaysActions = new LinkedHashSet<>();
        Set<String> globalAlwaysActions = new LinkedHashSet<>();
        Set<String> localResumedActions = new LinkedHashSet<>();
        Set<String> globalResumedActions = new LinkedHashSet<>();
        for (Class<?> type = this.listener.getClass(); type != null; type = type.getSuperclass()) {
            BroadcastEvents events = type.getAnnotation(BroadcastEvents.class);
            if (events == null) {
                continue;
            }
            for (EventAnnotation event : events.value()) {
                if (event.isOnlyWhileResumed()) {
                    (event.isGlobalBroadcast() ? globalResumedActions : localResumedActions).add(event.value());
                } else {
                    (event.isGlobalBroadcast() ? globalAlwaysActions : localAlwaysActions).add(event.value());
                }
            }
        }
        localAlways = Receiver.create(localAlwaysActions, false, this);
        globalAlways = Receiver.create(globalAlwaysActions, true, this);
        localResumed = Receiver.create(localResumedActions, false, this);
        globalResumed = Receiver.create(globalResumedActions, true, this);

        register(localAlways);
        register(globalAlways);
        isCreated = true;
    }

    public void onResume() {
        if (!isCreated || isResumed) {
            return;
        }
        register(localResumed);
        register(globalResumed);
        isResumed = true;
    }

    public void onPause() {
        if (!isResumed) {
            return;
        }
        unregister(localResumed);
        unregister(globalResumed);
        isResumed = false;
    }

    public void onDestroy() {
        if (!isCreated) {
            return;
        }
        onPause();
        unregister(localAlways);
        unregister(globalAlways);
        localAlways = globalAlways = localResumed = globalResumed = null;
        isCreated = false;
    }

    private void register(Receiver receiver) {
        if (receiver == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!receiver.isGlobal) {
            LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, receiver.filter);
        } else if (Build.VERSION.SDK_INT >= 33) {
            // Own-app and system broadcasts both reach a not-exported receiver.
            appContext.registerReceiver(receiver, receiver.filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, receiver.filter);
        }
    }

    private void unregister(Receiver receiver) {
        if (receiver == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!receiver.isGlobal) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver);
        } else {
            try {
                appContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
        }
    }

    private void deliver(Intent intent) {
        EventListener target = listener;
        if (target != null && intent != null && intent.getAction() != null) {
            target.onEvent(context, intent.getAction(), intent);
        }
    }

    private static final class Receiver extends BroadcastReceiver {
        private final IntentFilter filter;
        private final boolean isGlobal;
        private final EventListenerHelper helper;

        private Receiver(IntentFilter filter, boolean isGlobal, EventListenerHelper helper) {
            this.filter = filter;
            this.isGlobal = isGlobal;
            this.helper = helper;
        }

        static Receiver create(Set<String> actions, boolean isGlobal, EventListenerHelper helper) {
            if (actions.isEmpty()) {
                return null;
            }
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            return new Receiver(filter, isGlobal, helper);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            helper.deliver(intent);
        }
    }
}
