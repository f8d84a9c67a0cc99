/*
 * Persists a Pocket session as two string entries in SharedPreferences and reads them back. The
 * same two key names are declared again in each method, so renaming one means changing all three
 * copies.
 */
package com.selnovik.speedeo.login.pocket;

import android.content.SharedPreferences;

import javax.inject.Inject;

import timber.log.Timber;

public class PocketSessionStore {
    private final SharedPreferences preferences;

    @Inject
    public PocketSessionStore(SharedPreferences preferences){
        this.preferences = preferences;
    }

    public PocketSession getPocketSession(){
        final String KEY_NAME = "pocket_session_oauth_username";
        final String KEY_ACCESSTOKEN = "pocket_session_oauth_access_token";

        String username = preferences.getString(KEY_NAME,null);
        String accesstoken  = preferences.getString(KEY_ACCESSTOKEN,null);

        // Returns null unless both keys hold values; a stored username with no token, for example,
        // counts as logged out.
        if(username!=null && accesstoken!=null){
            return new PocketSession(username,accesstoken);
        }

        return null;
    }

    public void setPocketSession(PocketSession pocketSession) {
        final String KEY_NAME = "pocket_session_oauth_username";
        final String KEY_ACCESSTOKEN = "pocket_session_oauth_access_token";

        // Each value is committed in its own synchronous edit, so between the two commits only the
        // username is saved, which getPocketSession reads as no session.
        preferences.edit().putString(KEY_NAME,pocketSession.getUsername()).commit();
        preferences.edit().putString(KEY_ACCESSTOKEN,pocketSession.getAccess_token()).commit();
    }

    public void destroyPocketSession() {
        final String KEY_NAME = "pocket_session_oauth_username";
        final String KEY_ACCESSTOKEN = "pocket_session_oauth_access_token";

        // Removing an absent key changes nothing, so logging out with no saved session leaves the
        // preferences as they were.
        preferences.edit().remove(KEY_NAME).commit();
        preferences.edit().remove(KEY_ACCESSTOKEN).commit();
        Timber.d("User have been logged out");
    }
}
