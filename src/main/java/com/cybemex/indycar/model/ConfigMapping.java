/*
 * Models a parsed JSON configuration that holds one base URL for each of four environment
 * profiles: prod, dev, qa and uat. The @Key annotations map the JSON names "configs", "prod",
 * "dev", "qa", "uat" and "baseUrl" onto the nested fields. getBaseUrlForCurrentProfile reads the
 * active profile name from Config and returns that profile's URL. Each layer is Parcelable and
 * writes its child objects in a fixed order that its Parcel constructor reads back.
 */
package com.cybemex.indycar.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.api.client.util.Key;
import com.cybemex.indycar.preferences.config.Config;

import java.io.Serializable;

import org.zuzuk.utils.Lc;

public class ConfigMapping implements Serializable, Parcelable {

    public static final String QA_PROFILE_NAME = "qa";
    public static final String UAT_PROFILE_NAME = "uat";
    public static final String DEV_PROFILE_NAME = "dev";
    public static final String PROD_PROFILE_NAME = "prod";

    /**
     * Stays null when the JSON has no "configs" object; every URL getter then returns null.
     */
    @Key("configs")
    private Container configs;

    public ConfigMapping(Parcel in) {
        configs = in.readParcelable(Container.class.getClassLoader());
    }

    public ConfigMapping() {

    }

    /**
     * Returns null when either the container or the prod entry is missing; a present entry can
     * still hold a null URL.
     */
    public String getProdBaseUrl() {
        if (configs != null && configs.prod != null) {
            return configs.prod.baseUrl;
        }
        return null;
    }

    public String getDevBaseUrl() {
        if (configs != null && configs.dev != null) {
            return configs.dev.baseUrl;
        }
        return null;
    }

    public String getQaBaseUrl() {
        if (configs != null && configs.qa != null) {
            return configs.qa.baseUrl;
        }
        return null;
    }

    public String getUatBaseUrl() {
        if (configs != null && configs.uat != null) {
            return configs.uat.baseUrl;
        }
        return null;
    }

    /**
     * For example a stored profile of "qa" returns getQaBaseUrl(). Any other name is logged and
     * yields null, and a null name throws NullPointerException from the string switch.
     */
    public String getBaseUrlForCurrentProfile(Context context) {
        String profileName = Config.ProfileName.get(context);
        switch (profileName) {
            case ConfigMapping.DEV_PROFILE_NAME:
                return getDevBaseUrl();
            case ConfigMapping.UAT_PROFILE_NAME:
                return getUatBaseUrl();
            case ConfigMapping.QA_PROFILE_NAME:
                return getQaBaseUrl();
            case ConfigMapping.PROD_PROFILE_NAME:
                return getProdBaseUrl();
            default:
                Lc.e("No base URL found for profile: " + profileName);
                return null;
        }
    }

    public Container getContainer() {
        return configs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the four URLs with TextUtils.equals, so two missing URLs count as equal; any other
     * type falls back to Object identity.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof ConfigMapping) {
            ConfigMapping configMapping = (ConfigMapping) o;

            return TextUtils.equals(configMapping.getUatBaseUrl(), getUatBaseUrl())
                    && TextUtils.equals(configMapping.getQaBaseUrl(), getQaBaseUrl())
                    && TextUtils.equals(configMapping.getDevBaseUrl(), getDevBaseUrl())
                    && TextUtils.equals(configMapping.getProdBaseUrl(), getProdBaseUrl());
        }

        return super.equals(o);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole container as one nested Parcelable, which the Parcel constructor reads
        // back using Container's class loader.
        dest.writeParcelable(configs, flags);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public ConfigMapping createFromParcel(Parcel source) {
            return new ConfigMapping(source);
        }

        @Override
        public ConfigMapping[] newArray(int size) {
            return new ConfigMapping[size];
        }
    };

    public static class BaseUrl implements Serializable, Parcelable {

        @Key("baseUrl")
        private String baseUrl;

        public BaseUrl(Parcel in) {
            baseUrl = in.readString();
        }

        public BaseUrl() {

        }

        public String getBaseUrl() {
            return baseUrl;
        }

        @Override
        public int describeContents() {
            return baseUrl.hashCode();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(baseUrl);
        }

        public static final Creator CREATOR = new Creator() {
            @Override
            public BaseUrl createFromParcel(Parcel source) {
                return new BaseUrl(source);
            }

            @Override
            public BaseUrl[] newArray(int size) {
                return new BaseUrl[size];
            }
        };
    }

    public static class Container implements Serializable, Parcelable {

        @Key("prod")
        private BaseUrl prod;
        @Key("dev")
        private BaseUrl dev;
        @Key("qa")
        private BaseUrl qa;
        @Key("uat")
        private BaseUrl uat;

        /**
         * Reads prod, dev, qa, uat in the order writeToParcel writes them; an absent entry comes
         * back as null.
         */
        public Container(Parcel in) {
            prod = in.readParcelable(BaseUrl.class.getClassLoader());
            dev = in.readParcelable(BaseUrl.class.getClassLoader());
            qa = in.readParcelable(BaseUrl.class.getClassLoader());
            uat = in.readParcelable(BaseUrl.class.getClassLoader());
        }

        public Container() {

        }

        @Override
        public int describeContents() {
            return hashCode();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(prod, flags);
            dest.writeParcelable(dev, flags);
            dest.writeParcelable(qa, flags);
            dest.writeParcelable(uat, flags);
        }

        public static final Creator CREATOR = new Creator() {
            @Override
            public Container createFromParcel(Parcel source) {
                return new Container(source);
            }

            @Override
            public Container[] newArray(int size) {
                return new Container[size];
            }
        };
    }
}
