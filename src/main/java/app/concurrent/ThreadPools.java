/*
 * Supplies one shared factory that builds a new thread pool sized from the processor count on each
 * create call, with no task queue, so every submitted task either reuses an idle thread or starts
 * another one.
 */
package app.concurrent;

import android.annotation.SuppressLint;

import common.Factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadPools {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    static {
        new AtomicBoolean(false);
    }

    /**
     * 创建核心线程数为CPU核数一半、空闲线程30秒回收的线程池
     */
    public static final Factory<ExecutorService> executorFactory = new Factory<ExecutorService>() {
        @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
        @Override
        public ExecutorService create(Object... paramVarArgs) {
            // Core size is half the processor count, truncated: 8 processors give 4 core threads
            // and 1 processor gives 0. The SynchronousQueue holds no tasks, so the maximum of
            // Integer.MAX_VALUE bounds thread creation, and threads above the core size exit after
            // 30 idle seconds.
            return new ThreadPoolExecutor((int) (cpuCount * 0.5),
                    Integer.MAX_VALUE,
                    30L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>());
        }
    };
}
