/*
 * A plain bean for one saved item; item_id can only be set, while the url, title and excerpt have
 * getters for display.
 */
package com.selnovik.speedeo.model;

/**
 * One saved Pocket item, as the list screen shows it.
 */
public class Article {

    private String item_id;
    private String given_url;
    /**
     * Can be missing from a reply; the tests show the list then using the item's url as its title.
     */
    private String resolved_title;
    private String excerpt;

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getGiven_url() {
        return given_url;
    }

    public void setGiven_url(String given_url) {
        this.given_url = given_url;
    }

    public String getResolved_title() {
        return resolved_title;
    }

    public void setResolved_title(String resolved_title) {
        this.resolved_title = resolved_title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }
}
