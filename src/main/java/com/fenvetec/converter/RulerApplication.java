/*
 * When the process starts, runs the base setup, then passes this application and its package name
 * to an SDK initializer.
 */
package com.fenvetec.converter;

import android.app.Application;

import com.zer.android.ZAndroidSDK;

public class RulerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ZAndroidSDK.initApplication(this, getPackageName());
    }
}
