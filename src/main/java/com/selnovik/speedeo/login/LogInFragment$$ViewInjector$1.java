package com.selnovik.speedeo.login;

import android.view.View;

/**
 * Forwards every click on the bound view to onPocketIntegrateClicked and ignores the view
 * argument.
 */
final class LogInFragment$$ViewInjector$1 implements View.OnClickListener {
  final LogInFragment fragment;

  LogInFragment$$ViewInjector$1(LogInFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(android.view.View doClickAsView) {
    fragment.onPocketIntegrateClicked();
  }
}
