// Stand-in for rastermill's animated drawable (not served by the registries): plays a
// FrameSequence's frames by time, looping forever or a set number of times (once when no loop behaviour
// is set); it starts when it comes to be shown, as the platform's animated drawables do.
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class FrameSequenceDrawable extends Drawable implements Animatable, Runnable {
    public static final int LOOP_FINITE = 1;
    public static final int LOOP_INF = 2;

    public interface OnFinishedListener {
        void onFinished(FrameSequenceDrawable drawable);
    }

    private static final long FRAME_DELAY = 16;
    private final FrameSequence sequence;
    private OnFinishedListener onFinishedListener;
    private int loopBehavior = LOOP_FINITE;
    private int loopCount = 1;
    private long startTime;
    private boolean running;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FrameSequenceDrawable(FrameSequence sequence) {
        this.sequence = sequence;
    }

    public void setOnFinishedListener(OnFinishedListener listener) {
        onFinishedListener = listener;
    }

    public void setLoopBehavior(int behavior) {
        loopBehavior = behavior;
    }

    public void setLoopCount(int count) {
        loopCount = count;
    }

    private int duration() {
        return sequence.duration();
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            scheduleSelf(this, startTime + FRAME_DELAY);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            stop();
        } else if (restart || changed) {
            stop();
            start();
        }
        return changed;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (loopBehavior == LOOP_FINITE && elapsed >= (long) duration() * loopCount) {
            stop();
            if (onFinishedListener != null) {
                onFinishedListener.onFinished(this);
            }
            return;
        }
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
    }

    @Override
    public void draw(Canvas canvas) {
        int time = running ? (int) ((SystemClock.uptimeMillis() - startTime) % duration()) : 0;
        canvas.drawBitmap(sequence.frameAt(time), null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return sequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return sequence.getHeight();
    }

    /**
     * Alpha is ignored in this stub; rastermill's drawable applies it to its Paint.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * The color filter is ignored as well, where rastermill sets it on its Paint.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
