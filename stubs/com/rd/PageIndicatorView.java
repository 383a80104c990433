// Stand-in for the PageIndicatorView widget of the PageIndicatorView library (com.romandanylyk:pageindicatorview),
// which no registry reachable from this build serves. Only the members the app calls: it draws
// `count` dots in a row, the selected one opaque (and larger with AnimationType.SCALE), the rest faded.
// The layout's app:piv_viewPager names a ViewPager; once attached, the view finds it in its root view
// and follows its page changes with setSelection.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int selection;
    private AnimationType animationType;
    private final int viewPagerId;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        viewPagerId = a.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View pager = viewPagerId == View.NO_ID ? null : getRootView().findViewById(viewPagerId);
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setSelection(position);
                }
            });
        }
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a cell of 4 radii: the dot plus its spacing. The height fits a scaled dot.
        int width = (int) (count * 4 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) return;
        float cell = 4 * radius;
        float startX = (getWidth() - count * cell) / 2f + cell / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == selection;
            float r = selected && animationType == AnimationType.SCALE ? radius * 1.6f : radius;
            paint.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(startX + i * cell, y, r, paint);
        }
    }
}
