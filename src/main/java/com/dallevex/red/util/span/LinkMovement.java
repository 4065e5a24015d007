package com.dallevex.red.util.span;

import android.text.method.LinkMovementMethod;

/**
 * Hands taps on a text's clickable spans to those spans (a LinkMovementMethod of its own for each
 * text view that sets it).
 */
public class LinkMovement extends LinkMovementMethod {
}
