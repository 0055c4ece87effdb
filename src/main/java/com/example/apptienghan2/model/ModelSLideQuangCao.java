package com.example.apptienghan2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of posts/{id}: the post a slide opens.
 */
public class ModelSLideQuangCao {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("post_title")
        private String postTitle;
        @SerializedName("post_content")
        private String postContent;

        public String getPostTitle() {
            return postTitle;
        }

        public String getPostContent() {
            return postContent;
        }
    }
}
