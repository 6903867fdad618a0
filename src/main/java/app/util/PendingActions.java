/*
 * Keeps at most one deferred Action per ActionType until the condition it waits for is met.
 * runOrAdd runs the action at once when ready and otherwise parks it. A later runPending for that
 * type runs the parked action and drops it. getInstance lazily creates one shared instance, and
 * nothing here is synchronized.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class PendingActions {

    public static PendingActions instance;

    public enum ActionType {
        /**
         * 是否自动打开
         */
        trailerAutoOpen,
        /**
         * 注册推送
         */
        registerPush,
        /**
         * 加载首页
         */
        loadHomeFragment,
        /**
         * 检测更新
         */
        checkUpdataVersion,
        ;

        /**
         * Returns a new array on each call, listing the same four constants in the same order as
         * values().
         */
        public static ActionType[] allTypes() {
            return new ActionType[]{
                    trailerAutoOpen,
                    registerPush,
                    loadHomeFragment,
                    checkUpdataVersion,
            };
        }
    }

    public interface Action {
        public void execute();
    }

    public Map<ActionType, Action> pendingActions = new HashMap<>();

    public static PendingActions getInstance() {
        if (instance == null) {
            instance = new PendingActions();
        }
        // Rebuilds the map if the public field was set to null.
        if (instance.pendingActions == null) {
            instance.pendingActions = new HashMap<>();
        }
        return instance;
    }

    public PendingActions() {
    }


    public final void add(ActionType type, Action action) {
        // Adding a second action for the same type replaces the first one, which then never runs.
        pendingActions.put(type, action);
    }

    public void runPending(ActionType type) {
        Action action = pendingActions.get(type);
        if (action != null) {
            // The action runs before it is removed, so an exception from execute leaves it queued
            // and a later runPending tries it again.
            action.execute();
            pendingActions.remove(type);
        }
    }

    public void runOrAdd(boolean reqReady, ActionType type, Action action) {
        if (reqReady) {
            // When ready, the action runs at once, and any action already queued for this type
            // stays queued.
            action.execute();
        } else {
            add(type, action);
        }
    }

}
