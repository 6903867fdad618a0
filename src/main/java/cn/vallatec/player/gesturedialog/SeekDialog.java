/*
 * Turns a horizontal drag into a clamped seek target and shows it with a forward or rewind icon
 * and the formatted time. The constructor sets the start position before the first icon update.
 */
package cn.vallatec.player.gesturedialog;

import android.app.Activity;

import cn.vallatec.player.R;
import cn.vallatec.player.utils.TimeFormater;

public class SeekDialog extends BaseGestureDialog {

    public int mInitPosition = 0;

    public int mFinalPosition = 0;

    public SeekDialog(Activity context, int currentPosition) {
        super(context);
        mInitPosition = currentPosition;
        updatePosition(currentPosition);
    }

    /**
     * 获取当前seek的时间
     */
    public int getFinalPosition() {
        return mFinalPosition;
    }

    /**
     * 根据手势seek时间
     * @param moveX
     */
    public int getTargetPosition(long totalDuration, long currentDuration,long moveX){
        // Whole hours and leftover minutes of the millisecond total. For example, 45 min divides
        // the drag by 5, 20 min by 3, 5 min by 2, and 3 min or less leaves it unchanged.
        int i = (int) (totalDuration/1000/60/60);
        int mDuration =(int) (totalDuration/1000/60%60);
        if (i >= 1) {
            moveX = moveX / 10;
        } else if (mDuration > 30) {
            moveX = moveX / 5;
        } else if (mDuration > 10) {
            moveX = moveX / 3;
        } else if (mDuration > 3) {
            moveX = moveX / 2;
        }
        // The result is clamped to 0 through totalDuration, so a drag past either end stops there.
        long targetSeek = currentDuration + moveX;
        if (targetSeek < 0) {
            targetSeek = 0;
        }

        if (targetSeek > totalDuration) {
            targetSeek = totalDuration;
        }
        mFinalPosition = (int) targetSeek;
        return mFinalPosition;
    }

    /**
     * 根据手势改变当前seek图片
     * @param position
     */
    public void updatePosition(int position) {
        // The comparison is against the start position, so the first update from the constructor
        // shows the forward icon.
        if (position >= mInitPosition) {
            // 手势位置不小于初始位置，显示快进图标
            mImageView.setImageResource(R.mipmap.alivc_seek_forward);
        } else {
            // 手势位置小于初始位置，显示快退图标
            mImageView.setImageResource(R.mipmap.alivc_seek_rewind);
        }
        String time = TimeFormater.formatMs(position);
        mTextView.setText(time);
    }
}
