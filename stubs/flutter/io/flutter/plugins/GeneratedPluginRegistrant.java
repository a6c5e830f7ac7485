/* Stand-in for the Flutter v1 Android embedding (io.flutter), written for this app:
   the build-generated list of pub plugins. This app lists none (it registers its channels itself),
   so there is nothing to register. */
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {

    public static void registerWith(PluginRegistry registry) {
    }
}
