/*
 * Immutable username and access-token pair; PocketSessionStore saves both fields and rebuilds one
 * only when both are stored.
 */
package com.selnovik.speedeo.login.pocket;

public class PocketSession {
    private final String username;
    private final String accessToken;

    public PocketSession(String username,String accessToken){
        this.username = username;
        this.accessToken = accessToken;
    }

    public String getUsername() {
        return this.username;
    }

    public String getAccess_token() {
        return this.accessToken;
    }

}
