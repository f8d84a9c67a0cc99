/*
 * Supplies the objects injected into MainActivity and the three fragments: the application as a
 * named Context, the default SharedPreferences, and one Retrofit PocketService.
 */
package com.selnovik.speedeo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selnovik.speedeo.apiservice.PocketService;
import com.selnovik.speedeo.login.LogInFragment;
import com.selnovik.speedeo.login.pocket.PocketOauthApi;
import com.selnovik.speedeo.settings.SettingsFragment;
import com.selnovik.speedeo.sources.pocket.PocketSourceFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * Binds the application context, the app's default preferences and Pocket's Retrofit service.
 */
@Module(
        injects = {
                MainActivity.class,
                LogInFragment.class,
                PocketSourceFragment.class,
                SettingsFragment.class
        }
)
public class SpeedeoModule {

    private final SpeedeoApplication application;

    public SpeedeoModule(SpeedeoApplication application) {
        this.application = application;
    }

    @Provides @Named("Application") Context provideApplicationContext() {
        return application;
    }

    // Not scoped, so each injection does a fresh lookup of the default preferences file.
    @Provides SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    // Singleton, so the endpoint is read from PocketOauthApi.pocketHost() once, when the service
    // is first provided; a later change of host is not seen.
    @Provides @Singleton PocketService providePocketService() {
        return new RestAdapter.Builder()
                .setEndpoint(PocketOauthApi.pocketHost())
                .build()
                .create(PocketService.class);
    }
}
