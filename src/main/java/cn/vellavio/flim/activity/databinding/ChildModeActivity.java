/*
 * Hosts the child-mode settings screen bound to its view model, and supplies a static check that
 * other screens call to keep the app on the side that matches the stored child-mode setting.
 */
package cn.vellavio.flim.activity.databinding;

import android.app.Activity;
import android.content.Intent;

import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.ChildModeViewModel;

import app.util.AppPrefs;

import app.databinding.ActivityChildModeBinding;

public class ChildModeActivity extends BaseActivity2<ChildModeViewModel,ActivityChildModeBinding> {

    @Override
    public ActivityChildModeBinding inflateBinding() {
        return ActivityChildModeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        binding.setViewModel(viewModel);
        hideStateLayout();
    }

    /**
     * Returns true when it has finished the given activity. With child mode on, every screen
     * except the two child-mode screens and VideoShowActivity is closed, and MainActivity is
     * replaced by ChildModeHomeActivity. With child mode off, ChildModeHomeActivity is replaced by
     * MainActivity.
     */
    public static boolean redirectIfChildMode(Activity activity) {
        // VideoShowActivity 不应该在儿童模式中被重定向
        if (activity instanceof VideoShowActivity) {
            return false;
        }
        
        boolean childMode = AppPrefs.isChildMode();
        if(childMode && !(activity instanceof ChildModeActivity)
                && !(activity instanceof ChildModeHomeActivity)) {
            if (activity instanceof MainActivity) {
                Intent intent = new Intent(activity, ChildModeHomeActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
            return true;
        }
        if(!childMode && activity instanceof ChildModeHomeActivity) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        return false;
    }
}
