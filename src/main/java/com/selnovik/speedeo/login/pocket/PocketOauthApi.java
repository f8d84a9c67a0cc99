/*
 * Runs Pocket's OAuth sign-in in two network steps and stores the result. initOauth posts the
 * consumer key to the request endpoint, and RequestTokenHandler saves the returned code in
 * REQUEST_CODE and opens the authorize page in a browser. getAccessToken sends that code to the
 * authorize endpoint; AccessTokenHandler saves username and token through PocketSessionStore and
 * posts a PocketSessionCreatedEvent. REQUEST_CODE and the static client link the two steps, so
 * getAccessToken needs a successful request step before it. destroyOauth only clears the stored
 * session.
 */
package com.selnovik.speedeo.login.pocket;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.selnovik.speedeo.events.PocketSessionCreatedEvent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PocketOauthApi {

    /**
     * Static, so all instances share one client, and headers added by initOauth stay on it for
     * later posts, getAccessToken's included.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    private final Context context;

    /**
     * Written by RequestTokenHandler and read by getAccessToken; until a request step succeeds it
     * is null, and concatenation then puts the text null into the body.
     */
    public static String REQUEST_CODE;

    final PocketSessionStore sessionStore;

    private StringEntity requestBody = null;

    /**
     * Pocket's address. The system property pocket.host points the app at another one, such as
     * the stand-in in stubs/.
     */
    public static String pocketHost() {
        return System.getProperty("pocket.host", "https://getpocket.com");
    }

    @Inject
    public PocketOauthApi(@Named("Application") Context context,PocketSessionStore sessionStore){
        this.context = context;
        this.sessionStore = sessionStore;
    }

    public void initOauth(){

        httpClient.addHeader("Content-Type", "application/json");
        httpClient.addHeader("charset", "UTF8");
        httpClient.addHeader("X-Accept", "application/json");

        requestToken();

    }

    private void requestToken() {
        try {
            requestBody = new StringEntity("{\"consumer_key\":\"YOUR_POCKET_CONSUMER_KEY\",\"redirect_uri\":\"com.example.speedeo://oauth_callback\"}");
        }catch(UnsupportedEncodingException e){
            Timber.e("getRequestToken():stringEntity:Error:" + e.getMessage());
            return;
        }

        // The response goes to RequestTokenHandler, which opens the browser with the returned code.
        httpClient.post(null,pocketHost()+"/v3/oauth/request",requestBody,"application/json",new RequestTokenHandler(this, context));
    }

    public void getAccessToken() {


        try {
            // The code is joined into the JSON as text, so a code abc yields a body ending in
            // "code":"abc"}.
            requestBody = new StringEntity("{\"consumer_key\":\"YOUR_POCKET_CONSUMER_KEY\",\"code\":\""+REQUEST_CODE+"\"}");
        }catch(UnsupportedEncodingException e){
            Timber.e("getAccessToken():stringEntity:Error:" + e.getMessage());
            return;
        }

        httpClient.post(null,pocketHost()+"/v3/oauth/authorize",requestBody,"application/json",new AccessTokenHandler(this));


    }

    public void destroyOauth(){


            // Only the local session is cleared; nothing is sent to Pocket and REQUEST_CODE keeps
            // its last value.
            sessionStore.destroyPocketSession();

    }

    static class RequestTokenHandler extends JsonHttpResponseHandler {

        final PocketOauthApi api;
        final Context context;

        RequestTokenHandler(PocketOauthApi api, Context context) {
            this.api = api;
            this.context = context;
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {

                // The chained assignment stores the code statically for getAccessToken and keeps a
                // local copy for the URL.
                String requestCode = PocketOauthApi.REQUEST_CODE = response.getString("code");

                Uri uri = Uri.parse(PocketOauthApi.pocketHost()+"/auth/authorize?request_token="+requestCode+"&redirect_uri=com.example.speedeo://oauth_callback");
                Intent launchSite = new Intent(Intent.ACTION_VIEW,uri);
                // startActivity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK;
                // NO_HISTORY keeps the browser page off the back stack once left.
                launchSite.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchSite.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launchSite.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                launchSite.addFlags(Intent.FLAG_FROM_BACKGROUND);
                context.startActivity(launchSite);


            }catch (JSONException e){
                Timber.e("getRequestToken:OnSuccess:Error:"+e.getMessage());
            }

        }

        @Override
        public void onFailure(int statusCode, Throwable e, JSONObject errorResponse){
            // A failed request step is only logged, and unlike the access step it posts no event.
            Timber.e("getRequestToken:OnFailure:Error:"+String.valueOf(statusCode));
        }
    }

    static class AccessTokenHandler extends JsonHttpResponseHandler {

        final PocketOauthApi api;

        AccessTokenHandler(PocketOauthApi api) {
            this.api = api;
        }
        @Override
        public void onSuccess(int statusCode,JSONObject response) {
            Timber.i("getAccessToken:StatusCode:" + statusCode);
            try {

                // A missing username or access_token makes getString throw, which the catch below
                // only logs, posting no event.
                if(response.getString("username")!=null && response.getString("access_token")!=null){

                    // The session is saved before the event is posted, so Success subscribers can
                    // already read it from the store.
                    api.sessionStore.setPocketSession(new PocketSession(response.getString("username"),response.getString("access_token")));
                    EventBus.getDefault().post(new PocketSessionCreatedEvent("Success"));

                }else {
                    EventBus.getDefault().post(new PocketSessionCreatedEvent("Failure"));
                }

            }catch (JSONException e){
                Timber.e("getAccessToken:Error:"+e.getMessage());
            }
        }


        @Override
        public void onFailure(int statusCode, Throwable e, JSONObject errorResponse){
            Timber.e("getAccessToken:OnFailure:Error:"+String.valueOf(statusCode));
            EventBus.getDefault().post(new PocketSessionCreatedEvent("Failure"));
        }
    }



}
