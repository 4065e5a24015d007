/*
 * A View that stretches a drawable over its full bounds and then paints a tiled border on top. The
 * selection border is drawn while the view is selected or activated; otherwise the focus border is
 * drawn while setFocus(true) holds. Each border is drawn as four strips from two bitmap shaders,
 * one for horizontal and one for vertical edges. The shaders are decoded once in initResources and
 * painted through one shared Paint and Matrix. setImageDrawable and setFocus redraw only when
 * their value changes, while setSelected always redraws.
 */
package com.dallevex.red.diy.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.red.R;

public class BackgroundImageView extends View
{
	/**
	 * Reused for every strip; each draw sets a fresh translation before handing it to a shader, so
	 * no earlier offset carries over.
	 */
	private Matrix matrix;
	private Paint paint;
	private BitmapShader selectionBorderVShader;
	private BitmapShader selectionBorderHShader;
	/**
	 * Border thicknesses in pixels, read from dimension resources.
	 */
	private int selectionBorderWidth;
	private int focusBorderWidth;
	
	private Drawable imageDrawable;
	private BitmapShader focusBorderVShader;
	private BitmapShader focusBorderHShader;
	private boolean focus;
	
	public BackgroundImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Custom focus flag, separate from the View's own focus state; it starts off.
		this.focus = false;
		this.matrix = new Matrix();
		this.initResources();
	}

	public BackgroundImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.focus = false;
		this.matrix = new Matrix();
		this.initResources();
	}

	public BackgroundImageView(Context context)
	{
		super(context);
		this.focus = false;
		this.matrix = new Matrix();
		this.initResources();
	}
	
	private void initResources()
	{
		this.selectionBorderWidth =
			this.getResources()
			.getDimensionPixelSize(R.dimen.selection_border_width);
		this.focusBorderWidth =
			this.getResources().
			getDimensionPixelSize(R.dimen.focus_border_width);
		
		// Horizontal shaders repeat along x and clamp along y, and vertical ones do the reverse.
		// The bitmap therefore tiles along an edge's length, and its edge pixels extend across the
		// thickness.
		this.selectionBorderHShader =
			new BitmapShader(
				BitmapFactory
				.decodeResource(this.getResources(), R.drawable.selection_border_h),
				Shader.TileMode.REPEAT,
				Shader.TileMode.CLAMP);
		this.selectionBorderVShader =
			new BitmapShader(
				BitmapFactory
				.decodeResource(this.getResources(), R.drawable.selection_border_v),
				Shader.TileMode.CLAMP,
				Shader.TileMode.REPEAT);
		this.focusBorderHShader =
			new BitmapShader(
				BitmapFactory
				.decodeResource(this.getResources(), R.drawable.focus_border_h),
				Shader.TileMode.REPEAT,
				Shader.TileMode.CLAMP);
		this.focusBorderVShader =
			new BitmapShader(
				BitmapFactory
				.decodeResource(this.getResources(), R.drawable.focus_border_v),
				Shader.TileMode.CLAMP,
				Shader.TileMode.REPEAT);

		this.paint = new Paint();
	}

	public void setImageDrawable(Drawable drawable)
	{
		// Compared by reference, so setting the same drawable again skips the redraw.
		if(this.imageDrawable != drawable)
		{
			this.imageDrawable = drawable;
			this.invalidate();
		}
	}
	
	@Override
	public void setSelected(boolean selected)
	{
		super.setSelected(selected);
		this.invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		if(this.imageDrawable != null)
		{
			// Bounds are reset on every draw so the drawable always fills the current size.
			this.imageDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
			this.imageDrawable.draw(canvas);
		}

		//输入框被选中或者被激活时
		if(this.isSelected() || this.isActivated())
		{
			// Selection or activation takes precedence; the focus border appears only when neither
			// holds.
			this.drawSelectionBorder(canvas);
		}
		else if(this.focus)
		{
			this.drawFocusBorder(canvas);
		}
	}

	/**
	 * Horizontal strips start and end half a border width in from the left and right sides, and
	 * vertical strips likewise from the top and bottom. For a 4px border on a 100x50 view: top
	 * strip x 2–98, y 0–4; left strip x 0–4, y 2–48; right strip x 96–100.
	 */
	private void drawFocusBorder(Canvas canvas)
	{
		//绘制横边框
		this.paint.setShader(this.focusBorderHShader);

		this.matrix.setTranslate(0, 0.5f);
		this.focusBorderHShader.setLocalMatrix(this.matrix);
		canvas.drawRect(this.focusBorderWidth / 2.0f,
			0,
			this.getWidth() - this.focusBorderWidth / 2.0f,
			this.focusBorderWidth,
			this.paint);

		// Shader coordinates follow the canvas, so the bitmap is moved down to the bottom strip,
		// at height minus border width less half a pixel. Left at the origin, the clamped bitmap's
		// last row would fill this strip instead.
		this.matrix.setTranslate(0, this.getHeight() - this.focusBorderWidth - 0.5f);
		this.focusBorderHShader.setLocalMatrix(this.matrix);
		canvas.drawRect(this.focusBorderWidth / 2.0f,
			this.getHeight() - this.focusBorderWidth,
			this.getWidth() - this.focusBorderWidth / 2.0f,
			this.getHeight(),
			this.paint);

		//绘制竖边框
		this.paint.setShader(this.focusBorderVShader);

		this.matrix.setTranslate(0.5f, 0);
		this.focusBorderVShader.setLocalMatrix(this.matrix);
		canvas.drawRect(0,
			this.focusBorderWidth / 2.0f,
			this.focusBorderWidth,
			this.getHeight() - this.focusBorderWidth / 2.0f,
			this.paint);

		// Likewise the vertical bitmap is shifted to the right strip's left edge; a 100px-wide
		// view with a 4px border puts it at x 95.5.
		this.matrix.setTranslate(this.getWidth() - this.focusBorderWidth - 0.5f, 0);
		this.focusBorderVShader.setLocalMatrix(this.matrix);
		canvas.drawRect(this.getWidth() - this.focusBorderWidth,
			this.focusBorderWidth / 2.0f,
			this.getWidth(),
			this.getHeight() - this.focusBorderWidth / 2.0f,
			this.paint);
	}

	//绘制输入框被选择时的边框
	private void drawSelectionBorder(Canvas canvas)
	{
		//绘制横边框
		this.paint.setShader(this.selectionBorderHShader);

		// Same four-strip layout and shader offsets as drawFocusBorder, using selectionBorderWidth
		// and the selection shaders.
		this.matrix.setTranslate(0, 0.5f);
		this.selectionBorderHShader.setLocalMatrix(this.matrix);
		canvas.drawRect(this.selectionBorderWidth / 2.0f,
			0,
			this.getWidth() - this.selectionBorderWidth / 2.0f,
			this.selectionBorderWidth,
			this.paint);

		this.matrix.setTranslate(0, this.getHeight() - this.selectionBorderWidth - 0.5f);
		this.selectionBorderHShader.setLocalMatrix(this.matrix);
		canvas.drawRect(this.selectionBorderWidth / 2.0f,
			this.getHeight() - this.selectionBorderWidth,
			this.getWidth() - this.selectionBorderWidth / 2.0f,
			this.getHeight(),
			this.paint);

		//绘制竖边框
		this.paint.setShader(this.selectionBorderVShader);

		this.matrix.setTranslate(0.5f, 0);
		this.selectionBorderVShader.setLocalMatrix(this.matrix);
		canvas.drawRect(0,
			this.selectionBorderWidth / 2.0f,
			this.selectionBorderWidth,
			this.getHeight() - this.selectionBorderWidth / 2.0f,
			this.paint);

		this.matrix.setTranslate(this.getWidth() - this.selectionBorderWidth - 0.5f, 0);
		this.selectionBorderVShader.setLocalMatrix(this.matrix);
		canvas.drawRect(this.getWidth() - this.selectionBorderWidth,
			this.selectionBorderWidth / 2.0f,
			this.getWidth(),
			this.getHeight() - this.selectionBorderWidth / 2.0f,
			this.paint);
	}

	/**
	 * Redraws only when the flag actually changes.
	 */
	public void setFocus(boolean focus)
	{
		if(focus != this.focus)
		{
			this.focus = focus;
			this.invalidate();
		}
	}
}
