package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志拦截处理类
 */
public interface LogSink {
    /**
     * @param message 内容
     * @param throwable 错误
     */
    void log(@NonNull String message, @Nullable Throwable throwable);
}
