/*
 * Static helpers that cast the given Context to AppCompatActivity and run one fragment transaction
 * on its support FragmentManager. The four methods differ in three ways: replace versus add,
 * whether the change joins the back stack, and commit versus commitAllowingStateLoss. The Context
 * passed in must be an AppCompatActivity.
 */
package com.example.apptienghan2.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentController {
    // thay thể mảng chuyển màn
    public static void replaceFragmentAndAddBackStack(Context context, Fragment fragment, String backStack, int idLayout, String tag) {
        // The cast throws ClassCastException when the context is not an AppCompatActivity, for
        // example an application context.
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(idLayout, fragment, tag);
        // Recording the transaction under the backStack name lets Back undo this replace and bring
        // back the previous fragment.
        transaction.addToBackStack(backStack);
        transaction.commit();
    }

    // thay thể fragment
    public static void replaceFragment(Context context, Fragment fragment, int idLayout) {
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(idLayout, fragment);
        // commitAllowingStateLoss still commits after the activity has saved its state, where
        // commit would throw IllegalStateException. The change can be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss();
    }

    // thêm mảng chuyển màn
    public static void addFragmentAndAddBackStack(Context context, Fragment fragment, String backStack, int idLayout) {
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // add keeps any fragment already in idLayout and puts the new one on top of it, unlike
        // replace.
        transaction.add(idLayout, fragment);
        transaction.addToBackStack(backStack);
        transaction.commit();
    }

    // thêm fragment
    public static void addFragment(Context context, Fragment fragment, int idLayout) {
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(idLayout, fragment);
        transaction.commit();
    }

}
