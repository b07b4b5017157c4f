/*
 * Vertical layout built in code: a frame holding the picture, the sliding piece and a result line,
 * then a slider below it. setBitmap loads a source picture with Glide, and setSourceBitmap keeps
 * it and resets the round. makePuzzle scales the picture to the view width, cuts the hole and the
 * piece, and sizes the slider; the slider's listener moves the piece and calls check on release.
 * Slider progress, the piece's translation and holeX all count in pixels of the scaled picture, so
 * the position test is a plain subtraction.
 */
package com.jalvino.utils.view.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvino.utils.R;

import java.util.Random;

/**
 * 滑块拼图验证: a picture with a square hole cut at a random place, the matching piece at the left
 * edge at the hole's height, and a slider below that moves the piece. Releasing the slider with
 * the piece within TOLERANCE_DP of the hole passes (onAccess with the time since the first touch
 * of the slider, ms); otherwise it is a failure (onFailed with the running count, the piece goes
 * back) and the MAX_FAILED_COUNT-th failure ends it (onMaxFailed, the slider is locked). The text
 * the listener returns is shown over the picture. If the picture cannot be loaded, a plain
 * gradient picture is used instead.
 */
public class Captcha extends LinearLayout {
    private static final int MAX_FAILED_COUNT = 3;
    private static final int TOLERANCE_DP = 5;
    private static final float PICTURE_RATIO = 0.5f; // height / width

    private final FrameLayout pictureFrame;
    private final ImageView pictureView;
    private final ImageView blockView;
    private final TextView resultView;
    private final TextSeekbar seekbar;
    private final Random random = new Random();

    private CaptchaListener captchaListener;
    private Bitmap sourceBitmap;
    /**
     * Side of the square piece and hole in px; holeX is the hole's left edge in the same units as
     * slider progress.
     */
    private int blockSize;
    private int holeX;
    private int failCount;
    /**
     * Zero until the first touch of the slider; it is set only while it is still zero.
     */
    private long startTime;
    /**
     * Set on a pass or on the last failure; check ignores releases while it is set, and makePuzzle
     * keeps the slider disabled.
     */
    private boolean finished;

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        pictureFrame = new FrameLayout(context);
        pictureView = new ImageView(context);
        pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
        pictureFrame.addView(pictureView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        blockView = new ImageView(context);
        blockView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The piece starts with zero size and gets its real size and top margin in makePuzzle.
        pictureFrame.addView(blockView, new FrameLayout.LayoutParams(0, 0));
        resultView = new TextView(context);
        resultView.setGravity(Gravity.CENTER);
        resultView.setTextColor(Color.WHITE);
        resultView.setBackgroundColor(0x99000000);
        resultView.setPadding(0, Utils.dp2px(context, 4), 0, Utils.dp2px(context, 4));
        resultView.setVisibility(GONE);
        pictureFrame.addView(resultView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(pictureFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        seekbar = new TextSeekbar(context, null);
        seekbar.setProgressDrawable(getResources().getDrawable(R.drawable.jalvino_captcha_progress));
        seekbar.setThumb(getResources().getDrawable(R.drawable.jalvino_captcha_thumb));
        seekbar.setThumbOffset(0);
        seekbar.setPadding(0, 0, 0, 0);
        // Disabled until makePuzzle has built a puzzle to slide against.
        seekbar.setEnabled(false);
        LayoutParams seekParams = new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40));
        seekParams.topMargin = Utils.dp2px(context, 10);
        addView(seekbar, seekParams);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the piece's offset in px, so it moves from 0 to the slider's max,
                // width minus blockSize, where its right edge meets the picture's right edge.
                blockView.setTranslationX(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (startTime == 0) {
                    startTime = SystemClock.elapsedRealtime();
                }
                // Hides the text of an earlier failure while the user tries again.
                resultView.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check(seekBar.getProgress());
            }
        });
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    /**
     * Loads the picture from url (or path) and starts a new puzzle on it.
     */
    public void setBitmap(String url) {
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setSourceBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still gives a playable puzzle, using the generated picture.
                setSourceBitmap(makeFallbackBitmap());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        failCount = 0;
        finished = false;
        // With no width yet, the build is posted to run later; makePuzzle still falls back to the
        // bitmap's own width if the view is unmeasured then.
        if (getWidth() > 0) {
            makePuzzle();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    makePuzzle();
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change rebuilds, because the hole and the slider max are in px of the old
        // width. The picture height follows from the width and is set by makePuzzle itself.
        // Posting moves the rebuild out of the layout pass that reported the size.
        if (w != oldw && sourceBitmap != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    makePuzzle();
                }
            });
        }
    }

    // cuts a new hole at a random place and puts the piece back at the left
    private void makePuzzle() {
        if (sourceBitmap == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = sourceBitmap.getWidth();
        }
        // Example: width 500 gives height 250, blockSize min(100, 125) = 100, holeX from 100 to
        // 399 and holeY from 0 to 149.
        int height = Math.max(1, (int) (width * PICTURE_RATIO));
        Bitmap picture = Bitmap.createScaledBitmap(sourceBitmap, width, height, true);
        blockSize = Math.max(1, Math.min(width / 5, height / 2));
        // Starting at blockSize keeps the hole clear of the piece's start position. The largest
        // holeX, width - blockSize - 1, still leaves the whole hole inside the picture. The max(1,
        // ...) bounds keep nextInt valid for very small pictures.
        holeX = blockSize + random.nextInt(Math.max(1, width - 2 * blockSize));
        int holeY = random.nextInt(Math.max(1, height - blockSize));

        // The piece is cut before the hole is darkened, so it shows the picture's own pixels.
        Bitmap block = Bitmap.createBitmap(picture, holeX, holeY, blockSize, blockSize);
        // A mutable copy is needed to draw on, and the scaled picture stays untouched.
        Bitmap background = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(background);
        Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        holePaint.setColor(0xB0000000);
        canvas.drawRect(holeX, holeY, holeX + blockSize, holeY + blockSize, holePaint);
        Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(2);
        edgePaint.setColor(Color.WHITE);
        canvas.drawRect(holeX, holeY, holeX + blockSize, holeY + blockSize, edgePaint);

        Bitmap framedBlock = block.copy(Bitmap.Config.ARGB_8888, true);
        // Inset by 1 px so the 2 px outline lies fully inside the piece.
        new Canvas(framedBlock).drawRect(1, 1, blockSize - 1, blockSize - 1, edgePaint);

        // The frame's height is set explicitly so the picture keeps the 2:1 ratio whatever the
        // layout asked for.
        pictureFrame.getLayoutParams().height = height;
        pictureFrame.setLayoutParams(pictureFrame.getLayoutParams());
        pictureView.setImageBitmap(background);
        FrameLayout.LayoutParams blockParams = new FrameLayout.LayoutParams(blockSize, blockSize);
        // The piece sits at the hole's height and at the left edge; only its translation changes
        // afterwards.
        blockParams.topMargin = holeY;
        blockView.setLayoutParams(blockParams);
        blockView.setImageBitmap(framedBlock);

        seekbar.setMax(width - blockSize);
        resetPiece();
        // A rebuild after the round has ended, such as on a width change, keeps the slider locked.
        seekbar.setEnabled(!finished);
    }

    private void resetPiece() {
        seekbar.setProgress(0);
        blockView.setTranslationX(0);
    }

    private void check(int position) {
        if (finished || sourceBitmap == null) {
            return;
        }
        // The tolerance in px depends on density: at 3 px per dp it is 15 px, so with holeX 240 a
        // release anywhere from 225 to 255 passes.
        if (Math.abs(position - holeX) <= Utils.dp2px(getContext(), TOLERANCE_DP)) {
            finished = true;
            seekbar.setEnabled(false);
            // Time counts from the first touch, including any earlier failed attempts.
            long time = SystemClock.elapsedRealtime() - startTime;
            showResult(captchaListener != null ? captchaListener.onAccess(time) : null);
            return;
        }
        // Example: with MAX_FAILED_COUNT 3, failures 1 and 2 call onFailed and put the piece back;
        // failure 3 calls onMaxFailed and leaves the piece where it was released.
        failCount++;
        if (failCount >= MAX_FAILED_COUNT) {
            finished = true;
            seekbar.setEnabled(false);
            showResult(captchaListener != null ? captchaListener.onMaxFailed() : null);
        } else {
            showResult(captchaListener != null ? captchaListener.onFailed(failCount) : null);
            resetPiece();
        }
    }

    private void showResult(String text) {
        // A missing listener or a null return hides the result line instead of showing empty text.
        if (text == null) {
            resultView.setVisibility(GONE);
            return;
        }
        resultView.setText(text);
        resultView.setVisibility(VISIBLE);
    }

    private static Bitmap makeFallbackBitmap() {
        // 600 x 300 matches PICTURE_RATIO, so scaling to the view keeps its shape; the gradient
        // runs corner to corner.
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 600, 300,
                new int[]{0xFF5A7D9A, 0xFFFF6A8C, 0xFFFFC857}, null, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, 600, 300, paint);
        return bitmap;
    }

    public interface CaptchaListener {
        /**
         * Passed; time in ms. Returns the text to show.
         */
        String onAccess(long time);

        /**
         * Failed for the failCount-th time. Returns the text to show.
         */
        String onFailed(int failCount);

        /**
         * Failed too often; the captcha is locked. Returns the text to show.
         */
        String onMaxFailed();
    }
}
