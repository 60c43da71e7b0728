/*
 * Switch view with one on/off flag, drawn as a rounded track with a white knob. A click flips the
 * flag, redraws and tells the listener; the two setters only change the flag and redraw.
 */
package com.dorratec.miandanba.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：开为橙底、圆钮在右，关为灰底、圆钮在左；点击切换并通知监听
 */
public class ToggleButton extends View {

	private boolean mToggleOn;

	private OnToggleChanged mListener;

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setToggleOn() {
		mToggleOn = true;
		invalidate();
	}

	public void setToggleOff() {
		mToggleOn = false;
		invalidate();
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		mListener = listener;
	}

	@Override
	public boolean performClick() {
		mToggleOn = !mToggleOn;
		invalidate();
		if (mListener != null)
			mListener.onToggle(mToggleOn);
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), r = getHeight() / 2f;
		mPaint.setColor(mToggleOn ? 0xffff5000 : 0xffcccccc);
		canvas.drawRoundRect(new RectF(0, 0, w, r * 2), r, r, mPaint);
		mPaint.setColor(Color.WHITE);
		// The knob's centre sits one radius in from the chosen end and it is 3px smaller than the
		// track's radius; in a 100x40 view it is at x 80 when on and x 20 when off.
		canvas.drawCircle(mToggleOn ? w - r : r, r, r - 3, mPaint);
	}

	/** 开关状态改变监听 */
	public interface OnToggleChanged {
		void onToggle(boolean on);
	}
}
