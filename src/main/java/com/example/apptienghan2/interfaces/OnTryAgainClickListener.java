package com.example.apptienghan2.interfaces;

/**
 * The retry button of Util.showDialogErrors.
 */
public interface OnTryAgainClickListener {
    void onClick();
}
