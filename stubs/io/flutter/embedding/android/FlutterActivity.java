// Stand-in for the Flutter embedding's FlutterActivity (io.flutter.embedding.android); not the real library.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

/** An activity that makes an engine, lets the subclass configure it and attaches the plug-ins. */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The real activity also shows a FlutterView and runs Dart; this one shows nothing and
        // runs none.
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            flutterEngine.getPlugins().detachFromActivity();
            flutterEngine.getPlugins().removeAll();
        }
        super.onDestroy();
    }
}
