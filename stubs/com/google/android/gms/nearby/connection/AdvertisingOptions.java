/*
 * Stand-in for Nearby Connections' AdvertisingOptions (no registry serves Nearby): the options of advertising.
 * The in-process medium has one topology, so the strategy changes nothing.
 */
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {
    private AdvertisingOptions() {
    }

    public static final class Builder {
        public Builder setStrategy(Strategy strategy) {
            return this;
        }

        public AdvertisingOptions build() {
            return new AdvertisingOptions();
        }
    }
}
