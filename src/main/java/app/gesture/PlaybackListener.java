package app.gesture;

// 回调接口
public interface PlaybackListener {
    // 当取消时调用
    default void onCancel() {
    }

    // 当发生事件时调用，事件参数包含在参数中
    void onEvent(Object... args);

    // 当出现错误时调用
    default void onError() {
    }

    // 当收到消息时调用，消息内容包含在message参数中
    default void onMessage(String message) {
    }
}
