/*
 * Application subclass that stores itself in a static field during onCreate. Every static getter
 * except getTypeface reads that field, so none of them works before the application is created.
 * getInstance, getPreferenceStore and getNetworkClient all return that one object, and
 * getRequestQueue calls v.c(instance) afresh on each use.
 */
package com.fenleto.expertplus;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import b.w.v;

import d.a.b.n;
import d.a.b.o;
import d.m.a.u;

/**
 * The application: holds the app's preferences, its request queue and its image loader.
 */
public class App extends Application {
    private static App instance;
    private u imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        imageLoader = new u(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static App getPreferenceStore() {
        return instance;
    }

    public static App getNetworkClient() {
        return instance;
    }

    /**
     * Each call asks for the "app_prefs" file in private mode rather than caching it.
     */
    public SharedPreferences getPreferences() {
        return getSharedPreferences("app_prefs", MODE_PRIVATE);
    }

    public static o getRequestQueue() {
        return v.c(instance);
    }

    public void addToRequestQueue(n request) {
        getRequestQueue().a(request);
    }

    public static Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public static u getImageLoader() {
        return instance.imageLoader;
    }
}
