/*
 * Binds the Pocket list screen's ListView and ProgressBar to a PocketSourceFragment by resource id
 * through the Finder; both views are required, and reset nulls both fields so the fragment drops
 * its view references.
 */
package com.selnovik.speedeo.sources.pocket;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

import com.selnovik.speedeo.R;

public class PocketSourceFragment$$ViewInjector {
  public static void inject(Finder finder, final PocketSourceFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.pocket_source_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pocket_source_list + "' for field 'pocketSourceList' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast expects the id to belong to a ListView; any other view type fails here with
    // ClassCastException.
    target.pocketSourceList = (ListView) view;
    view = finder.findById(source, R.id.pocket_source_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pocket_source_progress + "' for field 'pocketSourceProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pocketSourceProgressBar = (ProgressBar) view;
  }

  public static void reset(PocketSourceFragment target) {
    target.pocketSourceList = null;
    target.pocketSourceProgressBar = null;
  }
}
