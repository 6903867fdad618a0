/*
 * Turns touches on a view into tap callbacks and long-press playback speed control. onTouch counts
 * taps and schedules onLongPress 400 ms after each down. Once that fires, moves map the finger's
 * horizontal position over thirds of the view width to 1.5x, 2x or 3x and track vertical entry
 * into the anchor, and the release decides whether the speed stays locked. Every event is also fed
 * to a GestureDetector whose tap callbacks share tapCount and skipNextTap with onTouch. bind must
 * supply the SpeedListener, which also provides the drag anchor; without it no speed callbacks are
 * sent.
 */
package app.gesture;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 手势处理器
 * 用于处理 1.5/2/3 倍速的手势控制
 */
public class SpeedGestureHandler implements View.OnTouchListener {

    /**
     * Fed by the gesture detector: onTapInside for a confirmed tap inside the constructor's
     * anchor, onSingleTap for one outside it while tapCount is 1, onDoubleTap2 on every double
     * tap.
     */
    public interface TapListener {

        void onDoubleTap2();

        void onSingleTap();

        void onTapInside();
    }

    // 使用静态变量，允许全局修改
    public static int tapResetDelay = 350;
    public final GestureDetector gestureDetector;
    /**
     * Incremented on each ACTION_DOWN and zeroed by resetTapCount tapResetDelay ms later; a
     * confirmed tap only reaches onSingleTap while it equals 1.
     */
    public int tapCount = 0;
    /**
     * Set by onDoubleTap; the next ACTION_DOWN sees it, zeroes tapCount and clears it.
     */
    public boolean skipNextTap = false;
    /**
     * An UP or CANCEL within this many milliseconds of the down removes the long-press callback,
     * so no speed change happens.
     */
    public static final long longPressDelay = 400;// 长按 400ms触发倍速
    /**
     * Captured on ACTION_DOWN: startX picks the starting third in updateSpeedFromMove, downY is
     * the origin for the anchorless test in isInsideAnchor, and viewWidth is reread from the view
     * on each down.
     */
    public float downX, downY, viewWidth, startX;

    // 当前倍速等级，默认正常速度
    public SpeedLevel speed = SpeedLevel.NORMAL;
    // 长按开始前的速度，锁定状态下在锚点外抬起手指时恢复为该速度
    public SpeedLevel previousSpeed = SpeedLevel.NORMAL;
    // 是否处于长按状态
    public boolean longPressActive = false;
    // 是否锁定倍速
    public boolean locked = false;
    // 是否允许自动将速度复位为 NORMAL
    public boolean autoResetSpeed = true;
    // 是否已经拖动跨过阈值
    public boolean thresholdCrossed = false;

    /**
     * Both Handlers use the no-argument constructor, which binds to the current thread's Looper,
     * so this class must be built on a thread that has one.
     */
    public final Handler longPressHandler = new Handler();
    public Runnable pendingRunnable;
    /**
     * Set only by onLongPress and cleared on every UP or CANCEL; with longPressActive it gates
     * drag handling and the release decision.
     */
    public boolean pressed = false;

    // 用于跟踪手指是否已进入锚点
    public boolean anchorEntered = false;

    /**
     * Taken from SpeedListener.getAnchorView at bind and hit-tested in screen coordinates during
     * drags; separate from the constructor's anchor, which only affects taps.
     */
    public View anchorView; // 锚点视图
    public SpeedListener listener; // 倍速监听器
    public ViewPager2 pager;

    public Handler tapHandler = new Handler();

    /**
     * The anchor argument is captured only by the tap callback; a null anchor sends every
     * confirmed tap down the ordinary single-tap path.
     */
    public SpeedGestureHandler(Context context, TapListener tapListener,
            View anchor) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // 单击逻辑处理
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                // 每当检测到单击时，先将 skipNextTap 标记设为 false，
                // 表示不需要忽略接下来的事件（例如双击事件中的第二次点击）。
                skipNextTap = false;

                final float x = event.getX(); // 单击点的X坐标
                final float y = event.getY(); // 单击点的Y坐标

                // 如果有 anchor，判断单击点是否在 anchor 的区域内
                if (anchor != null) {
                    final int anchorLeft = anchor.getLeft(); // anchor左边界
                    final int anchorTop = anchor.getTop(); // anchor上边界
                    final int anchorRight = anchor.getRight(); // anchor右边界
                    final int anchorBottom = anchor.getBottom(); // anchor下边界

                    // 如果点击发生在 anchor 内部，
                    // 不触发普通单击逻辑，由 TapListener 处理，并直接返回
                    if (x >= anchorLeft && x <= anchorRight && y >= anchorTop && y <= anchorBottom) {
                        // 点击在 anchor 内，调用 TapListener 的方法处理
                        if (tapListener != null) {
                            tapListener.onTapInside();
                        }
                        // Bounds are inclusive on all four edges; returning here skips the
                        // tapCount check, so an inside tap never reaches onSingleTap.
                        return true;
                    }
                }

                // 普通单击逻辑
                /**
                 * 到这里说明点击不在 anchor 范围内，要检测是否是双击
                 * 
                 * 仅当点击计数为 1 时，执行一次 onSingleTap
                 * 在双击时，我们会将 skipNextTap 置为 true，来跳过第二次单击的处理
                 */
                if (tapListener != null && tapCount == 1) {
                    tapListener.onSingleTap();
                }

                // 调用父类的单击确认方法，保持默认行为
                return super.onSingleTapConfirmed(event);
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                // 有双击事件；第二次单击将被忽略
                skipNextTap = true; // 设置 skipNextTap 为 true，跳过下一个单击事件

                // 双击事件通知
                if (tapListener != null) {
                    // This runs inside gestureDetector.onTouchEvent at the end of onTouch, so the
                    // skipNextTap set above only acts on the following ACTION_DOWN.
                    tapListener.onDoubleTap2();
                }
                return super.onDoubleTap(event);
            }
        });
    }

    private void resetTapCount() {
        // Clearing every tapHandler message also drops resets posted by later downs: downs at 0
        // and 200 ms both end with the reset at 350 ms, which removes the one due at 550 ms.
        tapHandler.removeCallbacksAndMessages(null);
        tapCount = 0;
        skipNextTap = false;
    }

    // 设置监听器和 ViewPager
    public void bind(SpeedListener listener, ViewPager2 pager) {

        this.listener = listener;
        this.pager = pager;
        // 在绑定时获取锚点视图
        if (listener != null) {
            // Only refreshed when a listener is given; binding a null listener keeps the previous
            // anchorView.
            anchorView = listener.getAnchorView();
        }
    }

    // 当手指按下并触发长按时调用
    private void onLongPress() {
        pressed = true;
        longPressActive = true;

        // 保存当前速度，用于恢复
        previousSpeed = speed;

        // 按下时判断是否已锁定倍速
        if (locked) {
            // 倍速已锁定：按下时先恢复正常速度
            speed = SpeedLevel.NORMAL;

        } else {
            // 直接进入 2 倍速
            speed = SpeedLevel.SPEED_2;

            // 长按/拖动过程中禁止自动恢复
            autoResetSpeed = false;
        }

        // 通知监听器进入长按倍速状态，同时反馈当前倍速
        if (listener != null) {
            listener.onPressStart();
            // onPressStart precedes onSpeedChanged, which reports NORMAL when locked
            // (previousSpeed keeps the locked level) and SPEED_2 otherwise.
            listener.onSpeedChanged(speed);
        }

        // 禁止 ViewPager 滑动，避免误触发页面切换
        if (pager != null) {
            pager.setUserInputEnabled(false);
        }
    }

    /**
     * 更新手指进入/离开锚点的状态并回调
     */
    public final void updateAnchorState(float currentY) {
        if (listener == null)
            return;
        // 通知是否在锚点上切换的回调
        final boolean isInside = isInsideAnchor(currentY);

        // 从锚点外滑入锚点内
        if (isInside && !anchorEntered) {
            listener.onSlideEnter(getSpeed());
            // anchorEntered makes callbacks fire only on transitions, so staying inside sends
            // onSlideEnter once; UP and CANCEL reset it.
            anchorEntered = true;
        }
        // 从锚点内滑出锚点外
        else if (!isInside && anchorEntered) {
            // 触发滑出锚点时的提示
            listener.onSlideExit();
            anchorEntered = false;
        }
    }

    /**
     * 返回当前倍速
     */
    public SpeedLevel getSpeed() {
        return speed;
    }

    // 判断当前手指是否在锚点范围内
    public final boolean isInsideAnchor(float currentY) {
        // 没有锚点视图，退化为“手指相对按下点向下移动超过 150”
        if (anchorView == null)
            return currentY - downY > 150;
        // 锚点全局位置
        int[] location = new int[2];
        // 将锚点视图的左上角坐标保存到 location 数组中
        anchorView.getLocationOnScreen(location);
        // location[0] = x, location[1] = y
        final int anchorTop = location[1];
        // Without anchorView the test is pure distance: downY 100 and currentY 260 give 160, past
        // 150, so it counts as inside. Here an anchor at screen Y 800 with height 100 spans 800 to
        // 900 inclusive.
        final int anchorBottom = anchorTop + anchorView.getHeight();

        // 锚点父视图的全局位置
        final int[] pagerLoc = new int[2];
        ((View) anchorView.getParent()).getLocationOnScreen(pagerLoc);
        // currentY is relative to the touched view, so adding the parent's screen Y assumes that
        // view shares the parent's top edge; parent at 200 and currentY 650 give 850, inside.
        final int pagerY = pagerLoc[1];

        // 手指全局 Y 坐标
        // 竖向判断：按 Y 轴命中锚点
        final float fingerY = pagerY + currentY;
        // Only Y is compared; horizontal position never affects the result.
        return fingerY >= anchorTop && fingerY <= anchorBottom;
    }

    // 是否处于倍速锁定
    public boolean isLocked() {
        return locked;
    }

    // 强制设置速度，并更新锁定状态
    // 注意：若速度不为 NORMAL，则视为锁定
    public void setSpeed(SpeedLevel speed) {
        this.speed = speed;
        // No listener is notified; any level but NORMAL locks, and previousSpeed is set so a later
        // locked release outside the anchor returns to this level.
        this.locked = (speed != SpeedLevel.NORMAL);
        this.previousSpeed = speed;
    }

    /**
     * 根据拖动位置更新倍速
     */
    public final void updateSpeedFromMove(float currentX) {
        // Example with viewWidth 900, third 300: a press starting at 450 is central, so currentX
        // 100 gives 1.5x, 400 gives 2x, 700 gives 3x.
        final SpeedLevel oldSpeed = speed;
        final float dx = currentX - startX;
        final float third = viewWidth / 3f;

        // startX exactly 300 or 600 counts as central, since both comparisons are strict.
        final boolean fromLeft = startX < third;
        final boolean fromRight = startX > third * 2;

        // 左右分区可直接滑动 先默认为正常速度
        SpeedLevel new_speed = SpeedLevel.NORMAL;
        // 从中间区域开始：按手指所在分区设置倍速
        final boolean fromCenter = !fromLeft && !fromRight;
        if (fromCenter) {
            if (currentX < third) {
                new_speed = SpeedLevel.SPEED_1_5;
            } else if (currentX < third * 2) {
                new_speed = SpeedLevel.SPEED_2;
            } else {
                new_speed = SpeedLevel.SPEED_3;
            }
        }
        // 初始在左侧，滑到中间
        else if (fromLeft && !thresholdCrossed) {
            // A left start gives no 1.5x until thresholdCrossed, which needs currentX more than a
            // third left of startX; from startX 100, currentX 500 gives 2x and 700 gives 3x.
            if (currentX < third * 2) {
                new_speed = SpeedLevel.SPEED_2;
            } else {
                new_speed = SpeedLevel.SPEED_3;
            }

            // 向左拖动超过三分之一宽度，则标记已跨过阈值
            if (dx < -third) {
                thresholdCrossed = true;
            }
        }
        // 初始在右侧，滑到中间
        else if (fromRight && !thresholdCrossed) {
            // A right start gives no 3x before the threshold; from startX 800, currentX 500 gives
            // 2x and 200 gives 1.5x, and crossing needs dx above 300.
            if (currentX > third) {
                new_speed = SpeedLevel.SPEED_2;
            } else {
                new_speed = SpeedLevel.SPEED_1_5;
            }

            if (dx > third) {
                thresholdCrossed = true;
            }
        }

        // 若已跨过阈值，则根据手指所在分区设置倍速
        if (thresholdCrossed) {
            // The flag stays set until the next ACTION_DOWN, so the rest of the drag uses the same
            // absolute thirds as a central start.
            if (currentX < third) {
                new_speed = SpeedLevel.SPEED_1_5;
            } else if (currentX < third * 2) {
                new_speed = SpeedLevel.SPEED_2;
            } else {
                new_speed = SpeedLevel.SPEED_3;
            }
        }

        // Moves within one third send nothing; only real changes reach the listener.
        if (new_speed != oldSpeed) {
            speed = new_speed;
            // 通知监听器倍速已改变
            if (listener != null)
                listener.onSpeedChanged(speed);
        }
    }

    /**
     * 处理触摸事件：点击计数、长按倍速、拖动调速以及抬起时的锁定判断
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 每次 ACTION_DOWN 都设置当前视图宽度，确保视图布局变化时坐标正确映射
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            viewWidth = v.getWidth();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 增加点击计数，用于判断单击/双击
                tapCount++;

                // 如果标志 skipNextTap 为 true，表示上一轮操作已经是双击事件
                // 为了防止第二次点击被误判为单击，需要直接忽略并重置计数器
                if (skipNextTap) {
                    // The down after a double tap leaves tapCount at 0 rather than 1.
                    tapCount = 0;
                    skipNextTap = false;
                }

                // 使用 Handler 延时重置点击计数，便于区分快速连续点击
                tapHandler.postDelayed(this::resetTapCount,
                        tapResetDelay);

                // 记录触摸起点坐标，用于后续手势判断（滑动、长按等）
                downX = event.getX();
                downY = event.getY();
                startX = downX;
                // Cleared per press so a threshold crossed in an earlier drag does not carry over.
                thresholdCrossed = false;

                // 创建一个长按回调，在延迟时间到达后调用 onLongPress
                pendingRunnable = () -> onLongPress();
                // Moving does not cancel this, so a press that drags before 400 ms still becomes a
                // long press.
                longPressHandler.postDelayed(pendingRunnable, longPressDelay);
                break; // 按下事件处理完毕，跳出 switch

            // Before the long press fires, moves only go to the detector; while locked the speed
            // stays fixed and only anchor feedback runs.
            case MotionEvent.ACTION_MOVE:
                // 仅在长按生效后处理拖动
                if (pressed && longPressActive) {
                    final float currentX = event.getX();
                    final float currentY = event.getY();

                    // 仅在未锁定时根据拖动轨迹同步倍速
                    if (!locked)
                        updateSpeedFromMove(currentX);

                    // 锚点悬停状态的实时提示
                    updateAnchorState(currentY);
                }

                // 将当前事件传递给 gestureDetector 来处理更复杂的手势（如滑动、双击等）
                return gestureDetector.onTouchEvent(event);

            // 手指抬起或事件被取消
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // 取消尚未触发的长按回调
                final Runnable runnable = pendingRunnable;
                if (runnable != null) {
                    // A release before longPressDelay cancels the pending call, so a plain tap
                    // never changes speed.
                    longPressHandler.removeCallbacks(runnable);
                }

                // 恢复 ViewPager 的滑动
                if (pager != null) {
                    // Re-enabled on every release, even when no long press happened.
                    pager.setUserInputEnabled(true);
                }

                // 若长按状态生效，根据手指所在位置决策锁定/复位
                if (pressed && longPressActive) {
                    final float currentY = event.getY();
                    // Locked and inside unlocks at NORMAL; locked and outside restores
                    // previousSpeed; unlocked and inside locks any level but NORMAL; unlocked and
                    // outside drops to NORMAL. Example: lifting over the anchor at 3x locks it;
                    // the next press plays NORMAL while held, and lifting elsewhere returns 3x.
                    final boolean stuck = isInsideAnchor(currentY);

                    // 处于锁定状态：
                    if (locked) {
                        // 如果当前在锚点内，则取消锁定并恢复 normal
                        if (stuck) {
                            speed = SpeedLevel.NORMAL;
                            locked = false;
                            autoResetSpeed = true;
                        }
                        // 若未在锚点，恢复按下前的倍速
                        else {
                            // 不在锚点：恢复按下前的倍速并保持锁定
                            speed = previousSpeed;
                            locked = true;
                        }
                    }
                    // 未锁定：
                    else {
                        // 在锚点上时根据当前是否为 NORMAL决定是否锁定
                        if (stuck) {
                            // 若结束时速度为 NORMAL 则不锁定，否则锁定当前倍速
                            locked = speed != SpeedLevel.NORMAL;
                            // 锁定后不再自动复位
                            if (locked)
                                autoResetSpeed = false;
                        }
                        // 松开手离开锚点：松开立即复位
                        else {
                            // 不在锚点：直接 normal
                            speed = SpeedLevel.NORMAL;
                            locked = false;
                            if (autoResetSpeed)
                                autoResetSpeed = true;
                        }
                    }

                    // 通知监听器倍速已更新，并回调抬起与离开锚点
                    if (listener != null) {
                        // Sent on every long-press release in this order; onSlideExit follows even
                        // if the finger never entered the anchor.
                        listener.onSpeedChanged(speed);
                        listener.onRelease();
                        listener.onSlideExit();
                    }
                    // 清理标志
                    longPressActive = false;
                }
                // 重置通用标志位
                pressed = false;
                // Reset even without a long press, so the next drag starts outside the anchor.
                anchorEntered = false;
                break;
        }

        // 将其他触摸事件留给 gestureDetector（包含双击、滑屏等判定）
        return gestureDetector.onTouchEvent(event);
    }

    // 外部手势监听接口
    public interface SpeedListener {
        // 获取锚点视图
        View getAnchorView();

        // 长按开始时回调
        void onPressStart();

        // 当手指进入/离开锚点时的反馈method
        void onSlideEnter(SpeedLevel speed);

        void onSlideExit();

        // 当倍速改变时的回调
        void onSpeedChanged(SpeedLevel speed);

        // 当长按后抬手时触发的回调
        void onRelease();
    }

    /**
     * 倍速等级枚举
     * 提供倍速值与显示名称的映射
     */
    public enum SpeedLevel {
        NORMAL(1.0f, "正常"),
        SPEED_1_5(1.5f, "1.5x"),
        SPEED_2(2.0f, "2x"),
        SPEED_3(3.0f, "3x");

        private final float speed;
        private final String displayName;

        SpeedLevel(float speed, String displayName) {
            this.speed = speed;
            this.displayName = displayName;
        }

        public float getSpeed() {
            return speed;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * 获取所有可用的倍速
         */
        public static SpeedLevel[] all() {
            // A new array on each call, in ascending speed order, so callers may change it freely.
            return new SpeedLevel[] {
                    NORMAL, SPEED_1_5, SPEED_2, SPEED_3
            };
        }
    }

}
