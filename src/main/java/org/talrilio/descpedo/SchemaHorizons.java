/*
 * Draws a soil profile as a vertical depth scale in centimetres, with each horizon of
 * MainActivity.profilCour stacked beside it as a coloured, labelled box, and maps touches back to
 * a depth to open the matching horizon. Both constructors read the profile depth into a viewport
 * whose y runs from minus that depth up to zero, so depth z is drawn at y = -z; getDrawY turns
 * viewport y into pixels and getZY turns pixels back. onSizeChanged sets the content rectangle
 * from padding and from the label metrics that initPaints measures, and onDraw then paints the
 * scale and grid before the horizon boxes. A gesture listener turns a single tap into a horizon
 * screen and a double tap or long press into a colour picker, both by storing the chosen horizon
 * number on the shared profile.
 */
package org.talrilio.descpedo;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.talrilio.descpedo.data.HorizonView;

public class SchemaHorizons extends View {
    private static final String TAG = "SchemaHorizons";
    /**
     * When true, initPaints uses an opaque white background and fixed dark text and grid colours,
     * and the depth title sits at a fixed 50-pixel offset; only the one-argument constructor sets
     * it, before initPaints runs.
     */
    private boolean toPdf = false;
    private int mLabelTextColor;
    private float mLabelTextSize;
    private int mLabelSeparation;
    private float mGridThickness;
    private int mGridColor;
    private float mAxisThickness;
    private int mAxisColor;
    private Rect mContentRect = new Rect();
    private Paint textPaint;
    private Paint gridPaint;
    private Paint axisPaint;

    private Paint linerPaint;
    private Paint carPaint, carPaintBord;
    private Paint fondPaint;
    private Paint textPaint2, textPaint3;

    private Context context;
    /**
     * Static, so the 15 set by the one-argument constructor changes the gap for every instance;
     * boxes start M_HZ pixels right of the content edge and are L_HZ pixels wide, and grid lines
     * end at their right edge.
     */
    private static int M_HZ = 25; //marge
    private static int L_HZ = 250; //largeur hz
    /**
     * Holds the most recently constructed instance.
     */
    public static SchemaHorizons instance;

    public static final float AXIS_X_MIN = 0f;
    public static final float AXIS_X_MAX = 10f;
    /**
     * Overwritten by each constructor with minus the current profile depth, so a depth of 120
     * gives a viewport from -120 to 0; the viewport is built from it only at construction.
     */
    public static float AXIS_Y_MIN = -20*10f;
    public static final float AXIS_Y_MAX = 0f;

    //viewport
    private RectF mCurrentViewport;
    /**
     * [pixels] Dimension of the font height
     */
    private int textHeight;
    /**
     * [pixels] Dimension of the font width
     */
    private int textWidth;
    //axis stops buffers
    private final AxisStops mYStopsBuffer = new AxisStops();
    /**
     * Pixel y of each stop, and the x0,y0,x1,y1 quadruples for drawLines; both are reused between
     * draws and only reallocated when the stop count outgrows them.
     */
    private float[] mAxisYPositionsBuffer = new float[]{};
    private float[] mAxisYLinesBuffer = new float[]{};

    private GestureDetector mGestureDetector;


    public SchemaHorizons(Context context) {
        super(context);

        // Reads MainActivity.profilCour, which has to be set before this view is made, and must
        // run before the viewport is created from AXIS_Y_MIN.
        AXIS_Y_MIN = -MainActivity.profilCour.getProfondeur();
        mCurrentViewport = new RectF(AXIS_X_MIN, AXIS_Y_MIN,  AXIS_X_MAX,  AXIS_Y_MAX);
        this.context = context;
        instance=this;
        //Inits
        mLabelTextColor = 0xD000;
        mLabelTextSize = 10;
        mLabelSeparation = 10;
        mGridThickness = 1;
        mGridColor = 0x2000 ;
        mAxisThickness = 2;
        mAxisColor = 0xD000;
        // Set before initPaints because that method reads it while choosing colours.
        toPdf=true;
        M_HZ=15;

        initPaints();
    }

    public SchemaHorizons (Context context, AttributeSet attrs){
        super(context, attrs, 0);
        AXIS_Y_MIN = -MainActivity.profilCour.getProfondeur();
        mCurrentViewport = new RectF(AXIS_X_MIN, AXIS_Y_MIN,  AXIS_X_MAX,  AXIS_Y_MAX);
        this.context = context;
        instance=this;

        //////////////////////////
        //OBTENIR les valeurs XML
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SchemaHorizonsStyle,
                0, 0);

        try {

            // Styleable entries are read by index, so these numbers must match the attribute order
            // in SchemaHorizonsStyle; the field's current value is returned when an attribute is
            // absent.
            mLabelTextColor = a.getColor(1,mLabelTextColor);

            mLabelTextSize = a.getDimension(0,mLabelTextSize);
            // On narrow screens (dpSize under 400) the label text is shrunk by 6 after the XML
            // size is read.
            if(MainActivity.dpSize<400) {
                mLabelTextSize-=6;
            }
            mLabelSeparation = a.getDimensionPixelSize(2, mLabelSeparation);
            mGridThickness = a.getDimension(7, mGridThickness);
            mGridColor = a.getColor(8,mGridColor);
            mAxisThickness = a.getDimension(3, mAxisThickness);
            mAxisColor = a.getColor(4, mAxisColor);

        } finally{
            // The TypedArray must be recycled; finally does it even if a read throws.
            a.recycle();
        }
        initPaints();

        // Sets up interactions
        mGestureDetector = new GestureDetector(context, mGestureListener);
    }

    /**
     * onSizeChanged overwrites this rectangle, so a value set here lasts only until the next size
     * change.
     */
    public void setContentRect(int l, int t, int r, int b){
        mContentRect =  new Rect(l,t,r,b);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; the base View handling decides the result only when
        // the detector does not consume the event.
        boolean retVal = mGestureDetector.onTouchEvent(event);
        return retVal || super.onTouchEvent(event);
    }


    /**
     * init paints
     */
    private void initPaints(){
        carPaint = new Paint();
        carPaint.setStyle(Paint.Style.FILL);
        carPaint.setARGB(200, 255, 165, 0);
        carPaintBord= new Paint();
        carPaintBord.setStyle(Paint.Style.STROKE);
        carPaintBord.setARGB(255, 10, 10, 10);
        fondPaint = new Paint();
        fondPaint.setStyle(Paint.Style.FILL);
        fondPaint.setARGB(0, 255, 255, 255);
        if(toPdf) {
            fondPaint.setARGB(255, 255, 255, 255);
        }
        //Initialisation des StylePaints() pour le pourtour
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(mLabelTextSize);
        textPaint.setColor(mLabelTextColor);
        if(toPdf) {
            textPaint.setARGB(255, 10, 10, 10);
        }
        // The font ascent and the width of four digits size the margins that onSizeChanged
        // reserves for the depth labels, so they must be measured before the first layout.
        textHeight = (int) Math.abs(textPaint.getFontMetrics().top);
        textWidth = (int) textPaint.measureText("0000");


        textPaint2 = new Paint();
        textPaint2.setAntiAlias(true);
        textPaint2.setTextSize(mLabelTextSize);
        textPaint2.setColor(mLabelTextColor);
        if(toPdf) {
            textPaint2.setARGB(255, 0, 0, 0);
        }
        textPaint2.setTextAlign(Paint.Align.LEFT);
        textPaint3 = new Paint();
        textPaint3.setAntiAlias(true);
        // Horizon names are drawn 3 units larger than the axis labels; their colour is reset for
        // each horizon in drawHorizons.
        textPaint3.setTextSize(mLabelTextSize+3);
        textPaint3.setARGB(255, 0, 0, 0);
        textPaint3.setTextAlign(Paint.Align.LEFT);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(mGridThickness);
        gridPaint.setColor(mGridColor);
        if(toPdf) {
            gridPaint.setARGB(200,150,150,150);
        }
        gridPaint.setStyle(Paint.Style.STROKE);

        axisPaint = new Paint();
        axisPaint.setStrokeWidth(mAxisThickness);
        axisPaint.setColor(mAxisColor);
        if(toPdf) {
            gridPaint.setARGB(255,150,150,150);
        }
        axisPaint.setStyle(Paint.Style.STROKE);

        linerPaint = new Paint();
        linerPaint.setStrokeWidth(1);
        linerPaint.setARGB(255,0,0,0);
        linerPaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The left margin holds right-aligned labels up to four digits wide plus the separation;
        // the bottom reserves one text height plus the separation.
        super.onSizeChanged(w, h, oldw, oldh);
        //Pour chaque changement de taille, recalculer les différentes zones
        mContentRect.set(
                getPaddingLeft() + textWidth + mLabelSeparation,
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - textHeight - mLabelSeparation
        );
    }

    /**
     * On mesure la taille en fonction de but du fond mini
     * @param widthMeasureSpec width
     * @param heightMeasureSpec height
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for at least 100 pixels plus padding each way; resolveSize lets an exact or at-most
        // spec override it, and the suggested minimum still wins if larger.
        int minChartSize = 100;

        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(),
                        resolveSize(getPaddingLeft() + minChartSize + getPaddingRight(), widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(),
                        resolveSize(getPaddingTop() + minChartSize + getPaddingBottom(), heightMeasureSpec))
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Scale and grid are painted first so the horizon boxes cover the grid lines inside the
        // column.
        super.onDraw(canvas);
        drawFond(canvas);
        drawHorizons(canvas);
        int clipRestoreCount = canvas.save();
        canvas.clipRect(mContentRect);

        canvas.restoreToCount(clipRestoreCount);
    }


    /**
     * The number of steps requested is the content height divided by two text heights, so labels
     * stay about two lines apart; a 400-pixel content area with 20-pixel text asks for 10 steps.
     */
    public void drawFond(Canvas canvas){

        //++++++++++++
        // Y - AXIS
        //++++++++++++
        //Calculating Y step
        computeAxisStops(mCurrentViewport.top, mCurrentViewport.bottom, mContentRect.height() / textHeight / 2, mYStopsBuffer);
        // Grow the reusable buffers only when needed; a longer array from an earlier draw is kept,
        // and only its first numStops entries are used.
        if (mAxisYPositionsBuffer.length < mYStopsBuffer.numStops) {
            mAxisYPositionsBuffer = new float[mYStopsBuffer.numStops];
        }
        if (mAxisYLinesBuffer.length < mYStopsBuffer.numStops * 4) {
            mAxisYLinesBuffer = new float[mYStopsBuffer.numStops * 4];
        }

        //Calculating Y positions
        for (int i = 0; i < mYStopsBuffer.numStops; i++) {
            mAxisYPositionsBuffer[i] = getDrawY(mYStopsBuffer.stops[i]);
        }


        //Drawing the background
        canvas.drawRect(mContentRect.left, 0, mContentRect.right, mContentRect.bottom, fondPaint);


        //Calculating grid/axles lines
        for (int i = 0; i < mYStopsBuffer.numStops; i++) {
            // Each grid line runs from the content left edge to the right edge of the horizon
            // column, at the floored pixel y of its stop.
            mAxisYLinesBuffer[i * 4 + 0] = mContentRect.left;
            mAxisYLinesBuffer[i * 4 + 1] = (float) Math.floor(mAxisYPositionsBuffer[i]);
            mAxisYLinesBuffer[i * 4 + 2] = mContentRect.left+M_HZ+L_HZ;
            mAxisYLinesBuffer[i * 4 + 3] = (float) Math.floor(mAxisYPositionsBuffer[i]);
        }
        canvas.drawLines(mAxisYLinesBuffer, 0, mYStopsBuffer.numStops * 4, gridPaint);

        //Y-Axis text
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < mYStopsBuffer.numStops; i++) {
            // Stops are negative viewport y values, so the absolute value shows them as positive
            // depths; a stop at -50 prints 50.0.
            String yLabel = String.format("%.1f", Math.abs(mYStopsBuffer.stops[i]));
            //Calculating location of text on Y axle
            canvas.drawText(
                    yLabel,
                    mContentRect.left - mLabelSeparation,
                    mAxisYPositionsBuffer[i] + textHeight / 2 - 3,
                    textPaint
                    );
        }


        //Title of depth (cm)
        int x = mContentRect.left - (toPdf ? 50 : (MainActivity.dpSize<400 ? 70 : 60)) ;
        // The title baseline is the vertical middle less 80 pixels, left of the labels by 50
        // pixels for PDF output, or by 60 or 70 on screen depending on dpSize.
        int y = (int) canvas.getHeight() / 2 - 80;

        canvas.save();
        String rotatedtext = "Depth (cm)";
        if(MainActivity.isFr()) {
            rotatedtext = "Profondeur (cm)";
        }

        Rect rect = new Rect();
        // The Rect is empty, so both centre offsets are zero and the canvas turns 270 degrees
        // about (x, y), making the title read upward; save and restore undo the rotation.
        canvas.rotate(270,
                x + rect.exactCenterX(),
                y + rect.exactCenterY());

        canvas.drawText(rotatedtext, x, y, textPaint);
        canvas.restore();
    }


    /**
     * Horizons printings
     * @param canvas canvas to draw on
     */
    public void drawHorizons(Canvas canvas){
        //On colorie dans l'ordre
        RectF rhoriz = null;
        // Horizons are drawn in list order, so later boxes paint over earlier ones where their
        // edges meet.
        for(int i=0; i<MainActivity.profilCour.getLhorizons().size(); i++){
            HorizonView hzcour = MainActivity.profilCour.getLhorizons().get(i);
            int hzwidth = L_HZ;
            float left = (float) mContentRect.left  + M_HZ;
            RectF rcar = new RectF();
            // rcar holds viewport y values, that is minus the depths; for every horizon after the
            // first, the top is taken 0.05 deeper than zTop.
            rcar.top= -hzcour.getzTop() - (i==0 ? 0 : 0.05f); // une ep de trait pour fusionner entre eux
            rcar.bottom= -hzcour.getzBottom();
            //on affiche
            rhoriz = new RectF(
                    Math.max(left, mContentRect.left),
                    Math.max(Math.min(mContentRect.bottom, getDrawY(rcar.top)), mContentRect.top),
                    Math.max( (float) hzwidth + left, mContentRect.left),
                    Math.min( Math.max(mContentRect.top, getDrawY(rcar.bottom)), mContentRect.bottom));
            //horiz
            carPaint.setColor(hzcour.getColorSchema());
            // The box's pixel top and bottom were clamped to the content rectangle, so a horizon
            // reaching past the profile depth stops at the bottom edge; it is filled with the
            // horizon colour, then outlined.
            canvas.drawRect(rhoriz, carPaint);
            canvas.drawRect(rhoriz, carPaintBord);

            // Below 0.55 brightness the name is written white, otherwise black; a colour with
            // channels 128, 64 and 32 gives 128/255, about 0.50, so white.
            if(getBrightness(hzcour.getColorSchema())<0.55) {
                textPaint3.setARGB(255, 255, 255, 255);
            }else {
                textPaint3.setARGB(255, 0, 0, 0);
            }
            int nwidth = (int)textPaint3.measureText(hzcour.getNomHorizon());
            // Half the spare width centres the name; a name wider than the box gets a negative
            // offset and overflows both sides equally, and the baseline sits 5 pixels below the
            // box's middle.
            int nleft = (int)(rhoriz.right - rhoriz.left - nwidth)/2;
            canvas.drawText(hzcour.getNomHorizon(), rhoriz.left + nleft, rhoriz.top + ((rhoriz.bottom-rhoriz.top)/2f)+5, textPaint3);


            //liner
            float[] xl = new float[]{rhoriz.left-5, rhoriz.left-1, rhoriz.left-1,
                    rhoriz.right+5, rhoriz.right, rhoriz.right};
            float[] yl = new float[]{rhoriz.top, rhoriz.top, rhoriz.bottom,
                    rhoriz.top, rhoriz.top, rhoriz.bottom};



            // Only entries 3 and 4 of the arrays are used: a 5-pixel tick out from the box's right
            // edge at its top, labelled with zTop 10 pixels right of the box.
            Path linerpathR = new Path();
            linerpathR.moveTo(xl[3], yl[3]);
            linerpathR.lineTo(xl[4], yl[4]);
            canvas.drawPath(linerpathR, linerPaint);
            canvas.drawText(String.format("%.1f cm", hzcour.getzTop()), xl[3]+5, yl[3]+6, textPaint2);

        }
        //last value
        if(rhoriz!=null) {
            // After the loop rhoriz is the last box, so one more tick marks its bottom with that
            // horizon's zBottom; the horizon is fetched at getNbHorizons() - 1, which must be the
            // list's last index.
            HorizonView hz = MainActivity.profilCour.getLhorizons().get(MainActivity.profilCour.getNbHorizons() - 1);
            Path linerpathR = new Path();
            linerpathR.moveTo(rhoriz.right, rhoriz.bottom);
            linerpathR.lineTo(rhoriz.right + 5, rhoriz.bottom);
            canvas.drawPath(linerpathR, linerPaint);
            canvas.drawText(String.format("%.1f cm", hz.getzBottom()), rhoriz.right + 10, rhoriz.bottom + 3, textPaint2);
        }
    }

    /**
     * Returns the HSV value of a colour, ignoring alpha: the highest of red, green and blue,
     * scaled to 0..1.
     */
    private float getBrightness(int color){
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        int V = Math.max(b, Math.max(r, g));
        return V/255f;

    }


    /**
     * Select an horizon by clicking on it
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture, which GestureDetector needs in order to go on
            // reporting taps, double taps and long presses.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // getZY gives a viewport y, so negating it yields the tapped depth; a tap at the
            // content top gives 0.
            gotoHorizon(-getZY(e.getY()));
            return true;
        };

        @Override
        public boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX,
                                 float distanceY){
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e){
            // Long press and double tap both open the colour picker for the horizon at the pressed
            // depth.
            coloreHorizon(-getZY(e.getY()));
        }

        private void coloreHorizon(float zY){
            if(MainActivity.profilCour.getNbHorizons() > 0){
                for(int ihz= 0; ihz < MainActivity.profilCour.getNbHorizons(); ihz++){
                    // Both bounds are inclusive, so a depth on the border of two horizons selects
                    // the earlier one in the list; a depth outside every horizon does nothing.
                    if ((zY>=MainActivity.profilCour.getLhorizons().get(ihz).getzTop()) &&
                            (zY<=MainActivity.profilCour.getLhorizons().get(ihz).getzBottom())){
                        // The horizon's own number goes to the profile, while the extra carries
                        // its list index.
                        MainActivity.profilCour.setNumHorizCour(MainActivity.profilCour.getLhorizons().get(ihz).getNumHorizon());
                        Bundle b = new Bundle();
                        b.putInt("ARG_NUM_HORIZON", ihz);
                        Intent intent = new Intent(context, ChoixCouleurActivity.class);
                        intent.putExtras(b);
                        context.startActivity(intent);
                        break;
                    }
                }
            }

        }

        @Override
        public boolean onDoubleTap(MotionEvent e){
            coloreHorizon(-getZY(e.getY()));
            return true;
        }

        private void gotoHorizon(float zY){
            if(MainActivity.profilCour.getNbHorizons() > 0){
                for(int i=0; i < MainActivity.profilCour.getNbHorizons(); i++){
                    if ((zY >= MainActivity.profilCour.getLhorizons().get(i).getzTop()) &&
                            (zY <= MainActivity.profilCour.getLhorizons().get(i).getzBottom())){
                        MainActivity.profilCour.setNumHorizCour(MainActivity.profilCour.getLhorizons().get(i).getNumHorizon());
                        Log.i(TAG,"start activity, num horiz = " + MainActivity.profilCour.getNumHorizCour());
                        // No extra is passed, so HorizonActivity can learn the horizon only from
                        // the numHorizCour set just above.
                        Intent intent = new Intent(context, HorizonActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    }
                }
            }
        }
    };


    private float getZY(float py){
        // Inverse of getDrawY: the content bottom maps to the viewport top and the content top to
        // 0; with depth 100 and a 400-pixel content area from 0 to 400, y = 300 gives -100 + 0.25
        // × 100 = -75, a depth of 75.
        return mCurrentViewport.top - ((py-mContentRect.bottom)/mContentRect.height())*mCurrentViewport.height();
    }

    // Data classes
    // ------------------------------------------------------

    private static class AxisStops{
        /**
         * Only the first numStops entries are valid; the array can be longer after an earlier,
         * larger computation.
         */
        float[] stops = new float[]{};
        int numStops;
    }

    private static float roundToOneSignificantFigure(double num) {
        // d is the ceiling of log10 of |num|; for 0.034, log10 is about -1.47, so d = -1, power 2,
        // magnitude 100, 3.4 rounds to 3, and the result is 0.03.
        final float d = (float) Math.ceil((float) Math.log10(num < 0 ? -num: num));
        final int power = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, power);
        final long shifted = Math.round(num*magnitude);
        return shifted/magnitude;
    }

    private static void computeAxisStops(float start, float stop, int steps, AxisStops outStops) {
        double range = stop - start;
        // No stops when no step count is available (content shorter than two text heights) or the
        // range is empty or reversed.
        if (steps == 0 || range <= 0) {
            outStops.stops = new float[]{};
            outStops.numStops = 0;
            return;
        }

        double rawInterval = range / steps;
        double interval = roundToOneSignificantFigure(rawInterval);
        // The integer cast truncates log10 to the power of ten of the interval; interval 7 gives
        // magnitude 1 and digit 7, which is over 5, so the interval becomes 10, while interval 30
        // gives digit 3 and is kept.
        double intervalMagnitude = Math.pow(10, (int) Math.log10(interval));
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        // First and last are the multiples of the interval inside [start, stop]; nextUp raises the
        // upper bound by one ulp so a stop landing exactly on it is still counted. With start
        // -100, stop 0 and interval 10, this gives -100 to 0, which is 11 stops.
        double first = Math.ceil(start / interval) * interval;
        double last = Math.nextUp(Math.floor(stop / interval) * interval);

        double f;
        int n = 0;
        // Stops are counted first so the array can be sized, then filled by repeating the same
        // additions from first.
        for (f = first; f <= last; f += interval) {
            ++n;
        }

        outStops.numStops = n;

        if (outStops.stops.length < n) {
            // Ensure stops contains at least numStops elements.
            outStops.stops = new float[n];
        }

        for (f = first, n = 0; n < outStops.numStops; f += interval, ++n) {
            outStops.stops[n] = (float) f;
        }
    }


    private float getDrawX(float x) {
        return mContentRect.left
                + mContentRect.width()
                * (x - mCurrentViewport.left) / mCurrentViewport.width();
    }

    private float getDrawY(float y) {
        // The viewport top (minus the depth) lands on the content bottom and the viewport bottom
        // (0) on the content top, so deeper values are drawn lower.
        return mContentRect.bottom
                - mContentRect.height()
                * (y - mCurrentViewport.top) / mCurrentViewport.height();
    }

}
