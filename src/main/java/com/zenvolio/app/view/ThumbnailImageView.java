/*
 * Image view that draws its bitmap through a BitmapShader scaled to cover the view and centered,
 * or leaves drawing to ImageView when an image arrives while the Glide tag is set. Each setImage
 * path records the mode and bitmap, then calls updateShader to rebuild the paints, rectangles and
 * shader matrix. updateShader waits for init through ready and pendingSetup, and for a non-zero
 * size, which onSizeChanged supplies. onDraw paints the image, a Glide-mode border, a pressed
 * overlay, and an optional drawable pinned to the bottom-right corner once setFrame has sized the
 * view. The scale type is fixed at FIT_START.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvolio.app880.R;

@SuppressWarnings({"FieldCanBeLocal","SuspiciousNameCombination"})
public class ThumbnailImageView extends ImageView{

    private static final ScaleType defaultScaleType = ScaleType.FIT_START;
    private final RectF imageRect = new RectF();
    private final RectF borderRect = new RectF();
    private boolean glideMode;

    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private Paint pressedPaint = new Paint();
    private int overlayColor;
    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;

    private boolean ready;
    private boolean pendingSetup;
    private boolean laidOut =false;
    private boolean pressed;
    private ColorFilter colorFilter;
    private boolean borderOverlay = false;
    private Drawable rightBottomDrawable;

    public ThumbnailImageView(Context context) {
        super(context);
        overlayColor = getResources().getColor(R.color.image_overlay);
        init();
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read from the CircleImageView styleable by index. rx and ry set the
        // corner radii used for the Glide-mode border and overlay.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderOverlay = a.getBoolean(2, false);
        overlayColor = a.getColor(3, getResources().getColor(R.color.image_overlay));
        rightBottomDrawable = a.getDrawable(4);
        rx = a.getDimensionPixelOffset(5, 0);
        ry = a.getDimensionPixelOffset(6, 0);
        // laidOut is still false here, so layoutDrawable has no effect yet; setFrame positions the
        // drawable after the first layout.
        if(rightBottomDrawable != null){
            layoutDrawable();
            invalidate();
        }
        a.recycle();
        init();
    }

    // A BitmapDrawable yields its own bitmap. Any other drawable is painted into a new ARGB_8888
    // bitmap, and a ColorDrawable is painted into a 2x2 one since it has no intrinsic size. A
    // non-positive intrinsic size makes createBitmap throw IllegalArgumentException, and Errors
    // such as running out of memory are caught too; both cases return null.
    private Bitmap toBitmap(Drawable drawable) {
        if(drawable == null){
            return null;
        }else if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, bitmapConfig);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Error ignore) {
            ignore.printStackTrace();
            return null;
        } catch (IllegalArgumentException ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    // updateShader calls made before this point, while ready was false, only set pendingSetup, so
    // the deferred setup runs here.
    private void init() {
        super.setScaleType(defaultScaleType);
        ready = true;

        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    // Pins the drawable to the bottom-right corner at its intrinsic size. A 100x80 view with a
    // 20x20 drawable gets bounds (80, 60, 100, 80).
    private void layoutDrawable(){
        if(rightBottomDrawable != null && laidOut){
            int l = getWidth() - rightBottomDrawable.getIntrinsicWidth();
            int r = getWidth();
            int t = getHeight() - rightBottomDrawable.getIntrinsicHeight();
            int b = getHeight();
            rightBottomDrawable.setBounds(l, t, r, b);
        }
    }

    // Returns early before init, when the view has no size yet, or when there is no bitmap outside
    // Glide mode. Glide mode refreshes only the border and overlay paints. The border rect is the
    // view shrunk by twice the border width, and the image rect copies it.
    private void updateShader() {
        if (!ready) {
            pendingSetup = true;
            return;
        }

        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        if (bitmap == null && !glideMode) {
            invalidate();
            return;
        }

        //这个画笔是画边界用的
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        borderRect.set(0, 0, getWidth() - borderWidth * 2, getHeight() - borderWidth * 2);
        pressedPaint.setAntiAlias(true);
        pressedPaint.setColor(overlayColor);

        //glide 不管 ，他自己管显示部分吧
        if (glideMode) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);

        imageRect.set(borderRect);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        updateShaderMatrix();
        invalidate();
    }

    // Scales uniformly so the bitmap covers the image rect, then centers the overflow, which is
    // clipped. A 200x100 bitmap in a 100x100 rect gives 20000 > 10000, so scale = 100/100 = 1 and
    // dx = (100 - 200) * 0.5 = -50, trimming about 50 px from each side. Offsets are shifted by
    // 0.5 and truncated to whole pixels, so -50 becomes -49.
    private void updateShaderMatrix() {

        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            //图片比框宽，按高度缩放并水平居中
            scale = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }


        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);
        shader.setLocalMatrix(shaderMatrix);
    }

    // Only records the pressed state and redraws. onDraw uses this state to paint the overlay
    // color over the image.
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        if (pressed) {
            this.pressed = true;
            invalidate();
        } else {
            this.pressed = false;
            invalidate();
        }

    }

    @Override
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    // In Glide mode the platform draws the image, and the border and pressed overlay use rounded
    // corners when rx or ry is positive. Otherwise the shader fills the full view rect and the
    // overlay is square. The corner drawable is drawn last in both modes, so it sits on top.
    @Override
    protected void onDraw(Canvas canvas) {
        if (glideMode) {
            super.onDraw(canvas);
            if(borderWidth != 0){
                if (rx > 0 || ry > 0){
                    canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), rx, ry, borderPaint);
                }else{
                    canvas.drawRect(0,0,getWidth(),getHeight(), borderPaint);
                }
            }

            if (pressed && overlayColor != 0) {
                if (rx > 0 || ry > 0){
                    canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), rx, ry, pressedPaint);
                }else{
                    canvas.drawRect(0,0,getWidth(),getHeight(), pressedPaint);
                }
            }

        } else {
            if (bitmap != null) {
                canvas.drawRect(0, 0, getWidth(), getHeight() , bitmapPaint);
            }

            if (pressed && overlayColor != 0) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), pressedPaint);
            }
        }

        if (rightBottomDrawable != null) {
            rightBottomDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    // Passing true throws. False is accepted but isn't forwarded to ImageView.
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        bitmapPaint.setColorFilter(colorFilter);
        invalidate();
    }

    /**
     * Set the drawable drawn at the right bottom of this view.
     *
     * @param resId the resource identifier of the drawable.
     */
    public void setDrawableRightBottomResource(@DrawableRes int resId) {
        rightBottomDrawable = ContextCompat.getDrawable(getContext(), resId);
        layoutDrawable();
        invalidate();
    }


    // Marks the view laid out before positioning the corner drawable, so its bounds are computed
    // only once the frame size is known.
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        laidOut = true;
        layoutDrawable();
        return changed;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        glideMode = false;
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    // A Glide tag on the view switches to Glide mode before the platform stores the drawable. The
    // mode stays set until setImageBitmap, setImageResource or setImageURI clears it. Without the
    // tag, the drawable is converted to a bitmap for the shader.
    @Override
    public void setImageDrawable(Drawable drawable) {
        //由Glide加载时交给系统ImageView绘制
        if(getTag(R.id.glide_view_tag_id) != null){
            glideMode = true;
            updateShader();
        }
        super.setImageDrawable(drawable);
        if (!glideMode) {
            bitmap = toBitmap(drawable);
            updateShader();
        }
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        glideMode = false;
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        glideMode = false;
        super.setImageURI(uri);
        // A null URI clears the bitmap, so updateShader only invalidates.
        bitmap = (uri != null ? toBitmap(getDrawable()) : null);
        updateShader();
    }

    // Any scale type other than FIT_START is ignored without error.
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == defaultScaleType) {
            super.setScaleType(scaleType);
        }
    }

    // Corner radii in pixels. setRx and setRy store them without redrawing, so a change shows on
    // the next draw.
    private int rx, ry;

    public void setRx(int rx) {
        this.rx = rx;
    }

    public void setRy(int ry) {
        this.ry = ry;
    }
}
