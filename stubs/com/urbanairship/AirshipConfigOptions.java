/*
 * Stand-in for the Urban Airship SDK (com.urbanairship:urbanairship-core, not served by any
 * registry here), written from the project's callers. A plain stand-in: it keeps the settings it
 * is given and calls back as the SDK does, but registers nothing and delivers no push.
 */
package com.urbanairship;

/**
 * The options Airship takes off with.
 */
public class AirshipConfigOptions {

    /**
     * The settings are private and this stub has no getters, so nothing can read them back, unlike
     * the Airship SDK, whose options expose them as public fields.
     */
    private final String developmentAppKey;
    private final String developmentAppSecret;
    private final String productionAppKey;
    private final String productionAppSecret;
    private final boolean inProduction;
    private final int notificationIcon;
    private final int notificationAccentColor;
    private final String notificationChannel;
    private final int productionLogLevel;
    private final int developmentLogLevel;
    private final String fcmFirebaseAppName;
    private final boolean autoLaunchApplication;
    private final boolean analyticsEnabled;

    private AirshipConfigOptions(Builder builder) {
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        inProduction = builder.inProduction;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
        notificationChannel = builder.notificationChannel;
        productionLogLevel = builder.productionLogLevel;
        developmentLogLevel = builder.developmentLogLevel;
        fcmFirebaseAppName = builder.fcmFirebaseAppName;
        autoLaunchApplication = builder.autoLaunchApplication;
        analyticsEnabled = builder.analyticsEnabled;
    }

    public static final class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private int notificationIcon;
        private int notificationAccentColor;
        private String notificationChannel;
        private int productionLogLevel = android.util.Log.ERROR;
        private int developmentLogLevel = android.util.Log.DEBUG;
        private String fcmFirebaseAppName;
        private boolean autoLaunchApplication = true;
        private boolean analyticsEnabled = true;

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            this.developmentAppKey = developmentAppKey;
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            this.developmentAppSecret = developmentAppSecret;
            return this;
        }

        public Builder setProductionAppKey(String productionAppKey) {
            this.productionAppKey = productionAppKey;
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            this.productionAppSecret = productionAppSecret;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationAccentColor(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        public Builder setNotificationChannel(String notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        public Builder setProductionLogLevel(int productionLogLevel) {
            this.productionLogLevel = productionLogLevel;
            return this;
        }

        public Builder setDevelopmentLogLevel(int developmentLogLevel) {
            this.developmentLogLevel = developmentLogLevel;
            return this;
        }

        public Builder setFcmFirebaseAppName(String fcmFirebaseAppName) {
            this.fcmFirebaseAppName = fcmFirebaseAppName;
            return this;
        }

        public Builder setAutoLaunchApplication(boolean autoLaunchApplication) {
            this.autoLaunchApplication = autoLaunchApplication;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
