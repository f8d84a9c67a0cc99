package com.selnovik.speedeo;

import android.app.Application;

import dagger.ObjectGraph;

import timber.log.Timber;

/**
 * Holds the object graph that the activity and the fragments are injected from.
 */
public class SpeedeoApplication extends Application {

    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        objectGraph = ObjectGraph.create(new SpeedeoModule(this));
    }

    public void inject(Object object) {
        objectGraph.inject(object);
    }
}
