/*
 * Base AndroidViewModel that builds its model object by reflection from the subclass's second type
 * argument and keeps a reference to an attached Activity. attach stores the activity and, 100 ms
 * later through a Handler, calls the onAttached hook. onCleared drops the activity reference so
 * the view model does not keep a finished Activity alive.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import cn.vellavio.flim.application.App;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewModel<AC extends Activity, Model> extends AndroidViewModel {

    public AC activity;
    public Model model;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Run in the constructor, so model is already built before attach or onAttached.
        getModel();
    }

    public void attach(AC activity) {
        this.activity = activity;
        // new Handler() binds to the calling thread's Looper, so attach must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(this::dispatchAttached, 100);
    }

    /**
     * 当附加完毕并且初始化完毕时调用.
     * 你可以在这时添加 livedata 的 监听
     */
    public void onAttached() {
    }

    private void dispatchAttached() {
        onAttached();
    }

    public int getColor2(int color) {
        return App.getInstance().getResources().getColor(color);
    }

    @Override
    public void onCleared() {
        activity = null;
        super.onCleared();
    }

    @SuppressWarnings("unchecked")
    public Model getModel() {
        if (model == null) {
            Type type = getClass().getGenericSuperclass();
            Class<Model> modelClass = null;
            if (type instanceof ParameterizedType) {
                // Index 1 is Model in BaseViewModel<AC, Model>; this reads the direct superclass
                // only, so it works when the subclass extends BaseViewModel with concrete types
                // itself.
                modelClass = (Class<Model>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            try {
                // If no type was found, modelClass is null and the exception is caught and
                // printed, leaving model null; Model also needs an accessible no-arg constructor.
                model = modelClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

}
