package com.dallevex.red.flutter;

/**
 * A Flutter screen that only holds a task's place under a page opened from outside the app;
 * RedFlutterManager.pop finishes it with the page and goes back to the splash.
 */
public class RedPlaceHolderFlutterActivity extends RedFlutterActivity {
}
