/*
 * Creates PocketSourceFragment instances for Dagger and injects their pocketSourceController
 * field. The fragment uses only field injection, so getDependencies lists the controller under
 * injectMembersBindings alone. get builds the fragment with its no-argument constructor and then
 * lets injectMembers set the field.
 */
package com.selnovik.speedeo.sources.pocket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PocketSourceFragment$$InjectAdapter extends Binding<PocketSourceFragment> implements MembersInjector<PocketSourceFragment>, Provider<PocketSourceFragment> {
  private Binding<PocketSourceController> pocketSourceControllerBinding;

  public PocketSourceFragment$$InjectAdapter() {
    super("com.selnovik.speedeo.sources.pocket.PocketSourceFragment", "members/com.selnovik.speedeo.sources.pocket.PocketSourceFragment", false, com.selnovik.speedeo.sources.pocket.PocketSourceFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    pocketSourceControllerBinding = (Binding<PocketSourceController>) linker.requestBinding("com.selnovik.speedeo.sources.pocket.PocketSourceController", com.selnovik.speedeo.sources.pocket.PocketSourceFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(pocketSourceControllerBinding);
  }

  @Override
  public com.selnovik.speedeo.sources.pocket.PocketSourceFragment get() {
    com.selnovik.speedeo.sources.pocket.PocketSourceFragment result = new com.selnovik.speedeo.sources.pocket.PocketSourceFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.selnovik.speedeo.sources.pocket.PocketSourceFragment object) {
    // This needs attach to have run first, because until then the binding field is null.
    object.pocketSourceController = pocketSourceControllerBinding.get();
  }
}
