// Stand-in for Flutter's io.flutter.plugin.editing.TextInputPlugin (no Flutter engine is served):
// holds the view that text input goes to.
package io.flutter.plugin.editing;

import android.view.View;

public class TextInputPlugin {
    private View mView;

    public TextInputPlugin(View view) {
        mView = view;
    }
}
