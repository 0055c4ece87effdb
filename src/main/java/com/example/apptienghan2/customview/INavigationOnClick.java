package com.example.apptienghan2.customview;

/**
 * Taps on the icons of a NavigationBar.
 */
public interface INavigationOnClick {
    void OnLeftClick();

    void onRightClick();
}
