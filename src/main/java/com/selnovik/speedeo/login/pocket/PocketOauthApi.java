package com.selnovik.speedeo.login.pocket;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.http.entity.StringEntity;

import timber.log.Timber;

/**
 * Runs the Pocket OAuth flow: get a request code, open the browser for approval, then trade the
 * code for an access token.
 */
public class PocketOauthApi {

    /**
     * Static, so headers added in initOauth apply to every later request from any instance.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    private final Context context;

    /**
     * Shared by all instances. It is set by the request-token handler and read by getAccessToken
     * between the two steps.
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

        // Headers are set first because requestToken posts immediately afterwards.
        httpClient.addHeader("Content-Type", "application/json");
        httpClient.addHeader("charset", "UTF8");
        httpClient.addHeader("X-Accept", "application/json");

        requestToken();

    }

    private void requestToken() {
        final Context context = this.context;

        try {
            requestBody = new StringEntity("{\"consumer_key\":\"YOUR_POCKET_CONSUMER_KEY\",\"redirect_uri\":\"com.example.speedeo://oauth_callback\"}");
        }catch(UnsupportedEncodingException e){
            Timber.e("getRequestToken():stringEntity:Error:" + e.getMessage());
            return;
        }

        // The response goes to PocketOauthApi$1, which opens the browser with the returned code.
        httpClient.post(null,pocketHost()+"/v3/oauth/request",requestBody,"application/json",new PocketOauthApi$1(this, context));
    }

    /**
     * Must run after REQUEST_CODE is set. Otherwise the concatenation puts the text "null" into
     * the body.
     */
    public void getAccessToken() {


        try {
            requestBody = new StringEntity("{\"consumer_key\":\"YOUR_POCKET_CONSUMER_KEY\",\"code\":\""+REQUEST_CODE+"\"}");
        }catch(UnsupportedEncodingException e){
            Timber.e("getAccessToken():stringEntity:Error:" + e.getMessage());
            return;
        }

        httpClient.post(null,pocketHost()+"/v3/oauth/authorize",requestBody,"application/json",new PocketOauthApi$2(this));


    }

    /**
     * Clears only the local session; nothing is sent to Pocket.
     */
    public void destroyOauth(){


            sessionStore.destroyPocketSession();

    }



}
