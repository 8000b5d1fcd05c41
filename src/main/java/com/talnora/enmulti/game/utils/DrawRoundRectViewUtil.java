/*
 * Paints a pill-shaped progress bar behind the text of a TextView. draw() fills a rounded
 * rectangle of mwidth by mheight in a background color, then overlays a second rounded rectangle
 * from the same left edge whose width is baseWidth plus currentWidth. Finally it lets TextView
 * draw the text on top. Sizes and the optional color are set through the setters, which only store
 * values, so changes show on the next draw.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * @Title: DrawRoundRectViewUtil.java
 * @Description: 绘制圆角矩形工具类
 */
public class DrawRoundRectViewUtil extends TextView{

    private float mwidth;// 大矩形宽
    private float mheight;// 大矩形高

    private float currentWidth;// 右边小矩形宽
    private float baseWidth;// 右侧起始宽度
    /**
     * -2 is the unset marker checked in draw(); any other value is passed to getColor as a color
     * resource id.
     */
    private int colorResId = -2;// 如果设置颜色就用设置的，没设置就用默认的

    public float getCurrentWidth() {
        return currentWidth;
    }

    public void setCurrentWidth(float rightwidth) {
        this.currentWidth = rightwidth;
    }

    public float getMwidth() {
        return mwidth;
    }

    public void setMwidth(float mwidth) {
        this.mwidth = mwidth;
    }

    public float getMheight() {
        return mheight;
    }

    public void setMheight(float mheight) {
        this.mheight = mheight;
    }

    public int getColorResId() {
        return colorResId;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public float getBaseWidth() {
        return baseWidth;
    }

    public void setBaseWidth(float baseWidth) {
        this.baseWidth = baseWidth;
    }

    public DrawRoundRectViewUtil(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(EfunResourceUtil.findColorIdByName(getContext(), "efun_platform_en_multi_account_info_level_basic_value_bg")));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        // 左边大矩形
        RectF r = new RectF();
        r.left = 0;
        r.top = 0;
        r.right = mwidth;
        r.bottom = mheight;
        // A corner radius of mheight / 2 on both axes makes the ends fully round, e.g. mheight 20
        // gives radius 10.
        canvas.drawRoundRect(r, mheight / 2, mheight / 2, paint);

        // 右边小矩形
        if (colorResId != -2) {
            paint.setColor(getResources().getColor(colorResId));
        } else {
            paint.setColor(getResources().getColor(EfunResourceUtil.findColorIdByName(getContext(), "efun_platform_en_multi_persona_central_level_bar_current_bg_color")));
        }
        RectF r2 = new RectF();
        r2.left = 0;
        r2.top = 0;
        // The fill width is the sum of the two widths, e.g. baseWidth 10 plus currentWidth 40 puts
        // the right edge at 50; it is not clamped to mwidth.
        r2.right = baseWidth + currentWidth;
        r2.bottom = mheight;
        canvas.drawRoundRect(r2, mheight / 2, mheight / 2, paint);

        // Called last so the text is drawn over both rectangles.
        super.draw(canvas);
    }

}
