/*
 * Dagger binding for LogInFragment, which is filled through fields rather than constructor
 * arguments. attach looks up the LogInController and PocketSessionStore bindings, and
 * injectMembers sets both fields from them. get builds a fragment with the no-argument constructor
 * and then injects it. Both dependencies are listed as members-injection bindings because they
 * reach the fragment as fields.
 */
package com.selnovik.speedeo.login;

import com.selnovik.speedeo.login.pocket.PocketSessionStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LogInFragment$$InjectAdapter extends Binding<LogInFragment> implements MembersInjector<LogInFragment>, Provider<LogInFragment> {
  private Binding<LogInController> logInController;
  private Binding<PocketSessionStore> pocketSessionStore;

  public LogInFragment$$InjectAdapter() {
    super("com.selnovik.speedeo.login.LogInFragment", "members/com.selnovik.speedeo.login.LogInFragment", false, LogInFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    logInController = (Binding<LogInController>) linker.requestBinding("com.selnovik.speedeo.login.LogInController", LogInFragment.class, getClass().getClassLoader());
    pocketSessionStore = (Binding<PocketSessionStore>) linker.requestBinding("com.selnovik.speedeo.login.pocket.PocketSessionStore", LogInFragment.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(logInController);
    injectMembersBindings.add(pocketSessionStore);
  }

  @Override public LogInFragment get() {
    LogInFragment result = new LogInFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LogInFragment object) {
    // These assignments write package-private fields, so this adapter has to stay in the
    // fragment's package.
    object.logInController = logInController.get();
    object.pocketSessionStore = pocketSessionStore.get();
  }
}
