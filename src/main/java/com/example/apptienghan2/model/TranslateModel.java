/*
 * Gson shape of one page of a term's posts. data.posts holds the paging numbers and the list of
 * posts, each post with its title and HTML content. Missing objects along the path come back as
 * null.
 */
package com.example.apptienghan2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a term's posts. next_page_url ends in "page=N", or is null on the last page.
 */
public class TranslateModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Posts posts;

        public Posts getPosts() {
            return posts;
        }
    }

    public static class Posts {
        /**
         * If current_page or last_page is absent from the JSON, the int field keeps its default of
         * 0.
         */
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;
        /**
         * For example, a page with current 1 and last 2 has a URL ending in page=2. Current 2 of
         * last 2 has null here, which marks the end.
         */
        @SerializedName("next_page_url")
        private String nextPageUrl;
        private List<Datum> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public List<Datum> getData() {
            return data;
        }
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
