package com.selnovik.speedeo.login.pocket;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

    /**
     * Handles the request-token response and keeps the context used to launch the browser.
     */
    class PocketOauthApi$1 extends JsonHttpResponseHandler{

    final PocketOauthApi api;
    final Context context;

    PocketOauthApi$1(PocketOauthApi api, Context context) {
            this.api = api;
            this.context = context;
            }

    @Override
    public void onSuccess(JSONObject response) {
        try {

        // Stored statically so the later getAccessToken call can send the same code.
        String requestCode = PocketOauthApi.REQUEST_CODE = response.getString("code");

        Uri uri = Uri.parse(PocketOauthApi.pocketHost()+"/auth/authorize?request_token="+requestCode+"&redirect_uri=com.example.speedeo://oauth_callback");
        Intent launchSite = new Intent(Intent.ACTION_VIEW,uri);
        // NEW_TASK is required because startActivity is called on a non-Activity context.
        launchSite.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchSite.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchSite.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        launchSite.addFlags(Intent.FLAG_FROM_BACKGROUND);
        context.startActivity(launchSite);


        }catch (JSONException e){
        // A response without "code" ends the flow here with only a log line.
        Timber.e("getRequestToken:OnSuccess:Error:"+e.getMessage());
        }

        }

    @Override
    public void onFailure(int statusCode, Throwable e, JSONObject errorResponse){
        // Only the status is logged; no event is posted and the user is not told.
        Timber.e("getRequestToken:OnFailure:Error:"+String.valueOf(statusCode));
    }
        }
