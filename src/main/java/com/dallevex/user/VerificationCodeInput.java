/*
 * Shows a row of single-character boxes for typing a verification code and reports the joined code
 * once every box is filled. The constructor reads styled attributes and then builds the boxes, so
 * all sizes, backgrounds and the input type must be known before any box exists. As text arrives,
 * the text-watcher callbacks move focus forward and swap focus and normal backgrounds. A delete on
 * an empty box steps back and clears the previous box. currentIndex is the shared cursor that
 * onTextChanged, onKey and reset all move, and a completed code disables the boxes until reset is
 * called.
 */
package com.dallevex.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The same instance is the TextWatcher and key listener for every box, so the callbacks cannot
 * tell which box fired and rely on currentIndex instead.
 */
public class VerificationCodeInput extends LinearLayout implements TextWatcher, View.OnKeyListener {

	public interface OnCompleteListener {
		void onComplete(String content);
	}

	private static final String TAG = "VerificationCodeInput";

	Context context;

	private static final String INPUT_TYPE_NUMBER = "number";
	private static final String INPUT_TYPE_TEXT = "text";
	private static final String INPUT_TYPE_PASSWORD = "password";
	private static final String INPUT_TYPE_PHONE = "phone";

	//box number
	private int boxCount = 4;

	//width of edittext
	private int childWidth = 120;

	//height of edittext
	private int childHeight = 120;

	// horizontal and vertical spacing
	private int childHPadding = 14, childVPadding = 14;

	private String inputType = INPUT_TYPE_NUMBER;

	// background while focused
	private Drawable focusBackground = null;

	// normal background
	private Drawable normalBackground = null;

	private int textColor = Color.BLACK;

	private boolean completed = false;

	/**
	 * Holds the boxes in the same order as the child views, so list position i, child index i and
	 * view id i all name the same box.
	 */
	private List<EditText> boxes = new ArrayList<>();

	private OnCompleteListener listener;

	/**
	 * Index of the box treated as active; it rises only while below the last index and falls only
	 * while above 0, so it stays within 0..boxes.size()-1.
	 */
	private int currentIndex = 0;



	public VerificationCodeInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// When attributes are absent, boxCount falls back to 4, both paddings to 0 rather than the
		// field's 14, and width and height keep 120 pixels.
		TypedArray t = context.obtainStyledAttributes(attrs, AppResources.Styleable.vericationCodeInput);
		boxCount = t.getInt(AppResources.Styleable.vericationCodeInput_box, 4);

		childHPadding = (int) t.getDimension(AppResources.Styleable.vericationCodeInput_child_h_padding, 0);
		childVPadding = (int) t.getDimension(AppResources.Styleable.vericationCodeInput_child_v_padding, 0);

		focusBackground = t.getDrawable(AppResources.Styleable.vericationCodeInput_box_bg_focus);
		normalBackground = t.getDrawable(AppResources.Styleable.vericationCodeInput_box_bg_normal);

		// May be null when the attribute is unset; createBoxes calls equals on the constants, so
		// null matches no branch and the box keeps the phone input class.
		inputType = t.getString(AppResources.Styleable.vericationCodeInput_inputType);

		textColor = t.getColor(AppResources.Styleable.vericationCodeInput_child_text_color, Color.BLACK);

		childWidth = (int) t.getDimension(AppResources.Styleable.vericationCodeInput_child_width, childWidth);
		childHeight = (int) t.getDimension(AppResources.Styleable.vericationCodeInput_child_height, childHeight);

		t.recycle();
		createBoxes();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Margins are zeroed on the outer edges of the first and last box, so spacing appears only
	 * between boxes. The first box alone starts with the focus background.
	 */
	private void createBoxes() {
		for(int i = 0; i < boxCount; i++) {
			EditText editText = new EditText(getContext());
			LayoutParams childParams = new LayoutParams(childWidth, childHeight);
			childParams.leftMargin = childHPadding;
			childParams.rightMargin = childHPadding;
			childParams.gravity = Gravity.CENTER;

			editText.setOnKeyListener(this);

			//init background
			if(i == 0) {
				setBoxBackground(editText, true);
				childParams.leftMargin = 0;
			}
			else
				setBoxBackground(editText, false);

			if(i == boxCount - 1) {
				childParams.rightMargin = 0;
			}

			editText.setTextColor(textColor);
			editText.setLayoutParams(childParams);

			editText.setGravity(Gravity.CENTER);
			// The phone class is the base; the branches below may replace it, while "password"
			// keeps the phone class and only masks the characters.
			editText.setInputType(InputType.TYPE_CLASS_PHONE);
			// Each box accepts at most one character, which is what lets onTextChanged treat any
			// insertion as a full box.
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

			if(INPUT_TYPE_NUMBER.equals(inputType)) {
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}else if(INPUT_TYPE_PASSWORD.equals(inputType)){
				editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}else if(INPUT_TYPE_TEXT.equals(inputType)){
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
			}else if(INPUT_TYPE_PHONE.equals(inputType)) {
				editText.setInputType(InputType.TYPE_CLASS_PHONE);
			}

			editText.setId(i);
			editText.setEms(1);
			editText.addTextChangedListener(this);
			addView(editText, i);
			boxes.add(editText);
		}
	}

	/**
	 * Focuses the leftmost box with no text; if every box is filled, focus is left where it was.
	 */
	private void focusFirstEmptyBox() {
		int count = getChildCount();
		for(int i = 0; i < count; i++) {
			EditText child = (EditText)getChildAt(i);
			if(child.getText().length() < 1) {
				child.requestFocus();
				break;
			}
		}
	}

	private void setBoxBackground(EditText editText, boolean focus) {
		if(normalBackground != null && !focus)
			editText.setBackground(normalBackground);
		else if(focusBackground != null && focus) {
			editText.setBackground(focusBackground);
		}
	}

	/**
	 * Joins box texts from left to right and stops at the first empty one: boxes "1","2","","4"
	 * give no callback, while "1","2","3","4" pass "1234" and then disable the boxes. With no
	 * listener set, nothing happens even when complete.
	 */
	private void submitIfComplete() {
		boolean complete = true;
		StringBuilder codeContent = new StringBuilder();

		for(int i = 0; i < boxCount; i++) {
			EditText child = (EditText)getChildAt(i);
			String codeItem = child.getText().toString();
			if(codeItem.length() == 0) {
				complete = false;
				break;
			}

			codeContent.append(codeItem);
		}

		if(complete && listener != null) {
			listener.onComplete(codeContent.toString());
			setEnabled(false);			//make it disable after complete
		}

	}

	/**
	 * Forwards the flag to each box only; super is not called, so the container's own enabled
	 * state is unchanged.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		int count = getChildCount();
		for(int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.setEnabled(enabled);
		}
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int num = getChildCount();
		for (int i = 0; i < num; ++i) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
		}

		if (num > 0) {
			View child = getChildAt(0);
			int mw = child.getMeasuredWidth();
			int mh = child.getMeasuredHeight();
			mh = mh + 2 * childVPadding;
			// Total width is boxCount box widths plus the gaps between them: with 120 pixel boxes,
			// a padding of 14 and 4 boxes, (120+14)*4-14 = 522. Height adds childVPadding above
			// and below.
			int width = (mw + childHPadding) * boxCount - childHPadding;
			int realW = resolveSize(width, widthMeasureSpec);
			int realH = resolveSize(mh, heightMeasureSpec);
			setMeasuredDimension(realW, realH);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int num = getChildCount();
		for (int i = 0; i < num; ++i) {
			View child = getChildAt(i);
			child.setVisibility(View.VISIBLE);
			int mw = child.getMeasuredWidth();
			int mh = child.getMeasuredHeight();
			// Boxes are placed by index from the first box's spacing rather than by their margins:
			// with mw 120 and padding 14, box 2 starts at 268.
			int l = i * (mw + childHPadding);
			int t = childVPadding;
			child.layout(l, t, l + mw, t + mh);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		 // An insertion (count at least 1) at position 0 advances the cursor unless it is already
		 // on the last box. Clearing via setText("") has count 0, so it never advances.
		 if(start == 0 && count >= 1 && currentIndex != boxes.size() - 1) {
			++currentIndex;
			boxes.get(currentIndex).requestFocus();
			setBoxBackground(boxes.get(currentIndex), true);
			setBoxBackground(boxes.get(currentIndex-1), false);
		}
   	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text, from a delete or from reset, returns early so clearing neither moves focus
		// nor submits.
		if (s.length() == 0) {
			return;
		}
		// This can move focus back to an earlier empty box after onTextChanged has already moved
		// it forward.
		focusFirstEmptyBox();
		submitIfComplete();
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		EditText editText = (EditText) v;
		// Only ACTION_DOWN steps back, so one press does not move twice through both down and up.
		// Returning false lets the EditText still handle the key itself.
		if (keyCode == KeyEvent.KEYCODE_DEL && editText.getText().length() == 0) {
			int action = event.getAction();
			if((currentIndex != 0) && (action == KeyEvent.ACTION_DOWN)) {
				--currentIndex;
				boxes.get(currentIndex).requestFocus();
				setBoxBackground(boxes.get(currentIndex), true);
				setBoxBackground(boxes.get(currentIndex+1), false);
				boxes.get(currentIndex).setText("");
			}
		}
		return false;
	}

	/**
	 * 重置输入框
	 */
	public void reset() {
		// Clears and re-enables each box, gives the first box focus, its focus background and the
		// soft keyboard, and then puts the cursor back on box 0.
		for(int i = 0; i < boxCount; i++) {
			EditText editText = boxes.get(i);
			editText.setText("");
			editText.setEnabled(true);

			if(i == 0) {
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				editText.setCursorVisible(true);
				editText.setTextIsSelectable(true);
				setBoxBackground(editText, true);
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, 0);
			}
			else {
				editText.setFocusable(true);
				setBoxBackground(editText, false);
			}
		}

		currentIndex = 0;
	}
}
