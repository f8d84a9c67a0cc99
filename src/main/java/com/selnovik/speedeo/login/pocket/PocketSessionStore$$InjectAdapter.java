/*
 * Dagger binding that builds PocketSessionStore from the unqualified SharedPreferences binding.
 * attach must run before get, which reads that binding's value and passes it to the constructor.
 * getDependencies reports it as a constructor dependency.
 */
package com.selnovik.speedeo.login.pocket;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PocketSessionStore$$InjectAdapter extends Binding<PocketSessionStore> implements Provider<PocketSessionStore> {
  private Binding<SharedPreferences> preferences;

  public PocketSessionStore$$InjectAdapter() {
    // The false third argument marks this binding as not singleton.
    super("com.selnovik.speedeo.login.pocket.PocketSessionStore", "members/com.selnovik.speedeo.login.pocket.PocketSessionStore", false, PocketSessionStore.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PocketSessionStore.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferences);
  }

  @Override public PocketSessionStore get() {
    return new PocketSessionStore(preferences.get());
  }
}
