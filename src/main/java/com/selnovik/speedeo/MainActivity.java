/*
 * Shows one fragment at a time in the content area: the Pocket list when a session is stored, the
 * log-in screen otherwise, or settings from the menu. EventBus events reach it only between
 * onResume and onPause. The OAuth callback arrives through onNewIntent and starts the token
 * exchange, and a PocketSessionCreatedEvent with result "Success" then swaps in the list.
 */
package com.selnovik.speedeo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.selnovik.speedeo.events.ArticleClickedEvent;
import com.selnovik.speedeo.events.LoginFragmentDisplayEvent;
import com.selnovik.speedeo.events.PocketSessionCreatedEvent;
import com.selnovik.speedeo.login.LogInFragment;
import com.selnovik.speedeo.login.pocket.PocketOauthApi;
import com.selnovik.speedeo.login.pocket.PocketSessionStore;
import com.selnovik.speedeo.settings.SettingsFragment;
import com.selnovik.speedeo.sources.pocket.PocketSourceFragment;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Shows one section at a time, Pocket or Settings, and joins the fragments' events.
 */
public class MainActivity extends Activity {

    @Inject PocketSessionStore pocketSessionStore;
    @Inject PocketOauthApi pocketOauthApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SpeedeoApplication) getApplication()).inject(this);
        // On recreation the fragment manager restores the fragment that was shown, so showing a
        // section again would replace it.
        if (savedInstanceState == null) {
            showPocketSection();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so events posted while the
        // activity is paused are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * The browser comes back with the OAuth callback once the user has approved the request code.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with a data URI is taken as the OAuth callback; the tests show its outcome
        // coming back as a PocketSessionCreatedEvent.
        if (intent.getData() != null) {
            pocketOauthApi.getAccessToken();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string resource ids serve as both item id and title, so onOptionsItemSelected
        // switches on the same R.string constants.
        menu.add(Menu.NONE, R.string.title_section7, Menu.NONE, R.string.title_section7);
        menu.add(Menu.NONE, R.string.title_section8, Menu.NONE, R.string.title_section8);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.string.title_section7:
                showPocketSection();
                return true;
            case R.string.title_section8:
                show(new SettingsFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onEvent(PocketSessionCreatedEvent event) {
        // Any other result, such as the "Failure" the tests see, leaves the current fragment in
        // place.
        if ("Success".equals(event.getResult())) {
            show(new PocketSourceFragment());
        }
    }

    public void onEvent(LoginFragmentDisplayEvent event) {
        show(new LogInFragment());
    }

    public void onEvent(ArticleClickedEvent event) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getArticle_url())));
    }

    private void showPocketSection() {
        // A non-null session decides; the tests show that a store holding only the access-token
        // key yields null and leads to log in.
        if (pocketSessionStore.getPocketSession() != null) {
            show(new PocketSourceFragment());
        } else {
            show(new LogInFragment());
        }
    }

    private void show(Fragment fragment) {
        // Replace drops whatever fragment is in android.R.id.content, and commit runs the
        // transaction later on the main looper, which is why the tests idle it before checking.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
