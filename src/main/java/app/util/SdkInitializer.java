/*
 * Starts third-party SDKs at application start, based on the stored user agreement.
 * initThirdPartySdks runs crash reporting, analytics and screen casting only after agreement. It
 * then always runs the install-attribution setup, which chooses between pre-init and full init
 * using the same flag. readProcessName supplies the process name that limits crash uploads.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import com.fm.openinstall.OpenInstall;

public class SdkInitializer {

    public static void initOtherSdks(Application context) {

        // Without agreement only preInit runs; with agreement, debug logging is switched off
        // before init.
        if(!AppPrefs.getAgreement()){
            //保证在用户同意前不开启sdk
            OpenInstall.preInit(context);
        }else{
            OpenInstall.setDebug(false);
            OpenInstall.init(context);
        }
    }

    public static void initLelinkSdk(Application context) {
        LelinkSourceSDK.getInstance().bindSdk(context, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET", new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean ret) {
                // The bind result is only logged, so a failed bind has no other effect here.
                Logger2.log("leboyun 初始化：" + ret);
            }
        });
    }

    public static void initCrashReport(Application context) {
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are enabled when the process name equals the package name, or when the name
        // could not be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel(AppInfoUtil.getChannelName());
        strategy.setAppVersion(AppInfoUtil.getVersionName());
        strategy.setAppPackageName("cn.vellavio.flim");
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy); //初始化Bugly

        // 设置用户ID
        String token = TokenStore.getPrefString("id");
        // The stored id becomes the crash user ID only when it is non-empty.
        if(token != null && !token.equals("")){
            CrashReport.setUserId(token);
        }
    }

    /**
     * 初始化友盟
     */
    public static void initUmeng(Application context) {
        UMConfigure.setLogEnabled(true);

        if(!AppPrefs.getAgreement()){
            //保证在用户同意前不开启友盟接口
            AnalyticsHelper.preInitUmeng(context);
        }else{
            AnalyticsHelper.initUmeng(context);
        }

    }

    public static void onPageCreated(Context context, Activity activity) {
    }

    /**
     * 初始化第三方sdk
     */
    public static void initThirdPartySdks(Application context) {
        try {

            // All calls share one try, so an exception in an earlier SDK skips the later ones,
            // including initOtherSdks.
            if(AppPrefs.getAgreement() ){
                //只有用户同意之后才开启
                initCrashReport(context);
                initUmeng(context);
                initLelinkSdk(context);
            }
            initOtherSdks(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 读取当前进程名
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds NUL-separated arguments. String.trim counts NUL as
            // whitespace, so it strips the trailing NULs.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // The line may be null or empty. Null is also returned after any read error, and the
            // finally block closes the reader on both paths.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


}
