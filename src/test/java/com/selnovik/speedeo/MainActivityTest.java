/*
 * Drives MainActivity under Robolectric against a Pocket stub server started once for the class,
 * covering the start screen, the OAuth log in, the article list, settings and log out. Each test
 * builds its activity through start() or clickLogIn(), which keep it in controller, and
 * pauseActivity pauses it afterwards so it stops taking EventBus events. Results that arrive
 * asynchronously are awaited with waitFor, which polls the main looper. logIn chains the log-in
 * click, the authorize page fetch and the callback intent, and the list tests build on it.
 */
package com.selnovik.speedeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selnovik.speedeo.events.PocketSessionCreatedEvent;
import com.selnovik.speedeo.login.LogInFragment;
import com.selnovik.speedeo.login.pocket.PocketSession;
import com.selnovik.speedeo.login.pocket.PocketSessionStore;
import com.selnovik.speedeo.settings.SettingsFragment;
import com.selnovik.speedeo.sources.pocket.PocketSourceFragment;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each job run from the main activity as the app joins it, against the Pocket stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String CALLBACK = "com.example.speedeo://oauth_callback";

    /**
     * Set by start() or clickLogIn(), which every test reaches, so pauseActivity always has an
     * activity to pause.
     */
    private ActivityController<MainActivity> controller;

    /** The results of the PocketSessionCreatedEvents that a test registered for. */
    private final List<String> sessionResults = new ArrayList<String>();

    /** The stand-in of stubs/ runs once for all tests, and the app is pointed at it. */
    @BeforeClass
    public static void startPocketStandIn() throws Exception {
        // Error output is discarded so the child never blocks on an unread stderr pipe.
        Process stub = new ProcessBuilder("python3", "stubs/pocket_stub.py", "0", "stubs/pocket_user.json")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Nothing else stops the stub, so the hook kills it when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
        // readLine blocks until the stub prints its first line, which becomes the host; if it
        // prints nothing, the null value makes setProperty throw and the class fails to start.
        System.setProperty("pocket.host",
                new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine());
    }

    /**
     * Pausing unregisters the activity from EventBus, so that it gets no later test's events.
     * Croutons are queued across tests, so that one left showing would hold back the next.
     */
    @After
    public void pauseActivity() {
        // EventBus.getDefault() is shared by all tests, so an activity left registered would also
        // receive the next test's events.
        controller.pause();
        Crouton.cancelAllCroutons();
    }

    // The start

    @Test
    public void startsOnLogInWithoutSessionAndReachesSettings() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof LogInFragment);
        assertEquals("Log in to Pocket", label(activity));

        openSettings(activity);
        assertEquals("Settings", activity.getTitle().toString());
        assertEquals("Not connected", pocketEntrySummary(activity));
    }

    /** The stand-in doesn't know the stored token, so the list fails to load and says so. */
    @Test
    public void startsOnPocketListWithSessionAndTellsWhenItFailsToLoad() throws Exception {
        // Robolectric gives each test a fresh application and preferences, so this session exists
        // only for this test and is found by showPocketSection in onCreate.
        store().setPocketSession(new PocketSession("reader", "token"));
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof PocketSourceFragment);
        assertEquals("Pocket", activity.getTitle().toString());

        ArrayList<View> message = new ArrayList<View>();
        // findViewsWithText appends to the same list on each try, which is harmless because only
        // emptiness is checked.
        waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(message, "Could not load your Pocket list", View.FIND_VIEWS_WITH_TEXT);
            return !message.isEmpty();
        });
        assertEquals(View.GONE, activity.findViewById(R.id.pocket_source_progress).getVisibility());
    }

    @Test
    public void onlyOneSessionKeyReadsAsLoggedOut() {
        // Writes just the access-token key, without a username, to show that a partial session
        // counts as none.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pocket_session_oauth_access_token", "token").commit();
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof LogInFragment);
        assertEquals("Log in to Pocket", label(activity));
    }

    // Log in, and the list it leads to

    @Test
    public void logInStoresStandInUserAndShowsList() throws Exception {
        MainActivity activity = logIn();
        // The username comes from the stub's user file, which shows the session was built from the
        // server's reply.
        assertEquals("reader@example.com", store().getPocketSession().getUsername());
        assertTrue(shown(activity) instanceof PocketSourceFragment);
    }

    @Test
    public void callbackBeforeApprovalStoresNoSession() throws Exception {
        clickLogIn();

        // The test subscribes itself to collect results in onEvent, and unregisters before
        // asserting so the static bus doesn't keep it.
        EventBus.getDefault().register(this);
        // The callback comes without the authorize page having been fetched, so the exchange
        // reports "Failure" and the activity stays on log in.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CALLBACK)));
        waitFor(() -> sessionResults.contains("Failure"));
        EventBus.getDefault().unregister(this);
        assertNull(store().getPocketSession());
        assertTrue(shown(controller.get()) instanceof LogInFragment);
    }

    @Test
    public void listLeavesOutVideoAndFillsMissingTitleAndExcerpt() throws Exception {
        MainActivity activity = logIn();
        ListView list = activity.findViewById(R.id.pocket_source_list);
        ListAdapter adapter = list.getAdapter();
        // Three rows: the video item is left out; row 1 lacks a title and shows its url, and row 2
        // lacks an excerpt and shows empty text.
        assertEquals(3, adapter.getCount());
        assertEquals("Slow reading", rowText(adapter, 0, R.id.pocket_source_item_title));
        assertEquals("https://example.com/untitled-note", rowText(adapter, 1, R.id.pocket_source_item_title));
        assertEquals("A short note", rowText(adapter, 2, R.id.pocket_source_item_title));
        assertEquals("", rowText(adapter, 2, R.id.pocket_source_item_excerpt));
        assertEquals(View.GONE, activity.findViewById(R.id.pocket_source_progress).getVisibility());
    }

    @Test
    public void articleClickOpensItsUrl() throws Exception {
        MainActivity activity = logIn();
        ListView list = activity.findViewById(R.id.pocket_source_list);
        // Position 1 is the untitled note, so the started intent must carry its url.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/untitled-note", opened.getDataString());
    }

    // Settings and log out

    @Test
    public void settingsShowUserAndOpenLogIn() {
        MainActivity activity = openSettingsWithSession();
        // With a session the entry's summary is the username, here "reader".
        assertEquals("reader", pocketEntrySummary(activity));

        clickPocketEntry(activity);
        assertTrue(shown(activity) instanceof LogInFragment);
        // The same log-in fragment labels its button for log out when a session is stored.
        assertEquals("Log out of Pocket", label(activity));
    }

    @Test
    public void logOutClearsSession() {
        MainActivity activity = openSettingsWithSession();
        clickPocketEntry(activity);

        // The button clears the stored session and flips its label back without leaving the
        // fragment.
        activity.findViewById(R.id.pocket_integrate).performClick();
        assertNull(store().getPocketSession());
        assertEquals("Log in to Pocket", label(activity));
    }

    public void onEvent(PocketSessionCreatedEvent event) {
        sessionResults.add(event.getResult());
    }

    /** Clicks log in, approves the request code on the stand-in's page, and comes back by the callback. */
    private MainActivity logIn() throws Exception {
        Intent browser = clickLogIn();
        // The browser intent opens the stub's authorize page with the request token appended.
        assertTrue(browser.getDataString().startsWith(System.getProperty("pocket.host") + "/auth/authorize?request_token="));

        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be checked; the
        // request itself is what approves the code on the stub.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        assertEquals(CALLBACK, page.getHeaderField("Location"));

        // Delivers the callback as the browser would, which runs getAccessToken through
        // onNewIntent.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CALLBACK)));
        // Null until the list view and its adapter exist, that is until the "Success" event has
        // swapped in PocketSourceFragment and the list has loaded.
        waitFor(() -> {
            ListView list = controller.get().findViewById(R.id.pocket_source_list);
            return list == null ? null : list.getAdapter();
        });
        return controller.get();
    }

    /** Starts without a session and clicks log in: returns the intent that opens the authorize page. */
    private Intent clickLogIn() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so it is registered with
        // EventBus before the click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.pocket_integrate).performClick();
        // The browser intent may be started only after asynchronous work, so it is polled rather
        // than read at once.
        return waitFor(() -> shadowOf(controller.get()).getNextStartedActivity());
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the fragment transaction committed in onCreate, so shown() finds the fragment.
        idle();
        return controller.get();
    }

    private MainActivity openSettingsWithSession() {
        store().setPocketSession(new PocketSession("reader", "token"));
        MainActivity activity = start();
        openSettings(activity);
        return activity;
    }

    private static void openSettings(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.string.title_section8);
        idle();
    }

    private static PocketSessionStore store() {
        // A new store over the same default preferences the module provides, so test writes and
        // app reads meet.
        return new PocketSessionStore(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String label(MainActivity activity) {
        return ((Button) activity.findViewById(R.id.pocket_integrate)).getText().toString();
    }

    private static String pocketEntrySummary(MainActivity activity) {
        return ((SettingsFragment) shown(activity)).findPreference("pref_key_sources_pocket").getSummary().toString();
    }

    private static void clickPocketEntry(MainActivity activity) {
        // Position 0 of the preference screen's list is the Pocket entry.
        ListView preferences = ((PreferenceFragment) shown(activity)).getView().findViewById(android.R.id.list);
        preferences.performItemClick(null, 0, 0);
        idle();
    }

    private static String rowText(ListAdapter adapter, int position, int textId) {
        // Inflates a fresh row with no view to reuse and no parent.
        return ((TextView) adapter.getView(position, null, null).findViewById(textId)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value is there (not null, not false), for at most ten seconds. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // 500 tries with a 20 ms sleep each give the ten seconds, plus the time spent idling.
        for (int i = 0; i < 500; i++) {
            idle();
            T result = value.get();
            // Null and Boolean.FALSE both mean not yet, so the same helper serves predicates and
            // lookups; waitFor(() -> list.getAdapter()) returns the adapter itself.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(20);
        }
        // An AssertionError makes a timeout count as a test failure rather than an error.
        throw new AssertionError("timed out");
    }
}
