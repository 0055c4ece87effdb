/*
 * Gson shape of one page of ad posts: the paging fields plus a list of posts. Each post carries
 * its rendered title, its rendered content and the featured media under _embedded. Fields are
 * matched by their name or by their SerializedName, so renaming a Java field that has no
 * annotation breaks its mapping.
 */
package com.example.apptienghan2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of posts/term/get-ad/{id}/{page}. current_page holds "&page=N" and total_pages the
 * number of pages as its first entry.
 */
public class QuangCaoResponse {
    @SerializedName("current_page")
    private String currentPage;
    /**
     * Declared as a list of strings, so a bare number in this JSON key fails to parse.
     */
    @SerializedName("total_pages")
    private List<String> totalPages;
    private List<Datum> data;

    public String getCurrentPage() {
        return currentPage;
    }

    public List<String> getTotalPages() {
        return totalPages;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * If a post's JSON lacks _embedded, embedded stays null, as with any absent field.
     */
    public static class Datum {
        private Rendered title;
        private Rendered content;
        @SerializedName("_embedded")
        private Embedded embedded;

        public Rendered getTitle() {
            return title;
        }

        public Rendered getContent() {
            return content;
        }

        public Embedded getEmbedded() {
            return embedded;
        }
    }

    public static class Rendered {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    public static class Embedded {
        /**
         * The colon in the JSON key is why this field needs SerializedName. The list may hold more
         * than one media entry.
         */
        @SerializedName("wp:featuredmedia")
        private List<Media> wpFeaturedmedia;

        public List<Media> getWpFeaturedmedia() {
            return wpFeaturedmedia;
        }
    }

    public static class Media {
        @SerializedName("source_url")
        private String sourceUrl;

        public String getSourceUrl() {
            return sourceUrl;
        }
    }
}
