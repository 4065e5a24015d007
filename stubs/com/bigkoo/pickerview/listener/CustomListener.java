// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: handed the
// inflated custom layout so the app can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
