/*
 * Declares Pocket's retrieve endpoint; Retrofit builds the implementation in SpeedeoModule.
 */
package com.selnovik.speedeo.apiservice;

import com.selnovik.speedeo.model.ArticleList;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Pocket's retrieve call, made through Retrofit.
 */
public interface PocketService {

    /**
     * Form-encoded POST whose answer comes back through the Callback rather than as a return
     * value.
     */
    @FormUrlEncoded
    @POST("/v3/get")
    void getArticleList(@Field("consumer_key") String consumerKey,
                        @Field("access_token") String accessToken,
                        @Field("contentType") String contentType,
                        @Field("detailType") String detailType,
                        @Field("count") int count,
                        Callback<ArticleList> callback);
}
