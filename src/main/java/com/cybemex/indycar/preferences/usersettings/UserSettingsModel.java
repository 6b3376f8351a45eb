/*
 * Holds one setting value together with the tag it belongs to. It is Java-serializable, and its
 * fields carry the Google API client Key annotation for JSON mapping.
 */
package com.cybemex.indycar.preferences.usersettings;

import com.google.api.client.util.Key;

import java.io.Serializable;
import java.util.Date;

/**
 * Model class of a user setting.
 * @param <T> value type
 */
public class UserSettingsModel<T> implements Serializable {
    /**
     * Fixed so that serialized instances stay readable when the class changes.
     */
    static final long serialVersionUID = -2787641187267594631L;

    @Key
    @Deprecated
    protected float timestamp;

    @Key
    protected T value;

    @Key
    protected String tag;

    public T getValue() {
        return value;
    }

    public String getTag() {
        return tag;
    }

    public UserSettingsModel() {

    }

    public UserSettingsModel(String tag) {
        this(null, tag);
    }

    public UserSettingsModel(T value, String tag) {
        this.value = value;
        this.tag = tag;
    }

    public void updateValue(T value) {
        this.value = value;
    }

    /**
     * Converts milliseconds to whole seconds, truncating: 1500 ms gives 1.
     */
    protected long toUnixTime(Date date) {
        return date.getTime()/1000L;
    }
    /**
     * Converts float seconds to milliseconds, truncating: 1.5 gives 1500.
     */
    protected long fromUnixTime(float time) {
        return (long)(time*1000.0F);
    }
}
