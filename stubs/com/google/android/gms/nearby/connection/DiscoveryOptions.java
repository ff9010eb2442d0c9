/*
 * Stand-in for Nearby Connections' DiscoveryOptions (no registry serves Nearby): the options of discovery.
 * The in-process medium has one topology, so the strategy changes nothing.
 */
package com.google.android.gms.nearby.connection;

public final class DiscoveryOptions {
    private DiscoveryOptions() {
    }

    public static final class Builder {
        public Builder setStrategy(Strategy strategy) {
            return this;
        }

        public DiscoveryOptions build() {
            return new DiscoveryOptions();
        }
    }
}
