package com.example.apptienghan2.util.purchar;

/**
 * In-app billing helper. MainActivity only declares one; no purchase goes through the app (the
 * package is bought from the admin and checked at login).
 */
public class IabHelper {
}
