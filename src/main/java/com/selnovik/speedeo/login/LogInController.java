/*
 * Turns the login screen's two button actions into calls on PocketOauthApi and holds no state
 * beyond that injected dependency.
 */
package com.selnovik.speedeo.login;

import com.selnovik.speedeo.login.pocket.PocketOauthApi;

import javax.inject.Inject;

public class LogInController {

    private final PocketOauthApi pocketOauthApi;

    @Inject
    public LogInController(PocketOauthApi pocketOauthApi){
        this.pocketOauthApi = pocketOauthApi;
    }

    public void onPocketLogInClicked(){
        pocketOauthApi.initOauth();

    }

    public void onPocketLogOutClicked(){
        pocketOauthApi.destroyOauth();
    }


}
