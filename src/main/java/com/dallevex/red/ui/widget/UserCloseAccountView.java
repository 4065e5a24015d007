/*
 * Extends FrameLayout without adding fields or behavior; each constructor passes its arguments
 * straight to the matching FrameLayout constructor, so children are laid out exactly as
 * FrameLayout does.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 注销帐号View
 */

public class UserCloseAccountView extends FrameLayout {

	public UserCloseAccountView(@NonNull Context context) {
		super(context);
	}

	/**
	 * Layout inflation from XML calls this constructor, passing the XML attributes.
	 */
	public UserCloseAccountView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public UserCloseAccountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public UserCloseAccountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
