/*
 * Binds the pocket_integrate view to LogInFragment. inject finds the view through the Finder,
 * stores it in pocketIntegrate and attaches a listener that forwards clicks to
 * onPocketIntegrateClicked; reset clears the field again. The view is required, so a layout
 * without that id fails at inject with IllegalStateException instead of leaving a null field to
 * fail later.
 */
package com.selnovik.speedeo.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;

import com.selnovik.speedeo.R;

public class LogInFragment$$ViewInjector {
  public static void inject(Finder finder, final LogInFragment target , Object source) {
    View view;
    view = finder.findById(source, R.id.pocket_integrate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.pocket_integrate
        + "' for field 'pocketIntegrate' and method 'onPocketIntegrateClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pocketIntegrate = (Button) view;
    view.setOnClickListener(new PocketIntegrateClickListener(target));
  }

  public static void reset(LogInFragment target) {
    target.pocketIntegrate = null;
  }

  static final class PocketIntegrateClickListener implements View.OnClickListener {
    final LogInFragment fragment;

    PocketIntegrateClickListener(LogInFragment fragment) {
      this.fragment = fragment;
    }

    @Override public void onClick(View view) {
      fragment.onPocketIntegrateClicked();
    }
  }
}
