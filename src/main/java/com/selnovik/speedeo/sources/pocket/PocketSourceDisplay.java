package com.selnovik.speedeo.sources.pocket;

import com.selnovik.speedeo.model.Article;

import java.util.List;

/**
 * Implemented by the view that shows the articles loaded by the controller.
 */
public interface PocketSourceDisplay {
    /**
     * Called only after a successful load, with items that have video already filtered out.
     */
    void displayUpdates(List<Article> articles);

    /**
     * Called when the list could not be loaded.
     */
    void displayFailure();
}
