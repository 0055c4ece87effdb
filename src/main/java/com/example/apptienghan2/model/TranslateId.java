package com.example.apptienghan2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a terms/... lookup: the terms whose ids the post lists are asked by.
 */
public class TranslateId {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Terms terms;

        public Terms getTerms() {
            return terms;
        }
    }

    public static class Terms {
        private List<Term> data;

        public List<Term> getData() {
            return data;
        }
    }

    public static class Term {
        @SerializedName("term_id")
        private String termId;

        public String getTermId() {
            return termId;
        }
    }
}
