package com.example.apptienghan2.model;

/**
 * Rewarded videos watched on one day (the day as Util.getDate gives it).
 */
public class SaveAds {
    private String date;
    private int number;

    public SaveAds(String date, int number) {
        this.date = date;
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public int getNumber() {
        return number;
    }
}
