/*
 * Draws an animated radar on the main thread and shows user avatars that pop up on its rings;
 * positions, the avatar schedule and a small on-disk user cache are handled on a private
 * HandlerThread. startLoading grows the logical width to maxWidth, which builds the rings. It then
 * starts looping animators for the scrolling earth, the sweep and the particles, and asks the
 * background thread to merge the cache. The merged list returns to the main thread as avatar
 * views, and a self-rescheduling ASYNC_CONTROL message pops a few of them every second.
 * loadMatchUser sets isOver, places one final avatar, and then moves and enlarges it, fades the
 * radar and notifies LoadListener. circleList, bitmapPointList, isOver and isStop are read by both
 * threads; detaching tears down the bitmap, handlers and thread, and attaching rebuilds them.
 */
package com.galtavik.happy.random;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import co.weldania.core.types.MatchWaitInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.StyleAttrs;
import com.galtavik.happy.databinding.ImageLabelBaseBinding;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Radar-style loading view: a scrolling earth, rings, a rotating sweep and user avatars popping up on the rings.
 */
public class LoadingView extends FrameLayout {


    /**
     * Target logical width for showAnimator; init sets it to 72% of the screen width and
     * setMaxWidth can replace it.
     */
    private int maxWidth = 0;
    private static final String TAG = "Loading view";
    /**
     * Radius in pixels of the earth disc, from style attribute index 2 (default 30); also sets the
     * decoded bitmap height and the innermost ring offset.
     */
    private int earthRadius;
    /**
     * Width of one earth image drawn at height 2*earthRadius, keeping the bitmap aspect; for a
     * 120x60 bitmap and radius 30 it is 60*120/60 = 120.
     */
    private int earthWidth;
    private int circleColor;
    private int circleWidth;
    private int radarColor;

    /**
     * Message codes for asyncCallback, which runs on asyncThread.
     */
    private static final int ASYNC_LOAD_LOCATION = 1001;
    private static final int ASYNC_MATCH_USER = 1004;
    private static final int ASYNC_CONTROL = 1005;
    private static final int ASYNC_LOAD_LOCAL_CACHE = 1006;

    /**
     * Message codes for callback, which runs on the main looper and does all view work.
     */
    private static final int UI_LOAD_VIEW = 2001;
    private static final int UI_LOAD_MATCH_VIEW = 2002;
    private static final int UI_LOAD_CONNECTION = 2003;
    private static final int UI_START_ASYNC_LOADING = 2004;

    /**
     * addPoint stops adding particles at MAX_POINT_COUNT; updatePoint makes a particle shrink once
     * its radius reaches MAX_POINT_RADIUS.
     */
    private static final int MAX_POINT_COUNT = 8;
    private static final int MAX_POINT_RADIUS = 18;

    /**
     * height comes from onSizeChanged, but width is the animated logical width set by updateSize,
     * not the view's measured width; it drives ring spacing and the sweep radius.
     */
    private int height;
    private int width;
    private int centerHeight;
    private int centerWidth;
    private PorterDuffXfermode porterDuffXfermode;
    private List<Integer> circleList;
    private Paint circlePaint;
    private Paint earthPaint;
    private Paint radarPaint;
    private Paint pointPaint;

    /**
     * One colour per ring, indexed by ring position in drawCircle, so it needs at least
     * circleCount entries.
     */
    private int[] cicleColorList = new int[]{Color.parseColor("#99FFFFFF"), Color.parseColor("#66FFFFFF"), Color.parseColor("#33FFFFFF")};
    private HandlerThread asyncThread;
    private Handler asyncHandler;
    private Handler uiHandler;
    private int circleCount = 3;
    /**
     * Gap between rings in pixels, recomputed on every updateSize.
     */
    private int circleInterval = 0;

    private Bitmap earthBitmap;
    private RectF dstRect;
    private RectF mosaicDstRectF;
    private Rect srcRect;
    private Interpolator linearInterpolator;
    /**
     * Glowing dots drawn over the radar; the list only grows, up to MAX_POINT_COUNT, and dots are
     * recycled in updatePoint.
     */
    private List<Particle> pointList;
    private SweepGradient sweepGradient;
    /**
     * Sweep rotation in degrees, 0 to 359, written by radarAnimator.
     */
    private float radarAngle = 0;
    /**
     * Alpha applied to every paint at draw time; hideAnimator drives it to 0 and startLoading and
     * resetLoading restore 255.
     */
    private int allAlpha = 255;
    /**
     * Set by loadMatchUser once a match arrives. It stops the random avatar schedule, new
     * particles and particle respawns, and makes live particles shrink. It is read on both
     * threads.
     */
    public boolean isOver = false;
    private AnimatorSet loadingAnimatorSet;
    private Animator startAnimator;
    private Animator stopAnimator;
    /**
     * Runs on the main thread; each branch turns a result posted from the background thread, or an
     * animator callback, into view changes.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // An avatar shown again in a later round is already a child, so its existing params
            // are reused and only its margins move; a first showing adds it in a 24dp box.
            if (message.what == UI_LOAD_VIEW) {
                BitmapPoint bitmapPoint = (BitmapPoint) message.obj;
                FrameLayout.LayoutParams params;
                if (bitmapPoint.view.getParent() != null) {
                    params = (FrameLayout.LayoutParams) bitmapPoint.view.getLayoutParams();
                } else {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.width = AppUtils.dpToPx(getContext(), 24);
                    params.height = AppUtils.dpToPx(getContext(), 24);
                }
                // The margins put the view's top-left corner at the point computed in
                // ASYNC_LOAD_LOCATION.
                params.setMarginStart(bitmapPoint.left);
                params.topMargin = bitmapPoint.top;
                if (bitmapPoint.view.getParent() != null) {
                    bitmapPoint.view.setLayoutParams(params);
                } else {
                    addView(bitmapPoint.view, params);
                }
                bitmapPoint.animator.start();
            } else if (message.what == UI_LOAD_MATCH_VIEW) {
                BitmapPoint bitmapPoint = (BitmapPoint) message.obj;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = AppUtils.dpToPx(getContext(), 24);
                params.height = AppUtils.dpToPx(getContext(), 24);
                params.setMarginStart(bitmapPoint.left);
                params.topMargin = bitmapPoint.top;
                addView(bitmapPoint.view, params);
                bitmapPoint.animator.start();
            } else if (message.what == UI_LOAD_CONNECTION) {
                // Skipped after the public stopLoading, so a stopped view does not start the
                // move-to-centre animation.
                if (!isStop) {
                    BitmapPoint point = (BitmapPoint) message.obj;
                    createSwitchAnimator(point);
                }
            } else if (message.what == UI_START_ASYNC_LOADING) {
                // Starts the avatar rotation only if no match has arrived and loading is still
                // running.
                if (!isOver && !isStop) {
                    List<MatchWaitInfo> users = (List<MatchWaitInfo>) message.obj;
                    startAsyncLoading(users);
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    };

    /**
     * Runs on asyncThread: it computes avatar positions, runs the ASYNC_CONTROL rhythm and does
     * the cache file read and write, then hands view work to uiHandler.
     */
    private Handler.Callback asyncCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == ASYNC_LOAD_LOCATION) {
                // Rings exist only after updateSize has run with a width; an empty list or a found
                // match drops the request.
                if (circleList == null || circleList.size() <= 0 || isOver) {
                    return true;
                }
                try {
                    Object data = message.obj;
                    BitmapPoint bitmapPoint = (BitmapPoint) data;
                    // Picks one of the three rings at random and falls back to the innermost when
                    // fewer rings exist.
                    int index = (int) (Math.random() * 3);
                    index = index < circleList.size() ? index : 0;
                    int r = circleList.get(index);
                    // 12dp is half the 24dp avatar box, so subtracting it centres the avatar on
                    // the ring point. For centre (200,300), r=100 and angle 0, the point is
                    // (300,300), shifted up and left by 12dp.
                    int padingLeft = AppUtils.dpToPx(getContext(), 12);
                    double rand = Math.random() * Math.PI * 2;
                    int left = (int) (centerWidth + Math.cos(rand) * r);
                    int top = (int) (centerHeight + Math.sin(rand) * r);
                    bitmapPoint.left = left - padingLeft;
                    bitmapPoint.top = top - padingLeft;
                    // The scale animator is built once per avatar and reused on every later
                    // appearance.
                    if (bitmapPoint.animator == null) {
                        bitmapPoint.animator = createHeadAnimator(bitmapPoint);
                    }

                    // Layout changes must happen on the main thread, so the point is posted there.
                    sendUIMessage(UI_LOAD_VIEW, 0, bitmapPoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.what == ASYNC_MATCH_USER) {
                try {
                    Object data = message.obj;
                    BitmapPoint bitmapPoint = (BitmapPoint) data;
                    int index = (int) (Math.random() * 3);
                    int r = circleList.get(index);
                    int padingLeft = AppUtils.dpToPx(getContext(), 12);
                    double rand = Math.random() * Math.PI * 2;
                    int left = (int) (centerWidth + Math.cos(rand) * r);
                    int top = (int) (centerHeight + Math.sin(rand) * r);
                    bitmapPoint.left = left - padingLeft;
                    bitmapPoint.top = top - padingLeft;
                    // The match avatar gets a one-way scale-in whose end starts the connection
                    // step.
                    bitmapPoint.animator = createMatchUserAnimator(bitmapPoint);
                    sendUIMessage(UI_LOAD_MATCH_VIEW, 0, bitmapPoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.what == ASYNC_CONTROL) {
                try {
                    // Sorts avatars by BitmapPoint's own ordering, then tries the first 0 to 3 of
                    // them. Each one not already animating is flagged, its appearance count is
                    // raised, and it is scheduled with a random delay of up to 1200 ms.
                    if (bitmapPointList != null && bitmapPointList.size() > 0 && !isOver) {
                        Collections.sort(bitmapPointList);
                        int index = (int) (Math.random() * 4);
                        for (int i = 0; i < index; ++i) {
                            try {
                                BitmapPoint point = bitmapPointList.get(i);
                                if (point != null && !point.isAnimator) {
                                    point.isAnimator = true;
                                    point.animatorCount++;
                                    sendAsyncMessage(ASYNC_LOAD_LOCATION, (long) (Math.random() * 1200), point);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Reschedules itself every second; the loop ends once resetLoading clears
                        // the list, isOver is set, or the handler is gone.
                        sendAsyncMessage(ASYNC_CONTROL, 1000, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.what == ASYNC_LOAD_LOCAL_CACHE) {
                // Merges the remote users with the cached list, trims the result, writes it back,
                // and starts the avatars if none are running yet.
                List<MatchWaitInfo> remotes;
                if (message.obj != null) {
                    remotes = (List<MatchWaitInfo>) message.obj;
                } else {
                    remotes = new ArrayList<>();
                }
                // A null read means there is no cache yet, and the remote list is used alone.
                byte[] bytes = FileUtils.readFileBytes(MiApp.getInstance(), LOADING_USER_INFO_SAVE_NAME);
                List<MatchWaitInfo> cache = null;
                if (bytes != null) {
                    String json = new String(bytes);
                    try {
                        cache = JSON.parseArray(json, MatchWaitInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A cache that fails to parse abandons this step entirely: nothing is
                        // written and no avatars start.
                        return true;
                    }

                    // Cache entries whose imageUrl matches a remote entry are dropped, so each key
                    // appears once and the remote copy wins.
                    for (MatchWaitInfo remote : remotes) {
                        // Only the first cached entry with the same imageUrl is removed for each
                        // remote entry.
                        MatchWaitInfo cacheItem = null;
                        Iterator<MatchWaitInfo> iterator = cache.iterator();
                        while (iterator.hasNext()) {
                            MatchWaitInfo next = iterator.next();
                            if (TextUtils.equals(remote.imageUrl, next.imageUrl)) {
                                cacheItem = next;
                                break;
                            }
                        }
                        if (cacheItem != null) {
                            cache.remove(cacheItem);
                        }
                    }
                    if (cache != null && cache.size() > 0) {
                        // Cached entries go after the remote ones, so they are the first to be cut
                        // by the size cap.
                        remotes.addAll(cache);
                    }
                }

                // Keeps at most 15 users; for example, 10 remote plus 8 remaining cached gives 18,
                // trimmed to all 10 remote and the first 5 cached.
                if (remotes.size() > 15) {
                    remotes = remotes.subList(0, 15);
                }
                String json = JSONArray.toJSONString(remotes);
                FileUtils.writeFile(MiApp.getInstance(), LOADING_USER_INFO_SAVE_NAME, json.getBytes());

                // The merged list is always saved, but avatars start only when none exist yet, so
                // an update during a running rotation changes only the cache.
                if (!isOver && bitmapPointList != null && bitmapPointList.size() <= 0) {
                    sendUIMessage(UI_START_ASYNC_LOADING, 0, remotes);
                }
            }
            return true;
        }
    };

    /**
     * Avatars in the random rotation; filled on the main thread by startAsyncLoading and sorted
     * and read on asyncThread.
     */
    private List<BitmapPoint> bitmapPointList;
    /**
     * File name under which the merged user list is stored as JSON.
     */
    public static final String LOADING_USER_INFO_SAVE_NAME = "loadingCache";

    public LoadingView(Context context) {
        super(context);
        init(null, 0);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Reads four style attributes by index, starts the background thread with its handler and a
     * main-thread handler, decodes the earth bitmap and prepares the four paints.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleAttrs.MessageChatHeaderStyle.LoadingView);
        try {
            // Attributes are read by position in the StyleAttrs array; the defaults are raw pixels
            // and an ARGB colour.
            earthRadius = a.getDimensionPixelOffset(2, 30);
            circleWidth = a.getDimensionPixelOffset(1, 2);
            circleColor = a.getColor(0, Color.parseColor("#55FFFFFF"));
            radarColor = a.getColor(3, Color.WHITE);
        } finally {
            a.recycle();
        }

        asyncThread = new HandlerThread(getClass().getSimpleName());
        asyncThread.start();

        // Bound to the thread's looper, so asyncCallback never runs on the main thread.
        asyncHandler = new Handler(asyncThread.getLooper(), asyncCallback);

        uiHandler = new Handler(Looper.getMainLooper(), callback);

        // With SRC_IN, the earth bitmap is drawn only where the filled disc already has pixels,
        // which crops it into a circle.
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        circleList = new ArrayList<>();

        // decodeBitmap sizes the image from earthRadius, so the attributes must be read first;
        // srcRect then spans the whole decoded image.
        earthBitmap = decodeBitmap(R.raw.d);
        dstRect = new RectF();
        mosaicDstRectF = new RectF();
        srcRect = new Rect(0, 0, earthBitmap.getWidth(), earthBitmap.getHeight());
        linearInterpolator = new LinearInterpolator();
        pointList = new ArrayList<>();
        bitmapPointList = new ArrayList<>();

        // Set up the paints
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAlpha(allAlpha);

        earthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        earthPaint.setAntiAlias(true);
        earthPaint.setColor(Color.WHITE);
        earthPaint.setStrokeWidth(5);
        earthPaint.setStyle(Paint.Style.FILL);
        earthPaint.setAlpha(allAlpha);

        radarPaint = new Paint();
        radarPaint.setStrokeWidth(4);
        radarPaint.setColor(radarColor);
        radarPaint.setAntiAlias(true);
        radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        radarPaint.setAlpha(allAlpha);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
        // The outer blur draws a soft glow around each particle instead of a hard dot.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.OUTER);
        pointPaint.setMaskFilter(blurMaskFilter);

        // A FrameLayout skips onDraw by default; without this call nothing in onDraw would appear.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // For a 1080-pixel-wide screen, this gives 777.
        maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.72);
    }

    /**
     * Decodes twice: first only the bounds, then with a sample size that brings the height near
     * 2*earthRadius, with the target width scaled to the image aspect. For a 1200x600 image and
     * radius 30, the targets are 120x60, both ratios are 10, and the sample size is 10.
     */
    private Bitmap decodeBitmap(int r) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), r, options);
        int maxWidth = earthRadius * 2;
        int maxHeight = earthRadius * 2;
        maxWidth = options.outWidth * maxHeight / options.outHeight;
        int sampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(getResources(), r, options);
    }

    /**
     * Returns the larger of the rounded height and width ratios, or 1 when the image already fits;
     * for 1000x500 against 120x60, the ratios are 8 and 8, giving 8.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        height = this.getHeight();
        centerWidth = this.getWidth() / 2;
        centerHeight = this.getHeight() / 2;
        int left = centerWidth - earthRadius;
        int top = centerHeight - earthRadius;
        int bottom = centerHeight + earthRadius;
        // Scales the bitmap width to the drawn height of 2*earthRadius, keeping the aspect ratio.
        earthWidth = earthRadius * 2 * earthBitmap.getWidth() / earthBitmap.getHeight();
        int right = left + earthWidth;
        dstRect.set(left, top, right, bottom);
        mosaicDstRectF.set(left + earthWidth, top, right + earthWidth, bottom);
        // The first half of the sweep is transparent and the second half fades in to radarColor,
        // which gives the trailing beam.
        sweepGradient = new SweepGradient(centerWidth, centerHeight, new int[]{Color.TRANSPARENT, radarColor}, new float[]{0.5f, 1f});
        radarPaint.setShader(sweepGradient);
    }

    /**
     * Builds ring radii from the logical width: for width 400 and earthRadius 30, the interval is
     * (200-30)/3 = 56 and the radii are 86, 142 and 198. Below a width of 2*earthRadius the
     * interval turns negative, the radii fall under the earth radius, and drawCircle draws none.
     */
    private void updateSize(int width) {
        this.width = width;
        circleInterval = (width / 2 - earthRadius) / circleCount;

        if (circleList == null) circleList = new ArrayList<>();
        circleList.clear();
        for (int i = 1; i <= circleCount; ++i) {
            int radius = earthRadius + circleInterval * i;
            circleList.add(radius);
        }
        // Called from animator callbacks and from loadWidth; postInvalidate requests a redraw
        // regardless of the calling thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint order matters: earth first, rings over it, the sweep over both, and particles on
        // top.
        if (allAlpha < 0) {
            return;
        }
        drawEarth(canvas);
        drawCircle(canvas);
        drawRadar(canvas);
        drawPoint(canvas);
    }

    private void drawEarth(Canvas canvas) {
        // The layer covers only the earth's bounding square, so SRC_IN composites against the disc
        // alone and not against anything else in the view.
        int save = canvas.saveLayer(centerWidth - earthRadius, centerHeight - earthRadius, centerWidth + earthRadius, centerHeight + earthRadius, null, Canvas.ALL_SAVE_FLAG);
        earthPaint.setAlpha(allAlpha);
        earthPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerWidth, centerHeight, earthRadius, earthPaint);
        earthPaint.setXfermode(porterDuffXfermode);
        canvas.drawBitmap(earthBitmap, srcRect, dstRect, earthPaint);
        // The second copy is drawn only once its left edge has scrolled into the disc.
        if (mosaicDstRectF.left <= centerWidth + earthRadius) {
            canvas.drawBitmap(earthBitmap, srcRect, mosaicDstRectF, earthPaint);
        }
        earthPaint.setXfermode(null);
        canvas.restoreToCount(save);
        // After the layer is restored, the same paint in STROKE style draws the disc outline
        // without the xfermode.
        earthPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerWidth, centerHeight, earthRadius, earthPaint);
    }

    private void drawCircle(Canvas canvas) {
        canvas.save();
        circlePaint.setAlpha(allAlpha);
        for (int i = 0; i < circleList.size(); ++i) {
            // A ring smaller than the earth means the width has collapsed, so drawing stops at the
            // first such ring.
            if (circleList.get(i) < earthRadius) return;
            circlePaint.setColor(cicleColorList[i]);
            canvas.drawCircle(centerWidth, centerHeight, circleList.get(i), circlePaint);
        }
        canvas.restore();
    }

    private void drawRadar(Canvas canvas) {
        canvas.save();
        radarPaint.setAlpha(allAlpha);
        // Rotating the canvas turns the sweep gradient, which is fixed in canvas space.
        canvas.rotate(radarAngle, centerWidth, centerHeight);
        // Radius width/2 matches the outermost ring, so the beam covers every ring.
        canvas.drawCircle(centerWidth, centerHeight, width / 2, radarPaint);
        canvas.restore();
    }

    private void drawPoint(Canvas canvas) {
        for (Particle particle : pointList) {
            if (particle.radius > 0) {
                canvas.save();
                // Each particle sits left of centre at a ring's distance, and the canvas rotation
                // by its angle places it around that ring.
                canvas.rotate(particle.angle, centerWidth, centerHeight);
                pointPaint.setAlpha(particle.alpha);
                canvas.drawCircle(particle.centerX, particle.centerY, particle.radius, pointPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Keeps two earth images side by side. earthAnimator moves the first one left by exactly one
     * earthWidth and then restarts, so the copy takes the first one's place and the scroll looks
     * continuous.
     */
    private void updateEarthLocation(float left) {
        dstRect.left = left;
        dstRect.right = dstRect.left + earthWidth;

        mosaicDstRectF.left = dstRect.right;
        mosaicDstRectF.right = mosaicDstRectF.left + earthWidth;
    }

    /**
     * Called on each frame of pointAnimator: radius grows by dx and reverses at MAX_POINT_RADIUS
     * or once isOver is set. Below zero, each frame has a 30% chance to respawn the dot at radius
     * 0 on a random ring and angle; until then drawPoint skips it.
     */
    private void updatePoint() {
        addPoint();
        for (Particle particle : pointList) {
            particle.radius += particle.dx;
            if (particle.radius >= MAX_POINT_RADIUS || isOver) {
                particle.dx = -Math.abs(particle.dx);
            } else if (particle.radius < 0 && !isOver) {
                boolean random = (Math.random() > 0.7);
                if (random && !isOver && (circleList.size() > 0)) {
                    particle.radius = 0;
                    particle.centerX = centerWidth - circleList.get((int) (Math.random() * 3));
                    particle.angle = (int) (Math.random() * 359);
                    particle.dx = Math.abs(particle.dx);
                }
            }
        }
    }

    private void addPoint() {
        if (isOver || circleList == null || circleList.size() <= 0) {
            return;
        }
        // Roughly one frame in ten adds a particle, until MAX_POINT_COUNT is reached.
        boolean rand = Math.random() > 0.9;
        if (rand && pointList.size() < MAX_POINT_COUNT) {
            pointList.add(createPoint());
        }
    }

    private Particle createPoint() {
        Particle particle = new Particle();
        particle.centerY = centerHeight;
        // The random index covers 0 to 2, one of the three rings.
        particle.centerX = centerWidth - circleList.get((int) (Math.random() * 3));
        particle.angle = (int) (Math.random() * 359);
        return particle;
    }

    /**
     * Cancels anything still running, restores alpha, angle and isOver, and clears old avatars. It
     * then grows from the current width to maxWidth. The looping set and the cache load start only
     * when that growth ends, so the rings exist before the background handlers check circleList.
     */
    public void startLoading() {
        isStop = false;
        if (switchAnimator != null) {
            switchAnimator.cancel();
            switchAnimator = null;
        }
        if (stopAnimator != null) {
            // Ending rather than cancelling runs the stop listener's runnable now, so a pending
            // resetLoading clears state before the new start instead of after it.
            stopAnimator.end();
            stopAnimator = null;
        }
        if (startAnimator != null) {
            startAnimator.cancel();
            startAnimator = null;
        }
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        allAlpha = 255;
        radarAngle = 0;
        isOver = false;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        startAnimator = showAnimator();
        loadingAnimatorSet = new AnimatorSet();
        loadingAnimatorSet.playTogether(earthAnimator(), pointAnimator(), radarAnimator());
        loadingAnimatorSet.setInterpolator(linearInterpolator);
        startAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startAnimator = null;
                // The set is null when it was cleared before this animator ended, as on detach,
                // where it is cancelled first.
                if (loadingAnimatorSet != null) {
                    loadingAnimatorSet.start();
                    sendAsyncMessage(ASYNC_LOAD_LOCAL_CACHE, 0, null);
                }
            }
        });
        startAnimator.start();
    }

    /**
     * Marks the view stopped, then fades and shrinks it; resetLoading runs when the hide animation
     * ends or is cancelled.
     */
    public void stopLoading() {
        isStop = true;
        stopLoading(new Runnable() {
            @Override
            public void run() {
                resetLoading();
            }
        });
    }

    /**
     * Runs the given runnable, which may be null, when the hide animation ends or is cancelled.
     * The match path passes null so that its avatar and state survive the fade.
     */
    private void stopLoading(Runnable runnable) {
        if (startAnimator != null) {
            startAnimator.cancel();
            startAnimator = null;
        }
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        if (stopAnimator != null) {
            stopAnimator.end();
            stopAnimator = null;
        }

        // hideAnimator starts from the current width and alpha, so stopping halfway through a
        // start shrinks from wherever it reached.
        stopAnimator = hideAnimator();
        stopAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (runnable != null) {
                    runnable.run();
                }
                stopAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (runnable != null) {
                    runnable.run();
                }
                stopAnimator = null;
            }
        });
        stopAnimator.start();

    }

    /**
     * Starts true and is cleared by startLoading. It gates the connection step, starting the
     * avatars, restarting on re-attach and the final onLoadFinished call.
     */
    private boolean isStop = true;

    /**
     * Drops every queued message on both handlers so no stale position or control loop runs later.
     * It returns the earth to its start and clears rings, particles and avatars; the empty
     * circleList also makes the background handlers return early. Glide's memory cache is emptied
     * as well.
     */
    private void resetLoading() {
        if (asyncHandler != null) {
            asyncHandler.removeMessages(ASYNC_LOAD_LOCATION);
            asyncHandler.removeMessages(ASYNC_CONTROL);
            asyncHandler.removeMessages(ASYNC_MATCH_USER);
            asyncHandler.removeMessages(ASYNC_LOAD_LOCAL_CACHE);
        }
        if (uiHandler != null) {
            uiHandler.removeMessages(UI_LOAD_VIEW);
            uiHandler.removeMessages(UI_LOAD_CONNECTION);
            uiHandler.removeMessages(UI_LOAD_MATCH_VIEW);
            uiHandler.removeMessages(UI_START_ASYNC_LOADING);
        }
        updateEarthLocation(centerWidth - earthRadius);
        allAlpha = 255;
        radarAngle = 0;
        if (circleList != null) {
            circleList.clear();
        }
        if (pointList != null) {
            pointList.clear();
        }
        if (bitmapPointList != null) {
            bitmapPointList.clear();
        }
        Glide.get(MiApp.getInstance()).clearMemory();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only GONE resets; INVISIBLE keeps state and animators.
        if (visibility == View.GONE) {
            resetLoading();
            removeAllViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bitmap is null only after a detach, so a null bitmap here means the view is being
        // attached again.
        boolean reattached = earthBitmap == null;
        if (reattached) {
            earthBitmap = decodeBitmap(R.raw.d);
            srcRect.set(0, 0, earthBitmap.getWidth(), earthBitmap.getHeight());
        }
        if (circleList == null) circleList = new ArrayList<>();
        if (pointList == null) pointList = new ArrayList<>();
        if (bitmapPointList == null) bitmapPointList = new ArrayList<>();
        if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper(), callback);
        if (asyncThread == null) {
            asyncThread = new HandlerThread(getClass().getSimpleName());
            asyncThread.start();
            asyncHandler = new Handler(asyncThread.getLooper(), asyncCallback);
        }
        // Restarts only if loading was running at detach time and no match had arrived.
        if (reattached && !isStop && !isOver) {
            startLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is recycled on detach and decoded again when the view is re-attached.
        earthBitmap.recycle();
        earthBitmap = null;
        resetLoading();
        removeAllViews();
        if (uiHandler != null) {
            // A null token removes every pending message and callback on the main-thread handler.
            uiHandler.removeCallbacksAndMessages(null);
        }
        uiHandler = null;
        asyncHandler = null;
        circleList = null;
        bitmapPointList = null;
        loadListener = null;
        pointList = null;
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        if (startAnimator != null) {
            startAnimator.cancel();
            startAnimator = null;
        }
        if (stopAnimator != null) {
            stopAnimator.cancel();
            stopAnimator = null;
        }
        if (switchAnimator != null) {
            switchAnimator.cancel();
            switchAnimator = null;
        }
        // quit discards the thread's pending messages; with asyncHandler null, sendAsyncMessage
        // does nothing until re-attach.
        if (asyncThread != null) {
            asyncThread.quit();
        }
        asyncThread = null;
    }

    /**
     * Slides the first earth image left by one earthWidth every 1500 ms and restarts, in step with
     * updateEarthLocation.
     */
    private Animator earthAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(centerWidth - earthRadius, centerWidth - earthRadius - earthWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float left = (float) animation.getAnimatedValue();
                updateEarthLocation(left);
            }
        });
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(1500);
        return valueAnimator;
    }

    /**
     * One full turn every 3000 ms. Its postInvalidate also redraws the earth and particles, whose
     * animators do not invalidate.
     */
    private Animator radarAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 359);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float angle = (float) animation.getAnimatedValue();
                radarAngle = angle;
                postInvalidate();
            }
        });
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(3000);
        return valueAnimator;
    }

    /**
     * The value is ignored; this animator is only a per-frame tick for updatePoint, and exceptions
     * are caught so a failure does not end the set.
     */
    private Animator pointAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    updatePoint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(3000);
        return valueAnimator;
    }

    /**
     * Grows from the width at creation time to maxWidth over 300 ms, rebuilding the rings on every
     * frame.
     */
    private Animator showAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(width, maxWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                updateSize(width);
            }
        });
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setDuration(300);
        return valueAnimator;
    }

    /**
     * Fades alpha and shrinks the width together over 300 ms; the alpha listener does not
     * invalidate, and the redraw comes from updateSize's postInvalidate.
     */
    private Animator hideAnimator() {
        AnimatorSet set = new AnimatorSet();
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(allAlpha, 0);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                allAlpha = (int) animation.getAnimatedValue();
            }
        });
        alphaAnimator.setInterpolator(linearInterpolator);
        alphaAnimator.setDuration(300);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(width, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                updateSize(width);
            }
        });
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setDuration(300);
        set.playTogether(valueAnimator, alphaAnimator);
        return set;
    }

    /**
     * Does nothing after detach, when the handler is null.
     */
    private void sendAsyncMessage(int what, long delay, Object object) {
        if (asyncHandler != null) {
            asyncHandler.sendMessageDelayed(asyncHandler.obtainMessage(what, object), delay);
        }
    }

    private void sendUIMessage(int what, long delay, Object object) {
        if (uiHandler != null) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(what, object), delay);
        }
    }

    /**
     * Sets the ring layout immediately, without animation, and drops any avatars placed for the
     * old size.
     */
    public void loadWidth(int width) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        updateSize(width);
    }

    /**
     * Ignored for an empty list or when rings exist but are empty; otherwise the merge and save
     * run on asyncThread.
     */
    public void loadLoadingUser(List<MatchWaitInfo> users) {
        if (users == null || users.size() <= 0 || (circleList != null && circleList.size() <= 0)) {
            return;
        }
        sendAsyncMessage(ASYNC_LOAD_LOCAL_CACHE, 0, users);
    }

    /**
     * Runs once per avatar list: it returns while avatars exist or when rings are empty. It
     * inflates views, so it needs the main thread, where UI_START_ASYNC_LOADING delivers it.
     */
    public void startAsyncLoading(List<MatchWaitInfo> users) {
        if ((bitmapPointList != null && bitmapPointList.size() > 0)
                || users == null
                || users.size() <= 0
                || (circleList != null && circleList.size() <= 0)
                ) {
            return;
        }
        // Removes any previous avatars before the new list is placed.
        removeAllViews();
        for (MatchWaitInfo user : users) {
            BitmapPoint point = createBitmapPoint(user);
            bitmapPointList.add(point);
        }
        sendAsyncMessage(ASYNC_CONTROL, 0, null);
    }

    /**
     * The inflated view has no parent yet; UI_LOAD_VIEW adds it at its first position.
     */
    private BitmapPoint createBitmapPoint(MatchWaitInfo user) {
        BitmapPoint bitmapPoint = new BitmapPoint();
        ImageLabelBaseBinding binding = (ImageLabelBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.i1, null, false);
        binding.setImageUrl(user.imageUrl);
        binding.setLabel(user.label);
        bitmapPoint.view = binding.getRoot();
        return bitmapPoint;
    }

    /**
     * Sets isOver at once, so the avatar rotation and particles wind down while the match avatar
     * is positioned on asyncThread. Ignored when no rings exist.
     */
    public void loadMatchUser(MatchWaitInfo system) {
        if (circleList != null && circleList.size() > 0) {
            isOver = true;
            BitmapPoint bitmapPoint = new BitmapPoint();

            ImageLabelBaseBinding binding = (ImageLabelBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.i1, null, false);
            binding.setImageUrl(system.imageUrl);
            binding.setLabel(system.label);

            bitmapPoint.view = binding.getRoot();
            sendAsyncMessage(ASYNC_MATCH_USER, 0, bitmapPoint);
        }
    }

    /**
     * Scales the match avatar from 0 to 1 over 300 ms, then posts the connection step 200 ms
     * later.
     */
    private Animator createMatchUserAnimator(BitmapPoint point) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(point.view, holder1, holder2);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sendUIMessage(UI_LOAD_CONNECTION, 200, point);
            }
        });
        objectAnimator.setInterpolator(linearInterpolator);
        objectAnimator.setDuration(300);
        return objectAnimator;
    }

    private AnimatorSet switchAnimator;

    /**
     * Moves the match avatar so its centre reaches the horizontal middle at 160dp from the top
     * while scaling it up. When the move starts, the radar fades without reset; when it ends, the
     * listener is notified and the avatar is hidden.
     */
    private void createSwitchAnimator(BitmapPoint point) {
        switchAnimator = new AnimatorSet();
        // Both values are ints, so this is an integer ratio; at density 3 it is 360/72 = 5.
        float s = AppUtils.dpToPx(getContext(), 120) / AppUtils.dpToPx(getContext(), 24);
        // Offset from the avatar's centre to the view's centre: for view width 720, left 300 and
        // avatar width 72, it is 360-300-36 = 24.
        int translateX = getWidth() / 2 - point.view.getLeft() - point.view.getWidth() / 2;
        int translateY = AppUtils.dpToPx(getContext(), 160) - point.view.getTop() - point.view.getHeight() / 2;
        // Translation runs through a 0-to-1 ratio so that both axes move proportionally.
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0, 1);
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (float) animation.getAnimatedValue();
                point.view.setTranslationX(1 * translateX * ratio);
                point.view.setTranslationY(1 * translateY * ratio);
                postInvalidate();
            }
        });
        translateAnimator.setDuration(400);
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, point.view.getScaleX(), s);
        // Both axes start from the current X scale, which the match scale-in leaves at 1.
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, point.view.getScaleX(), s);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(point.view, holder1, holder2);
        switchAnimator.playTogether(translateAnimator, scaleAnimator);
        switchAnimator.setDuration(400);
        switchAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                stopLoading(null);
                if (loadListener != null) {
                    LoadListener listener = loadListener;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                switchAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // stopLoading(null) at the start does not set isStop, so only a public stopLoading
                // during the move suppresses this callback.
                if (loadListener != null && !isStop) {
                    LoadListener listener = loadListener;
                    listener.onLoadFinished();
                }
                point.view.setVisibility(View.GONE);
                switchAnimator = null;
            }
        });
        switchAnimator.start();
    }

    /**
     * Scales an avatar up during the first 40% of its 1000 ms animation, holds it, and shrinks it
     * back to 0. Its end clears isAnimator so ASYNC_CONTROL may choose the avatar again.
     */
    private Animator createHeadAnimator(BitmapPoint bitmapPoint) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(0.4f, 1), Keyframe.ofFloat(0.6f, 1), Keyframe.ofFloat(1, 0));
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(0.4f, 1), Keyframe.ofFloat(0.6f, 1), Keyframe.ofFloat(1, 0));
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(bitmapPoint.view, holder1, holder2);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bitmapPoint.isAnimator = false;
            }
        });
        objectAnimator.setInterpolator(linearInterpolator);
        objectAnimator.setDuration(1000);
        return objectAnimator;
    }

    /**
     * Cleared on detach, so it must be set again after re-attaching.
     */
    private LoadListener loadListener;

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Called on the main thread after the match avatar finishes moving, unless the view was
     * stopped meanwhile.
     */
    public interface LoadListener {
        void onLoadFinished();
    }
}
