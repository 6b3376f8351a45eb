/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.settings;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.zuzuk.utils.Lc;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A named value persisted in {@link SettingsDatabaseHelper}. Several instances may share a name;
 * they read the same stored value. After a set that changed the stored value every instance of
 * that name gets onSettingChanged, then a local broadcast with the setting name as action is sent
 * (what {@code @BroadcastEvents} listeners receive); storing an equal value announces nothing.
 */
public class Setting<T> {

    private static final Map<String, List<WeakReference<Setting<?>>>> INSTANCES = new HashMap<>();

    private final String name;
    private final T defaultValue;

    public Setting(String name) {
        this(name, null);
    }

    public Setting(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        synchronized (INSTANCES) {
            List<WeakReference<Setting<?>>> list = INSTANCES.get(name);
            if (list == null) {
                list = new ArrayList<>();
                INSTANCES.put(name, list);
            }
            list.add(new WeakReference<Setting<?>>(this));
        }
    }

    public String getName() {
        return name;
    }

    /**
     * The stored value, or the default when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public T get(Context context) {
        Object value = SettingsDatabaseHelper.getInstance(context).getSetting(name);
        return value != null ? (T) value : defaultValue;
    }

    /**
     * Stores the value (null removes it). Returns false when it could not be stored.
     */
    public boolean set(Context context, T value) {
        try {
            if (!SettingsDatabaseHelper.getInstance(context).setSetting(name, value)) {
                return true;
            }
        } catch (Exception e) {
            Lc.e("Cannot store setting " + name, e);
            return false;
        }
        for (Setting<?> setting : instancesNamed(name)) {
            setting.onSettingChanged(context);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(name));
        return true;
    }

    /**
     * Called on every instance of this name after the value changed.
     */
    protected void onSettingChanged(Context context) {
    }

    private static List<Setting<?>> instancesNamed(String name) {
        List<Setting<?>> result = new ArrayList<>();
        synchronized (INSTANCES) {
            List<WeakReference<Setting<?>>> list = INSTANCES.get(name);
            if (list != null) {
                for (Iterator<WeakReference<Setting<?>>> iterator = list.iterator(); iterator.hasNext(); ) {
                    Setting<?> setting = iterator.next().get();
                    if (setting == null) {
                        iterator.remove();
                    } else {
                        result.add(setting);
                    }
                }
            }
        }
        return result;
    }
}
