/*
 * Preference screen for the general settings, with one entry that shows whether a Pocket account
 * is connected. Tapping that entry requests the login screen by posting an event rather than
 * opening it directly. The fragment lifecycle runs onAttach, where the application injects
 * dependencies, before onCreate, so pocketSessionStore is already set when the summary is built.
 */
package com.selnovik.speedeo.settings;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.selnovik.speedeo.R;
import com.selnovik.speedeo.SpeedeoApplication;
import com.selnovik.speedeo.events.LoginFragmentDisplayEvent;
import com.selnovik.speedeo.login.pocket.PocketSessionStore;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class SettingsFragment extends PreferenceFragment {
    @Inject PocketSessionStore pocketSessionStore;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((SpeedeoApplication) activity.getApplication()).inject(this);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);

        Preference button = findPreference("pref_key_sources_pocket");

        // A stored session puts its username in the summary; without one, the not-connected text
        // is shown.
        if(pocketSessionStore.getPocketSession()!=null){
            button.setSummary(pocketSessionStore.getPocketSession().getUsername());
        }
        else{
            button.setSummary(R.string.pref_sources_pocket_not_connected);
        }

        button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Returning false leaves the click unconsumed, so the preference's own click
                // handling still runs after the event is posted.
                EventBus.getDefault().post(new LoginFragmentDisplayEvent());
                return false;
            }
        });
    }
    @Override
    public void onResume(){
        super.onResume();
        getActivity().setTitle(R.string.title_section8);
    }
}
