/*
 * Stores the Application in a static field when the process starts, then starts interstitial
 * loading, in that order.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.app.Application;
import android.content.Context;

/**
 * Application class named in the manifest. It keeps the application context for code that has no
 * other context, and asks for the first interstitial as the app starts.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init runs, so init can already read App.context.
        context = this;
        InterstitialHelper.init();
    }
}
