/*
 * Guide component for the publish picker that inflates the library guide layout for its content.
 * It shows the guide text if one is set and wires the confirm view to end the guide. Its anchor,
 * fit position and x offset are fixed numbers, and the y offset is left to the base class.
 */
package com.dallevex.red.ui.guid.publish;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.R;
import com.dallevex.red.ui.guid.BaseRedComponent;

public class PublishPickComponent extends BaseRedComponent {

  public PublishPickComponent() {
    // Passes null to the base constructor, so mGuideText stays unset unless it is assigned
    // elsewhere; getView then keeps the layout's own text.
    super(null);
  }

  @Override
  public int getAnchor() {
    return 4;
  }

  @Override
  public int getFitPosition() {
    return 32;
  }

  @Override
  public int getXOffset() {
    return 50;
  }

  @Override
  public int getYOffset() {
    return super.getYOffset();
  }

  @Override
  public View getView(LayoutInflater inflater) {
    LinearLayout contentView = (LinearLayout) inflater
        .inflate(R.layout.view_guide_library, null);
    AppCompatTextView notice = contentView.findViewById(R.id.tv_guide_text);
    // An empty or null text leaves the layout's default text in place.
    if (!TextUtils.isEmpty(mGuideText)) {
      notice.setText(mGuideText);
    }
    View next = contentView.findViewById(R.id.tv_ok);
    // Dismisses and then clears the owning guide; if no guide is attached, the tap does nothing.
    next.setOnClickListener(v -> {
      if (mGuide != null) {
        mGuide.dismiss();
        mGuide.clear();
      }
    });
    return contentView;
  }
}
