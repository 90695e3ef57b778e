/*
 * Draws an 8 by 6 grid of color swatches and passes the color of a tapped swatch to
 * ChoixCouleurActivity. Swatches sit in a fixed logical space, x from 0 to 764 and y from 0 down
 * to -442. getDrawX and getDrawY scale this space onto the padded content area, and getZX and
 * getZY map touch pixels back into it. The content rectangle set in onSizeChanged feeds every
 * mapping, so drawing and hit-testing both follow the view's current size and padding. Taps reach
 * onSingleTapUp through the GestureDetector fed by onTouchEvent.
 */
package org.talrilio.descpedo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Grille de choix de couleurs : un tap sur une case transmet sa couleur à ChoixCouleurActivity.
 */
public class SchemaChoixCouleurs extends View {

    private static final String TAG = "SchemaChoixCouleurs";
    private Paint carPaint;
    private Paint carPaintBord;
    private Paint fondPaint;
    /**
     * Swatch width lx plus gap dx gives a column pitch of 98 logical units; 8 columns span 8*98-20
     * = 764, equal to AXIS_X_MAX.
     */
    private int lx = 78;
    private int dx = 20;
    /**
     * Row pitch is 57+20 = 77; 6 rows span 6*77-20 = 442, the magnitude of AXIS_Y_MIN.
     */
    private int ly = 57;
    private int dy = 20;
    /**
     * NBX bounds the first index of colorTab and NBY the second.
     */
    private static final int NBX = 8;
    private static final int NBY = 6;
    private Context context;
    private Rect mContentRect = new Rect();
    public static final float AXIS_X_MIN = 0;
    /**
     * Logical y runs from 0 at the top edge of the grid down to -442 at its bottom. This value is
     * read when each view builds mCurrentViewport.
     */
    public static float AXIS_Y_MIN = -442.0F;
    public static final float AXIS_X_MAX = 764.0F;
    public static final float AXIS_Y_MAX = 0;
    /**
     * Holds the most recently constructed view.
     */
    public static SchemaChoixCouleurs instance;

    /**
     * Indexed [column][row]: 8 arrays of 6 RGB triples. The last entry of each array makes the
     * bottom row a gray ramp from black to near white.
     */
    private static Colors[][] colorTab = new Colors[][]{
            {new Colors(130, 40, 51), new Colors(75, 47, 60), new Colors(101, 64, 12), new Colors(81, 71, 55), new Colors(95, 98, 83), new Colors(000, 000, 000)},
            {new Colors(132, 83, 57), new Colors(101, 63, 45), new Colors(158, 113, 59), new Colors(140, 120, 77), new Colors(148, 149, 131), new Colors(50, 50, 50)},
            {new Colors(184, 135, 140), new Colors(116, 91, 84), new Colors(144, 117, 90), new Colors(133, 120, 103), new Colors(202, 202, 81), new Colors(75, 75, 75)},
            {new Colors(185, 95, 99), new Colors(139, 83, 50), new Colors(139, 83, 50), new Colors(172, 145, 74), new Colors(172, 145, 74), new Colors(100, 100, 100)},
            {new Colors(156, 71, 54), new Colors(206, 130, 80), new Colors(213, 165, 110), new Colors(231, 198, 96), new Colors(105, 125, 134), new Colors(150, 150, 150)},
            {new Colors(212, 124, 103), new Colors(195, 168, 164), new Colors(192, 170, 157), new Colors(101, 97, 78), new Colors(183, 204, 215), new Colors(175, 175, 175)},
            {new Colors(92, 65, 64), new Colors(62, 46, 36), new Colors(219, 196, 184), new Colors(117, 126, 85), new Colors(119, 122, 141), new Colors(225, 225, 225)},
            {new Colors(117, 53, 44), new Colors(112, 93, 79), new Colors(250, 189, 111), new Colors(70, 74, 59), new Colors(172, 172, 193), new Colors(250, 250, 250)}
    };
    /**
     * The current viewport.
     */
    private RectF mCurrentViewport = new RectF(AXIS_X_MIN, AXIS_Y_MIN, AXIS_X_MAX, AXIS_Y_MAX);
    private GestureDetector mGestureDetector;
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the down event, so the detector keeps receiving the rest of
            // the gesture and can report the tap.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Maps the pixel to logical x, then divides by the 98-unit pitch. With a 764-pixel
            // content area and no padding, a tap at 200 gives zX 200 and column 2. A tap in the
            // gap to the right of a swatch selects that swatch. floor, rather than a plain cast,
            // gives -1 instead of 0 for a point left of the grid.
            int x = (int) (Math.floor((getZX(e.getX())) / (lx + dx)));
            // getZY is 0 at the top and negative below it, so it is negated before dividing by the
            // 77-unit pitch: zY -100 gives 1.3, so row 1.
            int y = (int) (Math.floor(-((getZY(e.getY()))) / (ly + dy)));
            Log.i(TAG, String.format("onSingleTapUp : X=%d et zX=%f",x,getZX(e.getX())));
            Log.i(TAG,String.format("onSingleTapUp : Y=%d et zY=%f",y,-getZY(e.getY())));

            //switch couleurs
            if (x >= 0 && y >= 0 && x < NBX && y < NBY) {
                // Alpha is forced to 255, as when drawing, so the reported color matches the
                // swatch.
                ChoixCouleurActivity.setColor(Colors.getColorInt(colorTab[x][y], 255));
            }
            return true;
        }
    };

    public SchemaChoixCouleurs(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // Overwritten each time one of these views is constructed.
        instance = this;
        initPaints();
        mGestureDetector = new GestureDetector(context, mGestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall back to the default View handling.
        boolean retVal = mGestureDetector.onTouchEvent(event);
        return retVal || super.onTouchEvent(event);
    }

    private void initPaints() {
        carPaint = new Paint();
        carPaint.setStyle(Paint.Style.FILL);
        // drawColorRects replaces this fill color for each swatch before drawing it.
        carPaint.setARGB(200, 255, 165, 000);

        carPaintBord = new Paint();
        carPaintBord.setStyle(Paint.Style.STROKE);
        // Semi-opaque black outline drawn over each swatch.
        carPaintBord.setARGB(200, 0, 0, 0);

        fondPaint = new Paint();
        fondPaint.setStyle(Paint.Style.FILL);
        fondPaint.setARGB(0, 255, 255, 255);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content area inside the padding; all four coordinate mappings use it.
        mContentRect.set(getPaddingLeft(), getPaddingTop() ,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests at least 100 pixels plus padding in each direction, within the limits set by
        // the measure specs.
        int minChartSize = 100;

        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(),
                        resolveSize(getPaddingLeft() + minChartSize + getPaddingRight(), widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(),
                        resolveSize(getPaddingTop() + minChartSize + getPaddingBottom(), heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(mContentRect.left, 0, mContentRect.right, mContentRect.bottom, fondPaint);
        drawColorRects(canvas);
        int clipRestoreCount = canvas.save();
        canvas.clipRect(mContentRect);
        canvas.restoreToCount(clipRestoreCount);
    }

    public void drawColorRects(Canvas canvas) {
        for (int x = 0; x < NBX; x++) {
            RectF rcar = new RectF();
            // Column x starts at 98*x; column 2 covers 196 to 274.
            rcar.left = (lx + dx) * x;
            rcar.right = rcar.left + lx;
            for (int y = 0; y < NBY; y++) {
                // Rows go downward from 0; row 1 covers -77 to -134.
                rcar.top = -y * (ly + dy);
                rcar.bottom = rcar.top - ly;

                // getDrawY flips the axis, so the logical top maps to the smaller pixel y and the
                // RectF stays ordered top above bottom.
                RectF rhoriz = new RectF(getDrawX(rcar.left), getDrawY(rcar.top),
                        getDrawX(rcar.right), getDrawY(rcar.bottom));
                carPaint.setColor(Colors.getColorInt(colorTab[x][y], 255));
                canvas.drawRect(rhoriz, carPaint);
                canvas.drawRect(rhoriz, carPaintBord);
            }
        }
    }

    private float getZY(float py) {
        // Inverse of getDrawY: the content bottom maps to -442 and the content top to 0.
        return (mCurrentViewport.top - (py - mContentRect.bottom) / mContentRect.height() * mCurrentViewport.height());
    }

    private float getZX(float px) {
        // Inverse of getDrawX: the content left maps to 0 and the content right to 764.
        return (mCurrentViewport.left + (px - mContentRect.left)
                / mContentRect.width() * mCurrentViewport.width());
    }

    private float getDrawX(float x) {
        return (mContentRect.left + mContentRect.width() * (x - mCurrentViewport.left) / mCurrentViewport.width());
    }

    private float getDrawY(float y) {
        return (mContentRect.bottom - mContentRect.height() * (y - mCurrentViewport.top) / mCurrentViewport.height());
    }

    /**
     * Plain RGB triple; alpha is supplied when getColorInt builds the packed color.
     */
    private static class Colors {
        int red;
        int green;
        int blue;

        public Colors(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public static int getColorInt(Colors colors, int alpha) {
            return Color.argb(alpha, colors.red, colors.green, colors.blue);
        }
    }
}
