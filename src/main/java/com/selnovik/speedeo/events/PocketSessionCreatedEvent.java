/*
 * Holds one result string; PocketOauthApi's handlers post it with either "Success" or "Failure".
 */
package com.selnovik.speedeo.events;

public class PocketSessionCreatedEvent {

    private final String result;

    public PocketSessionCreatedEvent(String result){
        this.result = result;

    }
    public String getResult() {
        return result;
    }
}
