/*
 * Serves the Dart shared_preferences method channel from one preferences file. getAll returns the
 * prefixed entries. Each write case stages its change in an editor kept by the instance, then
 * commits at once and sends the commit's boolean back as the result. registerWith takes the
 * application context from registrar.activity(), so it needs a registrar that has an activity.
 */
package net.telleria.flutter.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import net.britevel.app.utils.FlutterUtils;

/**
 * Native side of the Flutter shared_preferences channel. The values are kept in the
 * FlutterSharedPreferences file that {@link FlutterUtils} reads and writes, so both sides share
 * them. Keys arrive from Dart with their "flutter." prefix already on.
 */
public class SharedPreferencesPlugin implements MethodChannel.MethodCallHandler {

    private static final String CHANNEL_NAME = "plugins.flutter.io/shared_preferences";

    /**
     * Only keys with this prefix belong to the Dart side.
     */
    private static final String KEY_PREFIX = "flutter.";

    private final SharedPreferences preferences;

    /**
     * Created on the first write and reused for the plugin's lifetime rather than opened per call.
     */
    private SharedPreferences.Editor editor;

    private SharedPreferencesPlugin(Context context) {
        preferences = context.getSharedPreferences(FlutterUtils.PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(new SharedPreferencesPlugin(registrar.activity().getApplicationContext()));
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Read before the switch, so it is null for getAll, commit and clear, which never use it.
        String key = (String) call.argument("key");
        switch (call.method) {
            case "getAll":
                result.success(getAll());
                break;
            case "setBool":
                Boolean bool = (Boolean) call.argument("value");
                // A missing or null value is stored as false.
                edit().putBoolean(key, bool != null && bool);
                result.success(edit().commit());
                break;
            case "setInt":
                Number number = (Number) call.argument("value");
                // Dart ints may arrive as Integer or Long. Both are stored as a long, for example
                // 5 becomes 5L, and a missing value becomes 0.
                edit().putLong(key, number == null ? 0L : number.longValue());
                result.success(edit().commit());
                break;
            case "setString":
                String string = (String) call.argument("value");
                edit().putString(key, string);
                result.success(edit().commit());
                break;
            case "remove":
                edit().remove(key);
                result.success(edit().commit());
                break;
            case "commit":
                // Writes any changes still pending in the shared editor and reports whether the
                // write succeeded.
                result.success(edit().commit());
                break;
            case "clear":
                // Only prefixed keys are removed. Values the native side keeps under other keys in
                // the same file survive a clear from Dart.
                for (String name : getAll().keySet()) {
                    edit().remove(name);
                }
                result.success(edit().commit());
                break;
            default:
                // Lets the Dart side tell an unknown method apart from a write that failed.
                result.notImplemented();
                break;
        }
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    /**
     * Every stored value whose key carries the Dart prefix, keyed as stored.
     */
    private Map<String, Object> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // A key such as "flutter.count" is returned as is, while "count" is left out.
            if (entry.getKey().startsWith(KEY_PREFIX)) {
                all.put(entry.getKey(), entry.getValue());
            }
        }
        return all;
    }
}
