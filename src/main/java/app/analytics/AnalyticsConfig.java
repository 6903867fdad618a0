/*
 * Immutable value object made through Builder.create(context), chained setters and build; any
 * value never set stays an empty string.
 */
package app.analytics;

import android.content.Context;

/**
 * What Analytics.init needs: the app id and name issued for this app, and the install channel.
 */
public class AnalyticsConfig {
    public final Context context;
    public final String appId;
    public final String appName;
    public final String channel;

    /**
     * Copies the builder's fields at build time, so later setter calls on the same builder do not
     * change a config already built.
     */
    private AnalyticsConfig(Builder builder) {
        context = builder.context;
        appId = builder.appId;
        appName = builder.appName;
        channel = builder.channel;
    }

    public static class Builder {
        private final Context context;
        private String appId = "";
        private String appName = "";
        private String channel = "";

        private Builder(Context context) {
            // Keeps only the application context, so a config held in the static Analytics.config
            // does not keep an Activity alive.
            this.context = context.getApplicationContext();
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public AnalyticsConfig build() {
            return new AnalyticsConfig(this);
        }
    }
}
