/*
 * Supplies SettingsFragment instances to Dagger and sets their pocketSessionStore field from the
 * linked PocketSessionStore binding, which attach must resolve before get or injectMembers can
 * run.
 */
package com.selnovik.speedeo.settings;

import com.selnovik.speedeo.login.pocket.PocketSessionStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment> implements MembersInjector<SettingsFragment>, Provider<SettingsFragment> {
  private Binding<PocketSessionStore> pocketSessionStoreBinding;

  public SettingsFragment$$InjectAdapter() {
    // The first key is used to provide a new fragment and the second to inject an existing one;
    // false marks the binding as not a singleton, so each get builds a new fragment.
    super("com.selnovik.speedeo.settings.SettingsFragment", "members/com.selnovik.speedeo.settings.SettingsFragment", false, com.selnovik.speedeo.settings.SettingsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    pocketSessionStoreBinding = (Binding<PocketSessionStore>) linker.requestBinding("com.selnovik.speedeo.login.pocket.PocketSessionStore", com.selnovik.speedeo.settings.SettingsFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The store is listed only as a members dependency because the fragment receives it through a
    // field, not through its constructor.
    injectMembersBindings.add(pocketSessionStoreBinding);
  }

  @Override
  public com.selnovik.speedeo.settings.SettingsFragment get() {
    com.selnovik.speedeo.settings.SettingsFragment result = new com.selnovik.speedeo.settings.SettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.selnovik.speedeo.settings.SettingsFragment object) {
    object.pocketSessionStore = pocketSessionStoreBinding.get();
  }
}
