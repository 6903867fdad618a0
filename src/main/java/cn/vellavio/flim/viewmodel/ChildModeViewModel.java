/*
 * Toggles a child-mode flag kept in AppPrefs behind a four-character password. The constructor
 * copies the stored flag into childModeEnabled. submitPassword reads that copy to choose its path:
 * turning the mode on saves the typed text as the new password, and turning it off requires the
 * typed text to equal the saved one. Each call that gets through flips the stored flag and
 * finishes the activity.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.base.BaseViewModel;
import app.config.FeatureFlags;
import app.databinding.ActivityChildModeBinding;
import app.util.MessageToast;
import app.util.AppPrefs;

import cn.vellavio.flim.activity.databinding.ChildModeActivity;

 public class ChildModeViewModel extends BaseViewModel<ChildModeActivity, Object> {
    /**
     * Holds the flag as read at construction; submitPassword picks between saving and checking the
     * password from this copy, not from AppPrefs.
     */
    public ObservableField<Boolean> childModeEnabled = new ObservableField<>();

    public ChildModeViewModel(@NonNull Application application) {
        super(application);
        boolean childMode = AppPrefs.isChildMode();
        childModeEnabled.set(childMode);
    }

    public void submitPassword() {
        Boolean enabled = childModeEnabled.get();
        String trim = ((ActivityChildModeBinding) activity.binding).editText.getText().toString();
        // Length is taken from the raw text, so input of 3 or 5 characters stops here with a
        // region-dependent message and nothing is stored.
        if (trim.length() != 4) {
            MessageToast.showMessage(FeatureFlags.isZhRegion() ? "密码长度不够4位" : "\u067e\u0627\u0631\u0648\u0644\u0646\u0649 4 \u062e\u0627\u0646\u06d5 \u0628\u0648\u0644\u06c7\u0634\u0649 \u0643\u06d0\u0631\u06d5\u0643");
            return;
        }
        if (enabled) {
            if (!AppPrefs.getChildModePassword().equals(trim)) {
                MessageToast.showMessage(FeatureFlags.isZhRegion() ? "密码错误" : "\u067e\u0627\u0631\u0648\u0644\u0646\u0649 \u062e\u0627\u062a\u0627 \u0642\u0627\u064a\u062a\u0627 \u0643\u0631\u06af\u06c8\u0632\u06c8\u06ad");
                return;
            }
        } else {
            AppPrefs.setChildModePassword(trim);
        }
        // Reached only after a matching password when the mode was on, or after saving a new one
        // when it was off, so the stored flag becomes the opposite of the copy.
        AppPrefs.setChildMode(!enabled);
        activity.finish();
    }
 }
