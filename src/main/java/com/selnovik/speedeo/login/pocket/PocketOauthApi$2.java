package com.selnovik.speedeo.login.pocket;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.selnovik.speedeo.events.PocketSessionCreatedEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

    /**
     * Handles the access-token response and saves the resulting session.
     */
    class PocketOauthApi$2 extends JsonHttpResponseHandler{

    final PocketOauthApi api;

    PocketOauthApi$2(PocketOauthApi api) {
            this.api = api;
            }
    @Override
    public void onSuccess(int statusCode,JSONObject response) {
        Timber.i("getAccessToken:StatusCode:" + statusCode);
        try {

        if(response.getString("username")!=null && response.getString("access_token")!=null){

        // The session is saved before the event is posted, so subscribers that read the store find
        // it.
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
