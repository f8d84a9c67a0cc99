/*
 * Dagger binding that builds LogInController through its constructor. attach must run before get:
 * it asks the linker for the PocketOauthApi binding by key. get then takes that binding's value
 * and passes it to the constructor. getDependencies lists it among get bindings because it is a
 * constructor argument, not an injected field.
 */
package com.selnovik.speedeo.login;

import com.selnovik.speedeo.login.pocket.PocketOauthApi;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LogInController$$InjectAdapter extends Binding<LogInController> implements Provider<LogInController> {
  private Binding<PocketOauthApi> pocketOauthApi;

  public LogInController$$InjectAdapter() {
    // The false third argument leaves this binding unscoped rather than singleton.
    super("com.selnovik.speedeo.login.LogInController", "members/com.selnovik.speedeo.login.LogInController", false, LogInController.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    pocketOauthApi = (Binding<PocketOauthApi>) linker.requestBinding("com.selnovik.speedeo.login.pocket.PocketOauthApi", LogInController.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(pocketOauthApi);
  }

  @Override public LogInController get() {
    return new LogInController(
        pocketOauthApi.get());
  }
}
