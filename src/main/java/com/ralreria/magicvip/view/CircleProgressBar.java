/*
 * Draws a progress ring: a faint full circle behind an arc that starts at the top and sweeps
 * clockwise by progress over max. Layout attributes set stroke, progress, color and range, and two
 * paints share the stroke width and color, the back paint at 30 percent alpha. onMeasure keeps the
 * view square and sizes the drawing rect; setters update fields and paints, then redraw.
 */
package com.ralreria.magicvip.view;

import res.Styleables;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import strings.StringDecoder;

public class CircleProgressBar extends View {
   public float strokeWidth = 4.0F;
   public float progress = 0.0F;
   public int min = 0;
   public int max = 100;
   public final int startAngle = -90;
   public int color = Color.DKGRAY;
   public RectF rect = new RectF();
   public Paint backPaint;
   public Paint progressPaint;

   public CircleProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Indexes 0 to 4 read below are positions in the Styleables.CircleProgressBar array, and
      // each read falls back to the field's current default.
      TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.CircleProgressBar, 0, 0);

      try {
         this.strokeWidth = a.getDimension(3, this.strokeWidth);
         this.progress = a.getFloat(2, this.progress);
         this.color = a.getInt(4, this.color);
         this.min = a.getInt(1, this.min);
         this.max = a.getInt(0, this.max);
      } finally {
         // Recycling in finally returns the TypedArray even when a read throws.
         a.recycle();
      }

      this.backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // The track keeps the RGB of the color and scales its alpha to 30 percent, e.g. opaque 255
      // becomes 77.
      this.backPaint.setColor(Color.argb(Math.round(Color.alpha(this.color) * 0.3F), Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
      this.backPaint.setStyle(Paint.Style.STROKE);
      this.backPaint.setStrokeWidth(this.strokeWidth);
      this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.progressPaint.setColor(this.color);
      this.progressPaint.setStyle(Paint.Style.STROKE);
      this.progressPaint.setStrokeWidth(this.strokeWidth);
   }

   public void setColor(int color) {
      this.color = color;
      this.backPaint.setColor(Color.argb(Math.round(Color.alpha(color) * 0.3F), Color.red(color), Color.green(color), Color.blue(color)));
      this.progressPaint.setColor(color);
      this.invalidate();
      this.requestLayout();
   }

   public int getColor() {
      return this.color;
   }

   public int getMax() {
      return this.max;
   }

   public int getMin() {
      return this.min;
   }

   public float getProgress() {
      return this.progress;
   }

   public float getStrokeWidth() {
      return this.strokeWidth;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawOval(this.rect, this.backPaint);
      // Min plays no part in the sweep; with max 100, progress 25 gives 90 degrees.
      float angle = 360.0F * this.progress / this.max;
      // Canvas angles begin at 3 o'clock and grow clockwise, so a start of -90 puts the arc's
      // start at 12 o'clock.
      canvas.drawArc(this.rect, this.startAngle, angle, false, this.progressPaint);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int height = getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
      int width = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
      // Taking the smaller side keeps the ring circular, e.g. 300 by 200 measures as 200 by 200.
      int min = Math.min(width, height);
      this.setMeasuredDimension(min, min);
      // Insetting by half the stroke keeps the whole line inside the view; with stroke 4 and size
      // 200 the rect spans 2 to 198.
      this.rect.set(0.0F + this.strokeWidth / 2.0F, 0.0F + this.strokeWidth / 2.0F, min - this.strokeWidth / 2.0F, min - this.strokeWidth / 2.0F);
   }

   public void setMax(int max) {
      this.max = max;
      this.invalidate();
   }

   public void setMin(int min) {
      this.min = min;
      this.invalidate();
   }

   public void setProgress(float progress) {
      this.progress = progress;
      this.invalidate();
   }

   public void setProgressWithAnimation(float progress) {
      // Animates the property named by the decoded string over 1.5 seconds, slowing toward the
      // end; ObjectAnimator finds the matching setter by reflection.
      ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(-168727995836725L), progress);
      animator.setDuration(1500L);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.start();
   }

   public void setStrokeWidth(float strokeWidth) {
      this.strokeWidth = strokeWidth;
      this.backPaint.setStrokeWidth(strokeWidth);
      this.progressPaint.setStrokeWidth(strokeWidth);
      this.invalidate();
      // Layout is requested so onMeasure recomputes the inset rect for the new stroke.
      this.requestLayout();
   }
}
