/*
 * Builds PocketSourceController objects for Dagger, mixing constructor injection of PocketService
 * with field injection of PocketSessionStore. attach resolves both bindings through the linker.
 * getDependencies files the service under getBindings because get needs it to construct the
 * controller, and files the store under injectMembersBindings because only injectMembers uses it.
 */
package com.selnovik.speedeo.sources.pocket;

import com.selnovik.speedeo.apiservice.PocketService;
import com.selnovik.speedeo.login.pocket.PocketSessionStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PocketSourceController$$InjectAdapter extends Binding<PocketSourceController> implements MembersInjector<PocketSourceController>, Provider<PocketSourceController> {
  private Binding<PocketService> pocketServiceBinding;
  private Binding<PocketSessionStore> pocketSessionStoreBinding;

  public PocketSourceController$$InjectAdapter() {
    super("com.selnovik.speedeo.sources.pocket.PocketSourceController", "members/com.selnovik.speedeo.sources.pocket.PocketSourceController", false, com.selnovik.speedeo.sources.pocket.PocketSourceController.class);
  }

  @Override
  public void attach(Linker linker) {
    pocketServiceBinding = (Binding<PocketService>) linker.requestBinding("com.selnovik.speedeo.apiservice.PocketService", com.selnovik.speedeo.sources.pocket.PocketSourceController.class, getClass().getClassLoader());
    pocketSessionStoreBinding = (Binding<PocketSessionStore>) linker.requestBinding("com.selnovik.speedeo.login.pocket.PocketSessionStore", com.selnovik.speedeo.sources.pocket.PocketSourceController.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(pocketServiceBinding);
    injectMembersBindings.add(pocketSessionStoreBinding);
  }

  @Override
  public com.selnovik.speedeo.sources.pocket.PocketSourceController get() {
    // The service is passed to the constructor first and the session store is set only afterwards,
    // so pocketSessionStore is still null while the constructor runs.
    com.selnovik.speedeo.sources.pocket.PocketSourceController result = new com.selnovik.speedeo.sources.pocket.PocketSourceController(pocketServiceBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.selnovik.speedeo.sources.pocket.PocketSourceController object) {
    // This runs both from get and when an existing controller is injected; in the second case only
    // this field is set, and the constructor's service stays as it was.
    object.pocketSessionStore = pocketSessionStoreBinding.get();
  }
}
