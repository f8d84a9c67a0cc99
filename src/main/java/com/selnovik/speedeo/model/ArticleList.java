package com.selnovik.speedeo.model;

import java.util.Map;

/**
 * Pocket's answer to /v3/get. Gson fills the raw map with its own LinkedTreeMaps, one per item,
 * keyed by item id.
 */
public class ArticleList {

    private Map list;

    public Map getList() {
        return list;
    }
}
