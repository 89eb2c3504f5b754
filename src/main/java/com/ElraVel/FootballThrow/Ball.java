/*
 * Custom view that draws a ball bitmap at a height set by the constructor's y fraction, or draws
 * nothing visible when r is 1. The paints and x are stored but the drawing path shown uses only r,
 * y and the measured size.
 */
package com.ElraVel.FootballThrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class Ball extends View {
    private final Paint wood = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pad = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backrail = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bell = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bellcenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float x,y;
    private final int r;

    public Ball(Context context, float x, float y, int r) {
        super(context);
        wood.setColor(0xE6800000);
        pad.setColor(0xFF000000);
        backrail.setColor(0xFFFFFFFF);
        bell.setColor(0xFFFFFF00);
        bellcenter.setColor(0xFF000000);
        indicator.setColor(0xFFFF0000);
        this.x = x;
        this.y = y;
        this.r = r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An r of 1 paints only a transparent fill, so the ball is hidden.
        if(r == 1)
            canvas.drawColor(Color.TRANSPARENT);
        else {
            super.onDraw(canvas);
            int mh = super.getMeasuredHeight();
            int mw = super.getMeasuredWidth();

            float inchw = mw/10;
            // Integer division: a 700-pixel-high view gives inchh 50, so positions step in
            // whole-pixel fourteenths of the height.
            float inchh = mh/14;

            // draw the ball
            Bitmap football = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.ball);
            // The top edge is 11*inchh scaled down by y: with inchh 50, y 0 gives 550, y 0.5 gives
            // 275 and y 1 gives 0; the left edge sits 25 pixels left of the view's center.
            canvas.drawBitmap(football,mw/2-25,11*inchh-y*11*inchh,null);


        }
    }

}
