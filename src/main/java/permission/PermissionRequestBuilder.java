/*
 * Builds and runs one runtime permission request for a FragmentActivity. Call with, onGranted and
 * onDenied first, and request last. Only permissions not yet held go any further. They meet a
 * non-cancelable rationale dialog: its OK button registers a one-off result launcher and starts
 * the system request, and its Cancel button reports them all as denied without asking the system.
 * A callback that was never set is simply skipped.
 */
package permission;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions. Permissions already held go straight to onGranted; otherwise a
 * rationale (title and message) is shown first, then the system request is made, and onDenied
 * gets the permissions that were refused.
 */
public class PermissionRequestBuilder {
    public interface DeniedCallback {
        void onDenied(List<String> deniedPermissions);
    }

    /**
     * Shared by every builder, so each launcher gets a distinct registry key, first
     * permission_request_0 and then permission_request_1, and two requests in flight never share
     * one.
     */
    private static int requestCount;

    private FragmentActivity activity;
    private Runnable grantedCallback;
    private DeniedCallback deniedCallback;

    public PermissionRequestBuilder with(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionRequestBuilder onGranted(Runnable callback) {
        this.grantedCallback = callback;
        return this;
    }

    public PermissionRequestBuilder onDenied(DeniedCallback callback) {
        this.deniedCallback = callback;
        return this;
    }

    public void request(String permission, String title, String message) {
        request(new String[]{permission}, new String[]{title}, new String[]{message});
    }

    /**
     * Precondition: with has been called, since activity is read at once. An empty permissions
     * array leaves missing empty and goes straight to onGranted.
     */
    public void request(String[] permissions, String[] titles, String[] messages) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Example: asking for CAMERA and RECORD_AUDIO while CAMERA is already granted leaves only
        // RECORD_AUDIO in missing, so only it goes to the system and can appear in onDenied.
        if (missing.isEmpty()) {
            granted();
            return;
        }
        // Only the first title and message are shown, however many permissions there are; empty
        // arrays give a dialog with neither. Being non-cancelable, the dialog can only close
        // through one of its buttons.
        new AlertDialog.Builder(activity)
                .setTitle(titles.length > 0 ? titles[0] : null)
                .setMessage(messages.length > 0 ? messages[0] : null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> launch(missing))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> denied(missing))
                .setCancelable(false)
                .show();
    }

    private void launch(List<String> missing) {
        // A one-element array lets the result lambda reach the launcher, which is only assigned
        // once register returns.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(
                "permission_request_" + (requestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> denied = new ArrayList<>();
                    for (String permission : missing) {
                        // A permission absent from the result map counts as denied, so an empty
                        // result reports every missing permission to onDenied.
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                        }
                    }
                    if (denied.isEmpty()) {
                        granted();
                    } else {
                        denied(denied);
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    private void granted() {
        if (grantedCallback != null) {
            grantedCallback.run();
        }
    }

    private void denied(List<String> denied) {
        if (deniedCallback != null) {
            deniedCallback.onDenied(denied);
        }
    }
}
