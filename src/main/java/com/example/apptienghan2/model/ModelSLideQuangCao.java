package com.example.apptienghan2.model;

import java.util.List;

/**
 * Answer of posts/{id}: the post a slide opens, in the same form as a lesson list's posts.
 */
public class ModelSLideQuangCao {
    private List<TranslateModel.Datum> data;

    public List<TranslateModel.Datum> getData() {
        return data;
    }
}
