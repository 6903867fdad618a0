package app.gesture;

// 进度监听器接口
public interface ProgressListener {
    // 当进度更新时调用
    void onProgress(int progress);

    // 当操作成功完成时调用
    void onSuccess();
}
