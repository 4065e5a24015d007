/*
 * Inflates a debug entrance button and an info panel into the given container. Each tap toggles
 * the panel, and the text is fetched from the Getter anew each time the panel opens, so it shows
 * the page's state at that moment.
 */
package com.dallevex.hybrid.flutter.dev;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.hybrid.flutter.R;

/**
 * In debuggable builds, a button over the Flutter page that shows the page's profile.
 */
public class FlutterDevInfoFloatingView {

    public interface Getter {
        String getInfo();
    }

    public static void create(FrameLayout container, Getter getter) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.hy_flutter_dev_info_view, container, false);
        View entrance = view.findViewById(R.id.entrance_btn);
        TextView info = view.findViewById(R.id.info_panel);
        entrance.setOnClickListener(v -> {
            if (info.getVisibility() == View.VISIBLE) {
                info.setVisibility(View.GONE);
            } else {
                // Text is read only when the panel opens, never while it stays visible.
                info.setText(getter.getInfo());
                info.setVisibility(View.VISIBLE);
            }
        });
        container.addView(view);
    }
}
