/*
 * Holds the shown bitmap, the untouched original and a Matrix from bitmap to view coordinates.
 * onDraw and the corner handles both go through that matrix, so moving, rotating and scaling only
 * change it. setWaterMark must supply a bitmap before the view draws or reacts to touch.
 * onTouchEvent sorts each press into delete, rotate-scale, edit, flip or move, and the moves that
 * follow change the matrix until the gesture ends; changeColor and changeEffect swap the shown
 * bitmap.
 */
package com.selrodex.christmasphotostudio.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.selrodex.christmasphotostudio.R;
import com.selrodex.christmasphotostudio.bitmap.BitmapProcessing;

/**
 * One sticker, photo, ABC art or text laid over the photo. The view covers the whole photo area;
 * the bitmap is placed in it by a matrix (move, rotate, scale) and mirrored by the flip flag.
 * Selection is the view's focusable flag, set and cleared by the screens. The press that selects
 * a sticker only selects (and may drag) it; its handles act from the next press on.
 */
public class StickerView extends View {

    /**
     * These modes set what the moves of the current gesture do: nothing, translate the matrix, or
     * rotate and scale it around the content's centre.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_CONTROL = 2;

    private Bitmap bitmap;
    /**
     * The bitmap given to setWaterMark; changeEffect always starts from it, and changeColor leaves
     * it untouched.
     */
    private Bitmap original;
    private final Matrix matrix = new Matrix();
    /**
     * Applied only at draw time, mirroring about the bitmap's vertical centre line. The mirrored
     * image fills the same rectangle, so corners and hit tests ignore the flag.
     */
    private boolean flip;
    /**
     * Centring is still owed while the view has no size; placeCentre clears it once the view is
     * laid out.
     */
    private boolean centre;
    private final boolean drawedit;
    private boolean effect;
    private boolean edit;
    /**
     * The screens store these values and read them back; nothing in this class uses them to draw.
     */
    private String text = "";
    private String color = "";
    private String font = "";
    private int align;
    private int circle;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable icdelete, iccontrol, icedit, icflip;
    /**
     * Icon half-size and handle hit distance, 16 dp: at density 3 it is 48 px, so icons are 96 px
     * squares and the border is 6 px wide.
     */
    private final float radius;

    private int mode = MODE_NONE;
    /**
     * True from the moment the sticker becomes selected until its next press, which then skips the
     * handles.
     */
    private boolean selecting;
    private float lastX, lastY;

    /**
     * drawedit is true for ABC art and typed text: they can be recoloured and get the edit handle.
     */
    public StickerView(Context context, boolean drawedit) {
        super(context);
        this.drawedit = drawedit;
        radius = 16 * getResources().getDisplayMetrics().density;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(radius / 8);
        border.setColor(Color.WHITE);
        icdelete = ContextCompat.getDrawable(context, R.drawable.sticker_delete);
        iccontrol = ContextCompat.getDrawable(context, R.drawable.sticker_control);
        icedit = ContextCompat.getDrawable(context, R.drawable.sticker_edit);
        icflip = ContextCompat.getDrawable(context, R.drawable.sticker_flip);
    }

    /**
     * A new sticker (isnew) is placed centred at its own size; otherwise the new bitmap replaces
     * the old one around the same centre, keeping rotation, scale and flip.
     */
    public void setWaterMark(Bitmap bm, boolean isnew) {
        if (isnew) {
            matrix.reset();
            flip = false;
            centre = true;
        } else if (bitmap != null) {
            // preTranslate works in bitmap coordinates, so the shift turns and scales with the
            // sticker. Replacing 200 x 100 by 300 x 100 shifts by (-50, 0), so the new centre
            // (150, 50) lands where the old centre (100, 50) was.
            matrix.preTranslate((bitmap.getWidth() - bm.getWidth()) / 2f, (bitmap.getHeight() - bm.getHeight()) / 2f);
        }
        bitmap = bm;
        original = bm;
        // Before its first layout the view is 0 wide, so centring waits for onSizeChanged.
        if (centre && getWidth() > 0) {
            placeCentre();
        }
        invalidate();
    }

    private void placeCentre() {
        centre = false;
        // setTranslate drops any rotation and scale; a 300 x 200 bitmap in a 1080 x 1080 view goes
        // to (390, 440).
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (centre && bitmap != null) {
            placeCentre();
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Only a change from unselected to selected arms the flag; setting true again, or false,
        // clears it.
        selecting = focusable && !isFocusable();
        super.setFocusable(focusable);
        invalidate();
    }

    // Corners of the placed bitmap: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    private boolean isNear(int corner, float x, float y) {
        if (bitmap == null) {
            return false;
        }
        float[] pts = corners();
        // A square test, within radius on both axes; corner picks the x, y pair at index corner *
        // 2.
        return Math.abs(x - pts[corner * 2]) <= radius && Math.abs(y - pts[corner * 2 + 1]) <= radius;
    }

    public boolean isInDelete(float x, float y) {
        return isNear(0, x, y);
    }

    public boolean isInEdit(float x, float y) {
        return drawedit && isNear(1, x, y);
    }

    public boolean isInController(float x, float y) {
        return isNear(2, x, y);
    }

    public boolean isInFlip(float x, float y) {
        return isNear(3, x, y);
    }

    public Rect getContentRect() {
        Rect rect = new Rect();
        if (bitmap != null) {
            RectF rf = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // mapRect gives the axis-aligned box around the mapped corners, so for a rotated
            // sticker the box also covers areas outside the bitmap. With no bitmap the Rect stays
            // empty.
            matrix.mapRect(rf);
            rf.roundOut(rect);
        }
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        if (flip) {
            // Applied after concat, so the mirror is taken in bitmap coordinates, about x = width
            // / 2.
            canvas.scale(-1, 1, bitmap.getWidth() / 2f, 0);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        if (isFocusable()) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                // The index (i + 2) % 8 wraps the last corner back to the first, closing the
                // outline.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], border);
            }
            drawIcon(canvas, icdelete, p[0], p[1]);
            if (drawedit) {
                drawIcon(canvas, icedit, p[2], p[3]);
            }
            drawIcon(canvas, iccontrol, p[4], p[5]);
            drawIcon(canvas, icflip, p[6], p[7]);
        }
    }

    private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        icon.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        icon.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down gives up the whole gesture, so the touch reaches the
                // views below, such as other stickers.
                if (!isFocusable() || bitmap == null) {
                    return false;
                }
                boolean handles = !selecting;
                selecting = false;
                // The checks run in this order, so where handles overlap on a small sticker,
                // delete wins, then rotate-scale, edit and flip.
                if (handles && isInDelete(x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                } else if (handles && isInController(x, y)) {
                    mode = MODE_CONTROL;
                } else if (handles && isInEdit(x, y)) {
                    // The screens open the editor; the touch is only kept from the views below.
                    mode = MODE_NONE;
                } else if (handles && isInFlip(x, y)) {
                    flip = !flip;
                    invalidate();
                } else if (getContentRect().contains((int) x, (int) y)) {
                    // A press outside every handle but inside the content box starts a drag; a
                    // press anywhere else is passed on.
                    mode = MODE_MOVE;
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_CONTROL) {
                    // Rotates and scales around the content's centre, following the handle.
                    float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    // The centre is recomputed from the matrix on each move; scaling and rotating
                    // about it leaves it in place.
                    matrix.mapPoints(c);
                    float before = (float) Math.hypot(lastX - c[0], lastY - c[1]);
                    float after = (float) Math.hypot(x - c[0], y - c[1]);
                    // Skipped while a point sits on the centre, where ratio and angle are
                    // undefined. With centre (500, 500), last (600, 500) and now (500, 700), the
                    // distances 100 and 200 scale by 2, and the angles 0 and 90 degrees rotate by
                    // 90.
                    if (before > 0 && after > 0) {
                        matrix.postScale(after / before, after / before, c[0], c[1]);
                        matrix.postRotate((float) Math.toDegrees(Math.atan2(y - c[1], x - c[0])
                                - Math.atan2(lastY - c[1], lastX - c[0])), c[0], c[1]);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and other actions end the gesture, so later moves do nothing until
                // the next down.
                mode = MODE_NONE;
                return true;
        }
    }

    /**
     * Recolours the sticker with one colour, keeping the alpha of each pixel.
     */
    public void changeColor(int newcolor) {
        // Works from the shown bitmap, which must be set. The result replaces it while original
        // stays, so a later changeEffect on an effect sticker starts again from the uncoloured
        // image.
        Bitmap coloured = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColorFilter(new PorterDuffColorFilter(newcolor, PorterDuff.Mode.SRC_IN));
        new Canvas(coloured).drawBitmap(bitmap, 0, 0, p);
        bitmap = coloured;
        invalidate();
    }

    public void setEffect(boolean effect) {
        this.effect = effect;
    }

    /**
     * Shows a photo sticker through the lookup table lut, always from the original bitmap; null
     * shows the original again. Stickers not marked with setEffect are left as they are.
     */
    public void changeEffect(Bitmap lut) {
        if (!effect) {
            return;
        }
        // Each call starts from original, so effects never stack; LookupImage needs a lut of at
        // least 512 x 512.
        bitmap = lut == null ? original : BitmapProcessing.LookupImage(getContext(), original, lut);
        invalidate();
    }

    public boolean isDrawedit() {
        return drawedit;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getFont() {
        return font;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getAlign() {
        return align;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public int getCircle() {
        return circle;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }
}
