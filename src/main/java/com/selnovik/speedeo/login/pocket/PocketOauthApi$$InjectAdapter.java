/*
 * Dagger binding that constructs PocketOauthApi from two dependencies. attach resolves them by
 * key: the Context key carries the @Named("Application") qualifier, so it matches only a Context
 * bound under that name, while the PocketSessionStore key is unqualified. get passes both to the
 * constructor, context first.
 */
package com.selnovik.speedeo.login.pocket;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PocketOauthApi$$InjectAdapter extends Binding<PocketOauthApi> implements Provider<PocketOauthApi> {
  private Binding<Context> context;
  private Binding<PocketSessionStore> sessionStore;

  public PocketOauthApi$$InjectAdapter() {
    super("com.selnovik.speedeo.login.pocket.PocketOauthApi", "members/com.selnovik.speedeo.login.pocket.PocketOauthApi", false, PocketOauthApi.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // This qualifier text must match the provider's @Named value exactly, or linking fails.
    context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=Application)/android.content.Context", PocketOauthApi.class, getClass().getClassLoader());
    sessionStore = (Binding<PocketSessionStore>) linker.requestBinding("com.selnovik.speedeo.login.pocket.PocketSessionStore", PocketOauthApi.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(sessionStore);
  }

  @Override public PocketOauthApi get() {
    return new PocketOauthApi(context.get(), sessionStore.get());
  }
}
