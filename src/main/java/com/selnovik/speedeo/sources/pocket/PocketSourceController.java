/*
 * Loads the user's Pocket article list and hands it to a PocketSourceDisplay as Article objects.
 * onCreateView starts an asynchronous request through PocketService with the stored session's
 * access token. The Retrofit callback then either converts the body with toArticles and calls
 * displayUpdates, or logs the error and calls displayFailure. The session store arrives by field
 * injection after construction, so onCreateView needs injection to have finished and a session to
 * be stored.
 */
package com.selnovik.speedeo.sources.pocket;

import com.google.gson.internal.LinkedTreeMap;
import com.selnovik.speedeo.apiservice.PocketService;
import com.selnovik.speedeo.login.pocket.PocketSessionStore;
import com.selnovik.speedeo.model.Article;
import com.selnovik.speedeo.model.ArticleList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class PocketSourceController {
    private final PocketService pocketService;
    @Inject PocketSessionStore pocketSessionStore;

    @Inject
    PocketSourceController(PocketService pocketService) {
        this.pocketService = pocketService;
    }

    public void onCreateView(final PocketSourceDisplay display) {
        pocketService.getArticleList("YOUR_POCKET_CONSUMER_KEY",
                pocketSessionStore.getPocketSession().getAccess_token(),
                "article",
                "simple",
                100,
                new Callback() {
                    @Override
                    public void success(Object o, Response response) {
                        // The raw Callback delivers the body as Object, and it is cast on the
                        // assumption that the service's converter produced an ArticleList.
                        showArticles((ArticleList)o, response);
                    }

                    public void showArticles(ArticleList articleList, Response response) {
                        if (display != null) {
                            // A null display skips the work entirely; an exception from conversion
                            // or from the display is printed and swallowed, so it does not escape
                            // the callback.
                            try {
                                Timber.i(String.valueOf(toArticles(articleList).size()));
                                display.displayUpdates(toArticles(articleList));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        Timber.e(retrofitError.getMessage());
                        if (display != null) {
                            display.displayFailure();
                        }
                    }
                });
    }


    final List<Article> toArticles(ArticleList articleList) {
        List<Article> articles = new ArrayList<Article>();

        for (LinkedTreeMap item : (Collection<LinkedTreeMap>)articleList.getList().values()) {
            // An item is skipped when has_video is present and not "0": "1" is dropped, while "0"
            // or a missing key is kept.
            if (item.get("has_video") != null && !item.get("has_video").equals("0")){
                continue;
            }
            Article article = new Article();

            // Without resolved_title, the given_url value becomes the title, so an item that has
            // only given_url shows that URL in its row.
            if (item.get("resolved_title")!= null){
                article.setResolved_title(item.get("resolved_title").toString());
            } else{
                article.setResolved_title(item.get("given_url").toString());
            }

            article.setItem_id(item.get("item_id").toString());
            article.setGiven_url(item.get("given_url").toString());
            // A missing excerpt becomes an empty string rather than null, so the adapter sets
            // empty text for it.
            if (item.get("excerpt")!= null){
                article.setExcerpt(item.get("excerpt").toString());
            }else{
                article.setExcerpt("");
            }

            articles.add(article);
        }

        return articles;
    }
}
