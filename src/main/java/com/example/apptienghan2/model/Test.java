/*
 * One multiple-choice question. The question text, four options and correct answer are fixed at
 * construction. The public answered flag, checked view id and chosen answer change from outside as
 * the user picks. Being Serializable lets a list of questions be put into an intent or bundle.
 */
package com.example.apptienghan2.model;

import java.io.Serializable;

/**
 * One quiz question with its four lettered options and the correct one. TestAdapter writes the
 * chosen option into the public fields.
 */
public class Test implements Serializable {
    private String cauHoi;
    private String dapAnA;
    private String dapAnB;
    private String dapAnC;
    private String dapAnD;
    private String dapAnDung;
    /**
     * A new question starts with false, 0 and null here, which is its unanswered state.
     */
    public boolean isAnswered;
    public int checkedId;
    public String dapAnChon;

    public Test(String cauHoi, String dapAnA, String dapAnB, String dapAnC, String dapAnD, String dapAnDung) {
        this.cauHoi = cauHoi;
        this.dapAnA = dapAnA;
        this.dapAnB = dapAnB;
        this.dapAnC = dapAnC;
        this.dapAnD = dapAnD;
        this.dapAnDung = dapAnDung;
    }

    public String getCauHoi() {
        return cauHoi;
    }

    public String getDapAnA() {
        return dapAnA;
    }

    public String getDapAnB() {
        return dapAnB;
    }

    public String getDapAnC() {
        return dapAnC;
    }

    public String getDapAnD() {
        return dapAnD;
    }

    public String getDapAnDung() {
        return dapAnDung;
    }

    /**
     * Only the chosen answer has a getter; isAnswered and checkedId are read as fields directly.
     */
    public String getDapAnChon() {
        return dapAnChon;
    }
}
