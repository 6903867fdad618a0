/*
 * Bottom-anchored dialog for writing a video comment or a reply and, when the server allows it,
 * giving a one-to-five star rating. Each time it is shown it asks the server whether rating is
 * open and shows or hides the rating area to match. Sending posts the text, clears the editor,
 * hides the keyboard and dismisses at once, without waiting for the reply. Every dismissal hands
 * the editor text to the PlaybackListener. When rating is open, the score is posted 100 ms after a
 * send.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellavio.flim.R;

import app.base.BaseDialog;
import app.gesture.PlaybackListener;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CommentDialog extends BaseDialog {

    @ViewInject(R.id.star_1)
    public ImageView star1;
    @ViewInject(R.id.star_2)
    public ImageView star2;
    @ViewInject(R.id.star_3)
    public ImageView star3;
    @ViewInject(R.id.star_4)
    public ImageView star4;
    @ViewInject(R.id.star_5)
    public ImageView star5;

    @ViewInject(R.id.stars)
    public LinearLayout starsLayout;

    @ViewInject(R.id.content)
    public EditText contentEdit;

    @ViewInject(R.id.contentLength)
    public TextView contentLengthText;
    @ViewInject(R.id.checkEditText)
    public LinearLayout checkEditLayout;
    @ViewInject(R.id.sendTex)
    public TextView sendText;
    /**
     * -1 marks a new top-level comment sent with video_id and episode_id; any other value makes
     * sendComment post to the reply endpoint with only comment_id.
     */
    public long replyCommentId = -1;
    public String videoId;
    public int episodeId;
    public String initialText;
    public String hintText = "";
    public List<ImageView> starViews;
    public PlaybackListener commentListener;
    public Map<String, String> starMap;
    /**
     * Set by loadRatingStatus and read only after a send, to decide whether submitScore runs.
     */
    public boolean canRate = false;
    /**
     * Holds stars times two, so it ranges from 2 to 10; the default of 10 matches the five-star
     * label that onInit shows first.
     */
    public int score = 10;

    public CommentDialog(Context context, String videoId, int episode_id, String initialText, PlaybackListener listener) {
        super(context);
        Logger2.log("---------->>>> " + videoId + "    " + episode_id);
        this.videoId = videoId;
        this.episodeId = episode_id;
        this.initialText = initialText;
        this.commentListener = listener;
        setHintText(context.getResources().getString(R.string.write_comment));
    }

    /**
     * Runs from the dismiss listener, so the listener gets whatever text is left at dismissal;
     * after a send this is an empty string because sendComment clears the editor before
     * dismissing.
     */
    private void sendTextToListener(DialogInterface dialog) {
        commentListener.onEvent(contentEdit.getText().toString());
    }

    /**
     * The field is made focusable and focused first, because showSoftInput only opens the keyboard
     * for a view that has focus.
     */
    private void showKeyboard(View v) {
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(contentEdit, 0);
    }

    @Event({
            R.id.send_comment
    })
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_comment) {
            sendComment();
        }
    }

    private void submitPendingRating() {
        submitScore();
    }

    @Override
    public void onDelayedInit() {
        contentEdit.setText(initialText);
    }

    @Override
    public void onInit() {
        super.onInit();
        // An outside tap closes the dialog, which also fires the dismiss listener below.
        setCanceledOnTouchOutside(true);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
        LocaleUtil.getInstance().applyFont(sendText);
        starViews = new ArrayList<>();
        // In Chinese locale this fixed hint replaces the one set from the constructor.
        if (LocaleUtil.isChinese()) {
            contentEdit.setHint("请输入评价...");
        }
        // Covers every way the dialog closes: a send, an outside tap or a back press.
        setOnDismissListener(dialog -> {
            sendTextToListener(dialog);
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            public int editStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers where the edit began so the cursor can go back there after truncation.
                editStart = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 30 characters at position 480 of a 480-character text gives
                // 510; it is cut to 500 and the cursor is put at 480. The watcher is removed
                // around setText so the new text does not run afterTextChanged again.
                if (contentEdit.getText().length() >= 500) {
                    String newStr = s.toString().substring(0, 500);
                    contentEdit.removeTextChangedListener(this);
                    contentEdit.setText(newStr);
                    contentEdit.addTextChangedListener(this);
                    contentEdit.setSelection(editStart);
                }
                // Shown as a count over the limit, e.g. "137/500".
                String text = contentEdit.getText().length() + "/500";
                contentLengthText.setText(text);
            }
        });

        checkEditLayout.setOnClickListener(this::showKeyboard);


        // Order matters: list index i stands for star i+1, which selectStar relies on when
        // tinting.
        starViews = new ArrayList<>();
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);

        // Keys are star counts as strings "1" to "5", mapped to localized labels.
        starMap = new HashMap<>();
        starMap.put(String.valueOf(5), LocaleUtil.isChinese() ? "推荐" : "بەك سازكەن");
        starMap.put(String.valueOf(4), LocaleUtil.isChinese() ? "好看" : "سازكەن");
        starMap.put(String.valueOf(3), LocaleUtil.isChinese() ? "还行" : "بولىدىكەن");
        starMap.put(String.valueOf(2), LocaleUtil.isChinese() ? "较差" : "ئەھ...");
        starMap.put(String.valueOf(1), LocaleUtil.isChinese() ? "很差" : "تايىنى يوق");

        TextView scoreTextView = findViewById(R.id.scoreTextView);
        scoreTextView.setText(LocaleUtil.isChinese() ? "推荐" : "بەك سازكەن");

        starsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The width is split into five equal integer bands. Example: a width of 500 gives
                // bands of 100, so x = 250 selects 3 stars; with a width of 503, a touch at x ≥
                // 500 hits no band and changes nothing.
                int stars = starsLayout.getWidth() / 5;
                float x = event.getX();

                if (x < stars) {
                    selectStar(1);
                } else if (x < 2 * stars) {
                    selectStar(2);
                } else if (x < 3 * stars) {
                    selectStar(3);
                } else if (x < 4 * stars) {
                    selectStar(4);
                } else if (x < 5 * stars) {
                    selectStar(5);
                }
                // Consuming every event, moves included, lets a drag update the selection as the
                // finger slides.
                return true;
            }
        });
    }

    /**
     * Does nothing when the star count is already selected. Otherwise it sets the label and score
     * and tints the first index stars yellow. Example: index 3 gives score 6, stars one to three
     * yellow and four to five gray.
     */
    public void selectStar(int index) {
        if (score == index * 2) {
            return;
        }
        String str = starMap.get(String.valueOf(index));
        TextView starTextView = findViewById(R.id.scoreTextView);
        starTextView.setText(str == null ? "" : str);
        Logger2.log("CommentDialog   star   " + index + "    " + str);
        score = index * 2;
        for (int i = 0; i < starViews.size(); i++) {

            if (i < index) {
                starViews.get(i).setImageResource(R.mipmap.ic_star_yellow);
            } else {
                starViews.get(i).setImageResource(R.mipmap.ic_star_gray);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // The rating check runs again on every show, so canRate follows the server each time.
        loadRatingStatus();
    }

    public final void loadRatingStatus() {
        ApiClient.getInstance().getSimple("/api/v4/video/rating/check?video_id=" + videoId, new StringCallback() {

            @Override
            public void onError(int status, String exception) {
                RequestLogger.logHttpError(this, status, exception);
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(Throwable ex) {
                RequestLogger.logException(this, ex);
            }

            @Override
            public void onNotFound(String message) {
                RequestLogger.logInfo(this, message);
            }

            @Override
            public void onSuccess(String result) {
                Logger2.log("mAliyunVodPlayerView--" + result);
                // The rating area is shown only when the server's "result" is false, since canRate
                // is its negation.
                boolean isCanRate = (boolean) JsonUtil.getJsonValue(result, "result");
                canRate = !isCanRate;
                findViewById(R.id.markVideoView).setVisibility(canRate ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Posts the video id and the current 2–10 score; the response is only logged.
     */
    public void submitScore() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("score", score);
        StringCallback callback = new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int status, String exception) {
                RequestLogger.logHttpError(this, status, exception);
            }

            @Override
            public void onError(Throwable ex) {
                RequestLogger.logException(this, ex);
            }

            @Override
            public void onNotFound(String message) {
                RequestLogger.logInfo(this, message);
            }

            @Override
            public void onSuccess(String result) {
            }
        };
        ApiClient.getInstance().postForm("/api/v4/video/rating", params, callback);
    }

    /**
     * 发送评论内容
     */
    public final void sendComment() {
        String content = contentEdit.getText().toString();
        // An empty text only shows a toast; nothing is sent and the dialog stays open.
        if (content.length() == 0) {
            String msg = LocaleUtil.isChinese() ? "内容不能为空" : "مەزمۇن قۇرۇق";
            MessageToast.showMessage(msg);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("content", content);
            // A new comment carries the video and episode ids; a reply carries only the parent
            // comment id.
            if (replyCommentId == -1) {
                params.put("video_id", videoId);

                params.put("episode_id", episodeId);
            } else
                params.put("comment_id", replyCommentId);
            String url = replyCommentId == -1 ? "/api/v4/video/comments" : "/api/v4/video/comment/reply";
            ApiClient.getInstance().postForm(url, params, new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    Object msg = JsonUtil.getJsonValue(result, "message");
                    MessageToast.showMessage(msg.toString());
                }

                @Override
                public void onStart() {
                    RequestLogger.logStart(this);
                }

                @Override
                public void onError(int status, String exception) {
                    // Only status 422 is handled: the first message in the "content" array under
                    // "data" is shown as a toast. Other statuses are ignored.
                    if (status == 422) {
                        try {
                            JSONObject jsonObject = (JSONObject) JsonUtil.getJsonValue(exception, "data");
                            JSONArray jsonArray = jsonObject.getJSONArray("content");
                            List<String> list = JsonUtil.parseList(jsonArray.toString(), String.class);
                            String msg = list.get(0);
                            MessageToast.showMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }


                @Override
                public void onError(Throwable ex) {
                    RequestLogger.logException(this, ex);
                }

                @Override
                public void onNotFound(String message) {
                    RequestLogger.logInfo(this, message);
                }

            });

            // These steps run right after the request is queued, so any success or error toast
            // appears after the dialog has closed.
            contentEdit.setText("");
            hideKeyboard(getContext(), contentEdit);
            dismiss();

            if (canRate){
                // The delay posts the rating after the comment request. The Handler uses the
                // current thread's looper, which is the UI thread when the send button triggers
                // this.
                new Handler().postDelayed(this::submitPendingRating, 100);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the keyboard open together with the dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside tap hides the keyboard before the default handling, which cancels the dialog.
        if (isShowing() && isDismissTouch(getContext(), event)) {
            hideKeyboard(getContext(), contentEdit);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Coordinates are relative to the window. A touch counts as outside only when it goes past the
     * decor view's bounds by more than the touch slop. Example: width 1080 and slop 16 make x =
     * 1090 inside and x = 1100 outside.
     */
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public boolean isDismissTouch(Context context, MotionEvent event) {
        // Only the initial press counts, and only once the window has a decor view.
        return event.getAction() == MotionEvent.ACTION_DOWN
                && isTouchOutside(context, event)
                && getWindow().peekDecorView() != null;
    }

    public static void hideKeyboard(Context context, EditText contentEdit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the editor's window token, and only when the input method is
        // active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        }
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        contentEdit.setHint(hintText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_dialog;
    }
}
