// Stand-in for the Airship SDK's AirshipConfigOptions: not served by the registry. Only the members the app calls.
package com.urbanairship;

/**
 * The take-off configuration: app credentials for development and production (the production
 * flag picks which pair is used) and the notification look.
 */
public class AirshipConfigOptions {
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String productionAppKey;
    public final String productionAppSecret;
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationLargeIcon;
    public final int notificationAccentColor;
    public final String appKey;
    public final String appSecret;

    private AirshipConfigOptions(Builder builder) {
        this.developmentAppKey = builder.developmentAppKey;
        this.developmentAppSecret = builder.developmentAppSecret;
        this.productionAppKey = builder.productionAppKey;
        this.productionAppSecret = builder.productionAppSecret;
        this.inProduction = builder.inProduction;
        this.notificationIcon = builder.notificationIcon;
        this.notificationLargeIcon = builder.notificationLargeIcon;
        this.notificationAccentColor = builder.notificationAccentColor;
        this.appKey = inProduction ? productionAppKey : developmentAppKey;
        this.appSecret = inProduction ? productionAppSecret : developmentAppSecret;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private int notificationIcon;
        private int notificationLargeIcon;
        private int notificationAccentColor;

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

        public Builder setNotificationLargeIcon(int notificationLargeIcon) {
            this.notificationLargeIcon = notificationLargeIcon;
            return this;
        }

        public Builder setNotificationAccentColor(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
