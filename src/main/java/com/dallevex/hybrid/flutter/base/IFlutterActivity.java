package com.dallevex.hybrid.flutter.base;

/**
 * An activity that hosts one Flutter page.
 */
public interface IFlutterActivity {
}
