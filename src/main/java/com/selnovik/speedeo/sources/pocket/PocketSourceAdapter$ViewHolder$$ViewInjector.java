/*
 * Binds the title and excerpt TextViews of a Pocket article row to a
 * PocketSourceAdapter.ViewHolder by resource id, looking each one up in source through the Finder.
 */
package com.selnovik.speedeo.sources.pocket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.selnovik.speedeo.R;

public class PocketSourceAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final PocketSourceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.pocket_source_item_title);
    // A missing view throws before any later field is set, so a layout that lacks either id fails
    // at bind time rather than on first use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pocket_source_item_title + "' for field 'pocketArticleTitleTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pocketArticleTitleTextView = (TextView) view;
    view = finder.findById(source, R.id.pocket_source_item_excerpt);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pocket_source_item_excerpt + "' for field 'pocketArticleExcerptTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pocketArticleExcerptTextView = (TextView) view;
  }

  /**
   * Clears both references so the holder no longer keeps the row's views.
   */
  public static void reset(PocketSourceAdapter.ViewHolder target) {
    target.pocketArticleTitleTextView = null;
    target.pocketArticleExcerptTextView = null;
  }
}
