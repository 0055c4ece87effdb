package com.denzcoskun.imageslider.interfaces;

/**
 * Small replacement for the image slider library's tap listener: the position of the slide shown.
 */
public interface ItemClickListener {
    void onItemSelected(int position);
}
