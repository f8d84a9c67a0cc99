/*
 * Carries no data, so only its type tells it apart from other events.
 */
package com.selnovik.speedeo.events;

public class LoginFragmentDisplayEvent {
    public LoginFragmentDisplayEvent(){
    }
}
