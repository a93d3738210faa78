package com.quadevio.miclaro;

import android.app.Application;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.factory.AppModule;

/**
 * The app's Application (manifest android:name): builds the app-wide component once, and screens
 * reach it through getAppComponent().
 */
public class AndroidApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().setModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
