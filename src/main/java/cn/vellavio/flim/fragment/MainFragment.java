/*
 * Hosts three tab pages (home, free video, user) in one container and switches between them from a
 * bottom RadioGroup. It keeps a static reference to the latest instance so other code can reach
 * the home page and the collection player view in this layout. At setup it either shows the
 * privacy agreement dialog after a delay or, if the user already agreed, handles OpenInstall
 * install data that may open a video screen. Accepting the agreement saves it, starts third-party
 * SDKs and then runs the same install handling; rejecting it finishes the activity.
 */
package cn.vellavio.flim.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.dialog.AgreementDialog;
import cn.vellavio.flim.widget.UiRadioBtn;

import app.base.BaseFragment;

import app.util.AppExecutors;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.SdkInitializer;
import app.util.AppPrefs;
import app.util.VideoActivityResolver;

import app.config.AppConfig;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

import tracker.StatTracker;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;

public class MainFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.radioGrp)  private  RadioGroup radioGroup;
    @ViewInject(R.id.homeRadio)  private UiRadioBtn homeRadio;
    @ViewInject(R.id.videoRadio)  private UiRadioBtn videoRadio;
    @ViewInject(R.id.meRadio)  private UiRadioBtn meRadio;
    @ViewInject(R.id.aliCollectionPlayer) private   AliCollectionPlayerView playerView;
    /**
     * Assigned in onInitView, so getInstance returns null until a MainFragment has built its view.
     */
    private static MainFragment instance;
   private  StatTracker statTracker;
     /**
      * These indices are the slots in pages and the order passed to loadMultipleRootFragment, so
      * index 0 is the page shown first.
      */
     private  final int TAB_HOME = 0;
     private final int TAB_VIDEO = 1;
     private  final int TAB_ME = 2;
    private SupportFragment[] pages = new SupportFragment[3];
    public static MainFragment getInstance() {
        return instance;
    }
  /**
   * Calls prepare on the player before handing it out, for callers that are about to play.
   */
  public AliCollectionPlayerView preparePlayerView (){
      playerView.prepare();
      return  playerView;
  }
   /**
    * The cast holds because onInitView fills slot 0 with a HomeInlandFragment in both of its
    * branches.
    */
   public HomeInlandFragment getHomeFragment(){
        return (HomeInlandFragment) pages[0];
   }
   public   AliCollectionPlayerView getCollectionPlayer(){
        return playerView;
   }
   private void clearTabSelection() {
        homeRadio.setSelected(false);
        videoRadio.setSelected(false);
        meRadio.setSelected(false);
    }
    /**
     * Besides returning the layout, this configures ImmersionBar keyboard handling and dark
     * status-bar text for both the fragment and its activity.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public int getLayoutId() {
        ImmersionBar.with(this).keyboardEnable(true).init();
        ImmersionBar.with(_mActivity).statusBarDarkFont(true,0.2f).init();
          return R.layout.fragment_parent_inland;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        getActivity().setTheme(R.style.startAppThemeNoBg);
        instance = this;
        homeRadio.setTopDrawableBounds(0,0, DensityUtil.dip2px(28),DensityUtil.dip2px(28));
        videoRadio.setTopDrawableBounds(0,0,DensityUtil.dip2px(28),DensityUtil.dip2px(28));
        meRadio.setTopDrawableBounds(0,0,DensityUtil.dip2px(28),DensityUtil.dip2px(28));
        // The dialog and the install handling are exclusive here; after agreement,
        // onPrivacyAgreedRetry runs the install handling instead.
        if (!AppPrefs.getAgreement()) {
           showPrivacyDialog();
        } else {
            handleOpenInstall();
        }
        // SDK page setup runs on a background executor, and only while AppConfig.isServiceRunning
        // is set.
        if (AppConfig.isServiceRunning) {
            AppExecutors.background().execute(this::initSdk);
        }
        // Finding an existing home child means the pages were restored, so the restored instances
        // are reused instead of adding duplicates. Otherwise all three pages are created and
        // loaded with the home page (index 0) shown.
        SupportFragment homeFragment  = findChildFragment(HomeInlandFragment.class);
        if(homeFragment == null){
            pages[TAB_HOME] = new HomeInlandFragment();
            pages[TAB_VIDEO] = new FreeFragment();
            pages[TAB_ME] = new UserFragment();
            loadMultipleRootFragment(R.id.container,0,
                    pages[TAB_HOME],pages[TAB_VIDEO],pages[TAB_ME]);
        }else {
            pages[TAB_HOME] = homeFragment;
            pages[TAB_VIDEO] = findChildFragment(FreeFragment.class);
            pages[TAB_ME] = findChildFragment(UserFragment.class);
        }
        statTracker = new StatTracker(_mActivity);
        radioGroup.setOnCheckedChangeListener(this);
        // With a delay of 0, hideState runs on a later main-thread message instead of inside
        // onInitView.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideState();
            }
        },0);

    }

    /**
     * Does nothing, and the base retry is not called.
     */
    @Override
    public void onRetry() {

    }

    /**
     * Mirrors the tab bar frame and the radio group together so the tab order follows the locale.
     */
    @Override
    public void updateRtl() {
        super.updateRtl();
        if (rtl){
            getView().findViewById(R.id.radioGrpFrame).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            radioGroup.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
      }else {
            getView().findViewById(R.id.radioGrpFrame).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            radioGroup.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }

    /**
     * Reads the group's checked id rather than the passed id. Each case clears all three selected
     * states before selecting one button, so only one tab looks selected. The tab is reported to
     * StatTracker and showHideFragment shows its page. An unknown id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
         switch (radioGroup.getCheckedRadioButtonId()){
             case R.id.videoRadio:
                 clearTabSelection();
                 statTracker.onTabSelected(TAB_VIDEO);
                 videoRadio.setSelected(true);
                 showHideFragment(pages[TAB_VIDEO]);
                 break;
             case R.id.meRadio:
                 clearTabSelection();
                 statTracker.onTabSelected(TAB_ME);
                 meRadio.setSelected(true);
                 showHideFragment(pages[TAB_ME]);
                 break;
             case R.id.homeRadio:
                 clearTabSelection();
                 statTracker.onTabSelected(TAB_HOME);
                 homeRadio.setSelected(true);
                 showHideFragment(pages[TAB_HOME]);
                 break;

         }
    }
     /**
      * The agreement flag is saved before the SDKs start, so later launches skip the dialog. The
      * install handling is posted 100 ms later.
      */
     private void onAgreementAccepted(AgreementDialog dialog, View view) {
        AppPrefs.setAgreement(true);
        dialog.dismiss();
        SdkInitializer.initThirdPartySdks(App.getInstance());
        Handler handler = new Handler();
        handler.postDelayed(this::onPrivacyAgreedRetry,100);
      }

     private void onAgreementRejected(AgreementDialog dialog, View view) {
        dialog.dismiss();
        _mActivity.finish();
    }
    private void initSdk() {
         SdkInitializer.onPageCreated(App.appContext, _mActivity);
    }
    private void onPrivacyAgreedRetry(){
        handleOpenInstall();
    }
    /**
     * Both buttons are wired before the dialog is shown; the dialog appears 1000 ms after this
     * call.
     */
    private void showPrivacyDialog() {
        AgreementDialog dialog = new AgreementDialog(_mActivity);
        dialog.submitButton.setOnClickListener(view -> onAgreementAccepted(dialog, view));
        dialog.cancelButton.setOnClickListener(view -> onAgreementRejected(dialog, view));
        Handler handler = new Handler();
        handler.postDelayed(dialog::show,1000);
    }
    /**
     * Destroys the player view; any exception is printed and swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            playerView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
   }
    /**
     * Runs only on first open. The first-open flag is cleared right after the request is issued,
     * not inside the callback, so later calls make no new request even if no reply arrived.
     */
    private void handleOpenInstall() {
        if (AppPrefs.isFirstOpen()) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData data) {
                    data.getChannel();
                    String bindData = data.getData();
                    if (!data.isEmpty()) {
                        Logger2.log("OpenInstall ------>  "  + data.toString());
                    }
                    if( bindData!=null){
                        try {
                            // The bind data must give "id" and "type", plus a numeric "partNum"
                            // string when type is "tv". For example
                            // {"id":"12","type":"tv","partNum":"3"} opens the activity for "tv"
                            // with id "12", action "tv" and num 3. A parse failure is logged and
                            // the screen is not opened.
                            String id = (String) JsonUtil.getJsonValue(bindData, "id");
                            String type = (String) JsonUtil.getJsonValue(bindData, "type");
                            Integer num = null;
                            if ("tv".equals(type)) {
                                String numStr = (String) JsonUtil.getJsonValue(bindData, "partNum");
                                num = Integer.parseInt(numStr);
                            }
                            Logger2.log("OpenInstall ------>  id:"+id+" type:"+type+" partNum:"+num);
                            if(id!=null && type!=null){
                                 Class<?> cls = VideoActivityResolver.getActivityClass(type);
                                 Intent intent= new Intent(_mActivity,cls);
                                 intent.putExtra("id",id);
                                 intent.putExtra("action",type);
                                 if(num!=null) intent.putExtra("num",num);
                                 startActivityFromFragment(intent);
                            }
                        }catch (Exception e){
                            Logger2.log("OpenInstall ------>  error");
                            e.printStackTrace();
                        }
                    }
                }
            });
            AppPrefs.setFirstOpen(false);
        }
    }
}
