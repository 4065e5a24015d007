// Stand-in for Flutter's old io.flutter.view.FlutterView (no Flutter engine is served): only a
// type that plugin registrars name.
package io.flutter.view;

import android.content.Context;
import android.view.View;

public class FlutterView extends View {
    public FlutterView(Context context) {
        super(context);
    }
}
