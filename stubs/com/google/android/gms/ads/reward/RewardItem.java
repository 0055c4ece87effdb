package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward of a watched video (no ad service here); the app reads
 * nothing from it.
 */
public class RewardItem {
}
