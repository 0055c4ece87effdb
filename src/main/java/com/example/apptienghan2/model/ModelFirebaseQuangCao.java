package com.example.apptienghan2.model;

/**
 * One entry of the Firebase node quangCao: the id of the post a slide opens and the slide's image.
 */
public class ModelFirebaseQuangCao {
    private String id;
    private String linkAnh;

    public String getId() {
        return id;
    }

    public String getLinkAnh() {
        return linkAnh;
    }
}
