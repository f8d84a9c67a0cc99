/*
 * Carries an article's URL and title as an immutable pair; the getters return exactly the strings
 * given to the constructor, nulls included.
 */
package com.selnovik.speedeo.events;

public class ArticleClickedEvent {

    private final String articleUrl;
    private final String articleTitle;

    public ArticleClickedEvent(String articleUrl,String articleTitle){
        this.articleUrl = articleUrl;
        this.articleTitle = articleTitle;
    }

    public String getArticle_url() {
        return articleUrl;
    }

    public String getArticle_title() {
        return articleTitle;
    }
}
