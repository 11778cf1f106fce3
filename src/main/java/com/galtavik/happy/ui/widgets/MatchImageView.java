/*
 * Shows a set of avatar images that fade in and out at random spots inside the view, over and over
 * while its window is visible. Work is split over two handlers: a worker HandlerThread inflates
 * the heads and picks each head's size, position and fade animator, then posts the head to a
 * main-looper handler that applies the layout and starts the fade. When a fade ends the head goes
 * back to the worker to be placed again, so each head loops through this cycle on its own. A
 * visibility flag shared by both threads stops new placements while hidden, and becoming visible
 * requeues heads whose cycle stopped.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AvatarBaseBinding;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MatchImageView extends FrameLayout {

  /**
   * Codes 1001 to 1003 are handled by the worker callback; 2001 is handled by the UI callback.
   */
  private static final int INIT_CHILD_VIEW    = 1001;
  private static final int CALCULATION_LOCATION = INIT_CHILD_VIEW + 1;
  private static final int RESUME_ANIMATOR    = CALCULATION_LOCATION + 1;
  private static final int ADD_VIEW = 2001;

  /**
   * Size of this view, written in onSizeChanged on the UI thread and read on the worker when
   * placing heads.
   */
  private int width;
  private int height;
  private int fixSpace;
  private int heightFixSpace;

  private List<HeadItem>    headItemList;
  private HandlerThread calculationThread;
  private Handler       threadHandler;
  private Handler       uiHandler;
  /**
   * Atomic because the UI thread writes it on window visibility changes while the worker reads it
   * before each placement.
   */
  private AtomicBoolean visibility;

  /**
   * 耗时计算工作
   */
  private Handler.Callback threadCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        // Sent on every size change; heads are loaded only once, the first time.
        case INIT_CHILD_VIEW: {
          if (!headItemList.isEmpty()) break;
          List<Integer> ids = new ArrayList<>();
          ids.add(R.drawable.a33);
          ids.add(R.drawable.a34);
          ids.add(R.drawable.a35);
          ids.add(R.drawable.a36);
          ids.add(R.drawable.a37);
          ids.add(R.drawable.a38);

          loadHead(ids);
          break;
        }
        case RESUME_ANIMATOR:
          for (HeadItem item : headItemList) {
            // 启动没有运行的
            if (item.animator == null) {
              // Only heads with a null animator are requeued, since that marks a fade that ended
              // while placement was skipped for being hidden; heads still in a cycle keep theirs.
              threadHandler.sendMessage(threadHandler.obtainMessage(CALCULATION_LOCATION, item));
            }
          }
          break;
        case CALCULATION_LOCATION:
          HeadItem item = (HeadItem) msg.obj;

          // While hidden the head keeps a null animator and gets no new cycle, which
          // RESUME_ANIMATOR later picks up.
          if (!visibility.get()) return true;
          // The size is AppUtils.dpToPx(24) scaled by 1.0 to 1.2, and the head stays square.
          int childWidth  = (int) (AppUtils.dpToPx(24) * (1 + Math.random() * 0.2d));
          // Keeps one head size plus heightFixSpace clear at the top and stays in the upper four
          // fifths: with height 500, size 60 and heightFixSpace 25 the range is 230 wide, giving
          // tops from 85 to just under 315.
          int topMargin   = (int) (Math.random()
              * (height * 4 / 5 - childWidth * 2 - heightFixSpace * 2)
              + childWidth + heightFixSpace);
          // Works the same way across the full width with fixSpace, keeping one head size plus
          // fixSpace clear on both sides.
          int start = (int) (Math.random() * (width - childWidth * 2 - fixSpace * 2)
              + childWidth + fixSpace);

          item.width = childWidth;
          item.height = childWidth;
          item.topMargin = topMargin;
          item.startMargin = start;
          item.animator = loadAnimation(item);

          // The head appears 1 to 2.5 seconds after being placed.
          uiHandler.sendMessageDelayed(
              uiHandler.obtainMessage(ADD_VIEW, item), (long) (1000 + Math.random() * 1500));
          break;
      }
      return true;
    }
  };

  /**
   * UI 操作
   */
  private Handler.Callback uiCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case ADD_VIEW:
          HeadItem item = (HeadItem) msg.obj;
          // The head was built on the worker, but its layout params are changed here because the
          // view hierarchy is only changed on the main thread.
          LayoutParams layoutParams = (LayoutParams) item.view.getLayoutParams();
          layoutParams.width = item.width;
          layoutParams.height = item.height;
          layoutParams.topMargin = item.topMargin;
          layoutParams.setMarginStart(item.startMargin);
          item.view.setLayoutParams(layoutParams);

          // The same view is reused on every cycle, so it is added once and afterwards only moved.
          if (item.view.getParent() == null) addView(item.view);
          item.animator.start();
          break;
      }
      return true;
    }
  };

  public MatchImageView(Context context) {
    super(context);
    init();
  }

  public MatchImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MatchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    fixSpace = AppUtils.dpToPx(getContext(), 16);
    heightFixSpace = AppUtils.dpToPx(getContext(), 10);
    visibility = new AtomicBoolean(false);
    headItemList = new ArrayList<>();
    // The worker thread is started here, quit on detach and started again on reattach.
    calculationThread = new HandlerThread("match image");
    calculationThread.start();
    threadHandler = new Handler(calculationThread.getLooper(), threadCallback);
    uiHandler = new Handler(Looper.getMainLooper(), uiCallback);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    width = getWidth();
    height = getHeight();

    threadHandler.sendMessage(threadHandler.obtainMessage(INIT_CHILD_VIEW));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // calculationThread is null only after a detach, so the first attach keeps the thread made in
    // init.
    if (calculationThread == null) {
      calculationThread = new HandlerThread("match image");
      calculationThread.start();
      threadHandler = new Handler(calculationThread.getLooper(), threadCallback);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (calculationThread != null) {
      // quit drops any messages still queued on the worker.
      calculationThread.quit();
      calculationThread = null;
    }
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    this.visibility.set(visibility == VISIBLE);
    if (visibility == VISIBLE) {
      threadHandler.sendMessage(threadHandler.obtainMessage(RESUME_ANIMATOR));
    } else {
      // Pending placements are dropped while hidden; ADD_VIEW messages already queued on the UI
      // handler still run.
      threadHandler.removeMessages(INIT_CHILD_VIEW);
      threadHandler.removeMessages(CALCULATION_LOCATION);
    }
  }

  /**
   * 工作线程 加载资源
   */
  public void loadHead(List<Integer> drawableIdList) {
    for (Integer id : drawableIdList) {
      HeadItem item = new HeadItem();
      AvatarBaseBinding binding =
          DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gk, null, false);
      binding.avatar.setImageResource(id);
      item.view = binding.avatar;
      LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // Starts fully transparent so the avatar stays invisible until its first fade begins.
      item.view.setAlpha(0);
      item.view.setLayoutParams(layoutParams);
      // A non-null animator keeps RESUME_ANIMATOR from queueing the head again before its first
      // placement.
      item.animator = loadAnimation(item);
      headItemList.add(item);
      threadHandler.sendMessage(threadHandler.obtainMessage(CALCULATION_LOCATION, item));
    }
  }

  /**
   * 工作线程 加载动画
   */
  private Animator loadAnimation(HeadItem item) {
    // Fades from transparent to opaque and back over 4 to 7 seconds; when it ends the head's
    // animator is cleared and the head goes back to the worker for a new spot, which closes the
    // loop.
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(item.view, "alpha", 0.0f, 1.f, 0.f);
    animator.setDuration(4000 + (long) (Math.random() * 3000));
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        item.animator = null;
        threadHandler.sendMessage(threadHandler.obtainMessage(CALCULATION_LOCATION, item));
      }
    });
    return animator;
  }

  /**
   * State handed between threads for one head: the worker fills size, margins and animator, and
   * the UI callback applies them to the view and starts the animator.
   */
  final class HeadItem {
    public int   width;
    public int height;
    public int startMargin;
    public int topMargin;
    public View view;
    public Animator animator;

    private HeadItem() {}
  }
}
