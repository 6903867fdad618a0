/*
 * Collects a report and posts it as a multipart upload: one category picked from a server-loaded
 * checkbox grid, free text, a phone number and up to six compressed images. initViews reads the
 * target kind and id from the intent, wipes the compressed-image cache and seeds the image grid
 * with a "0" placeholder entry. Picked images arrive in onActivityResult, are compressed on a
 * worker thread into the cache directory and are inserted ahead of the placeholder on the UI
 * thread. submitReport validates the form, skips the placeholder when building file parts and
 * picks the endpoint from the action extra. The cache is wiped again in onDestroy.
 */
package cn.vellavio.flim.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.CategoriesBean;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.vellavio.flim.utils.BitmapUtil;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import cn.vellavio.flim.utils.PermissionUtils;
import cn.vellavio.flim.utils.PickerImageEngine;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

import app.adapter.ReportCheckAdapter;
import app.adapter.ReportImageAdapter;

import app.network2.StringCallback;

public class ReportActivity extends BaseActivity {

    @ViewInject(R.id.check_recyclerView)
    public RecyclerView checkRecyclerView;

    public ReportCheckAdapter checkAdapter;

    @ViewInject(R.id.image_recyclerView)
    public RecyclerView imageRecyclerView;

    public ReportImageAdapter imageAdapter;

    @ViewInject(R.id.content)
    public EditText contentEdit;

    @ViewInject(R.id.phoneNumber)
    public EditText phoneEdit;

    @ViewInject(R.id.contactTexLinear)
    public LinearLayout contactLayout;


    /**
     * Chooses the report endpoint in submitReport: "tv", "mv", or anything else including null.
     */
    public String action;
    /**
     * Defaults to 0 when the intent has no "id" extra.
     */
    public int reportId;
    public long lastSubmitTime = 0;


    @Event(value = {R.id.submitLyt})
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submitLyt){
            submitReport();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void loadData() {
        apiClient.get("report/category", new StringCallback() {


            @Override
            public void onSuccess(String responseString) {
                // Only code 200 fills the category grid; any other code is just logged. onError
                // and onNotFound do nothing, so the grid keeps its initial empty list.
                int code = (int)JsonUtil.getJsonValue(responseString, "code");
                if (code == 200){
                    String data = ((JSONArray) JsonUtil.getJsonValue(responseString, "data")).toString();
                    List<CategoriesBean> dataList =
                            JsonUtil.parseList(data, CategoriesBean.class);
                    checkAdapter.setList(dataList);
                }
                Logger2.log(responseString);
            }


            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNotFound(String msg) {
            }
        });
    }


    public final void submitReport() {
        // Prevent multiple submissions within 2 seconds
        if ((System.currentTimeMillis() - lastSubmitTime) < 2000) {
            // A rejected tap also resets the timestamp, so steady tapping keeps extending the
            // block. Taps at 0 s, 1.5 s and 3 s: the first submits, the second is rejected and
            // moves the mark to 1.5 s, and the third is 1.5 s later and is rejected too.
            lastSubmitTime = System.currentTimeMillis();
            return;
        }
        // The timestamp is set before validation, so a tap that fails validation also blocks the
        // next 2 seconds.
        lastSubmitTime = System.currentTimeMillis();


        int category_id = 0;
        // The first checked item wins; category_id stays 0 when nothing is checked, and 0 counts
        // as no selection.
        for (int index = 0; index < checkAdapter.getItems().size(); index++) {
            if (checkAdapter.getItems().get(index).checkBox.isChecked()) {
                category_id = checkAdapter.getItems().get(index).category.id;
                break;
            }
        }
        String content = contentEdit.getText().toString();
        String mobile = phoneEdit.getText().toString();
        // Checks run in the order category, content, mobile, and only the first failing check
        // shows a message.
        if ( category_id == 0 ) {
            MessageToast.showMessage(LocaleUtil.isChinese() ? "请选择一项" : "بىر تۈرنى تالالاڭ");
            return;
        }
        if ( content.length() == 0 ) {
            MessageToast.showMessage(LocaleUtil.isChinese()?"举报内容不能为空":"پاش قىلىش مەزمۇنىنى كىرگۈزۈڭ");
            return;
        }
        if ( mobile.length() == 0 ) {
            MessageToast.showMessage(LocaleUtil.isChinese()? "手机号不能为空":"يانفون نومۇرىڭىزنى كىرگۈزۈڭ");
            return;
        }

        List<MultipartBody.Part> parts = new ArrayList<>();

        int fileNum = 0;
        // The "0" placeholder is skipped, and fileNum counts only real files, so the indices have
        // no gaps: data [c, b, a, "0"] gives images[0], images[1] and images[2]. Each file is sent
        // as image/png under a random UUID filename.
        if (imageAdapter.getData().size() > 0) {
            for (String fileName : (List<String>) imageAdapter.getData()) {
                if (fileName.equals("0") )
                    continue;
                final File file = new File(fileName);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                parts.add(MultipartBody.Part.createFormData("images["+ fileNum +"]",UUID.randomUUID().toString(), fileBody));
                fileNum++;
            }
        }
        parts.add(MultipartBody.Part.createFormData("category_id", "" + category_id ));
        parts.add(MultipartBody.Part.createFormData("content", content ));
        parts.add(MultipartBody.Part.createFormData("mobile", mobile ));

        String path;
        // "tv" posts to episode and "mv" to mv; a null or any other action falls through to movie.
        if("tv".equals(action)){
            path="episode";
        }else if ("mv".equals(action)){
            path="mv";
        }else {
            path="movie";
        }
        // Every callback below hides the loading dialog; only success shows a toast.
        showLoadingDialog();
        apiClient.uploadParts("report/" + path + "/" + reportId, parts, new StringCallback() {


            @Override
            public void onSuccess(String responseString) {
                Logger2.log("-" + responseString );
                MessageToast.showMessage(LocaleUtil.isChinese() ? "发送成功" : "مۇۋەپپەقىيەتلىك ئەۋەتىلدى");
                hideLoadingDialog();

            }


            @Override
            public void onError(Throwable t) {
                hideLoadingDialog();
                Logger2.log("---" + t.toString() );
            }

            @Override
            public void onNotFound(String msg) {
                hideLoadingDialog();
                Logger2.log("---" + msg );
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        toolbar.titleTv.setTag("skin:complaints:text");
        LocaleUtil.getInstance().apply(toolbar.titleTv);
        hideStateLayout();
        initRecyclerViews();
        // Request code 1 is answered in onRequestPermissionsResult.
        if (!PermissionUtils.getCheck(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.getRequest(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, 1);
        }

        action=getIntent().getStringExtra("action");
        reportId=getIntent().getIntExtra("id",0);

        // Removes compressed files left in the cache by an earlier session before new picks are
        // added.
        clearImageCache();

        // The "0" entry stays last because addImage inserts at index 0; submitReport skips it when
        // uploading.
        List<String> placeholders = new ArrayList<>();
        placeholders.add( "0");
        imageAdapter.setList(placeholders);
    }

    /* ================================ Check Adapter ================================ */

    public final void initRecyclerViews() {

        Logger2.log("----checkBoxRecyclerView" + checkRecyclerView.getId() );

        // Two-column category grid, which loadData fills when its response arrives; the image grid
        // below uses three columns.
        checkAdapter = new ReportCheckAdapter(new ArrayList<>());
        checkRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        checkRecyclerView.setAdapter(checkAdapter);

        loadData();

        imageAdapter = new ReportImageAdapter(new ArrayList<>(), this);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.setAdapter(imageAdapter);

    }



    /* ================================ Image Adapter ================================ */

    public List<String> selectedImagePaths = new ArrayList<>();

    /**
     * When permission is missing, this only requests it and does not open the gallery, so the user
     * must tap again. The limit is 6 minus the current count, so with 4 images at most 2 more can
     * be picked. Request code 188 is matched in onActivityResult.
     */
    public void openImagePicker() {
        if (!PermissionUtils.getCheck(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.getRequest(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, 1);
        }else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(PickerImageEngine.INSTANCE)
                    .maxSelectNum(6- imageAdapter.getCount())
                    .isCamera(false)
                    .forResult(188);
        }
    }

    /**
     * Runs on the worker thread started in onActivityResult. Each pick is decoded as a thumbnail
     * and compressed into the cache directory under a UUID name, and adapter changes are posted
     * with runOnUiThread.
     */
    private void compressImages(List<LocalMedia> medias) {
        List<String> compressedPaths = new ArrayList<>();
        for ( LocalMedia localMedia:medias ) {
            try {
                Bitmap bitmap = BitmapUtil.decodeThumbBitmapForFile(localMedia.getPath());
                String compressedImagePath = BitmapUtil.compressBitmap(bitmap, 500L, getBaseContext().getCacheDir() + "/report_compress_image_cache" , UUID.randomUUID().toString());
                // If compression returns null or throws, that image is dropped and the adapter
                // count is lowered by one.
                if ( compressedImagePath == null ) {
                    imageAdapter.setCount(imageAdapter.getCount() - 1 );
                    continue;
                }
                compressedPaths.add(compressedImagePath);
                selectedImagePaths.add(compressedImagePath);
                addImageOnUi(compressedImagePath);
            } catch (Exception e) {
                imageAdapter.setCount(imageAdapter.getCount() - 1 );
            }
        }

        // The grid is refreshed once after the whole batch, and then the loading dialog shown in
        // onActivityResult is closed.
        refreshImagesOnUi();
        hideLoadingDialog();
    }

    private void notifyImageAdapter()
    {
        imageAdapter.notifyDataSetChanged();
    }

    public void addImageOnUi(String path) {
        runOnUiThread(() -> {
            addImage(path);
        });
    }

    private void addImage(String path) {
        // Inserting at index 0 puts the newest image first. When the count reaches 6, the last
        // entry, the "0" placeholder, is removed. For example, with 5 images plus the placeholder,
        // adding a sixth sets count to 6 and drops the placeholder.
        imageAdapter.addData(0, path);
        imageAdapter.setCount(imageAdapter.getCount() + 1);
        if (imageAdapter.getCount() >= 6) {
            imageAdapter.removeAt(imageAdapter.getData().size() - 1);
        }
    }

    public void clearImageCache() {
        // Deletes only the files directly inside the cache folder; the folder itself stays.
        File cache = new File(getBaseContext().getCacheDir() + "/report_compress_image_cache");
        if ( cache.exists() ) {
            File[] subFiles = cache.listFiles();
            Logger2.log(subFiles.length + "");
            for (File f:subFiles) {
                f.delete();
            }
        }
    }


    public void refreshImagesOnUi() {
        runOnUiThread(this::notifyImageAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Original paths go into selectedImagePaths here and compressed paths are added later, so
        // the list holds both. The upload reads the adapter data, not this list.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media:selected) {
                selectedImagePaths.add(media.getPath());
            }
            showLoadingDialog();
            // Compression runs off the UI thread so decoding large images does not block the
            // screen.
            new Thread(() -> {
                compressImages(selected);
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearImageCache();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // An empty result, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                MessageToast.showMessage(LocaleUtil.isChinese() ? "获取存储权限失败！" : "ساقلاش ھوقۇقىغا ئېرىشەلمىدى！");
            }
        }
    }


    /* ================================ RTL Support ================================ */

    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        // In RTL mode the section headings, the phone field and the contact row are left-aligned,
        // while both grids are forced to LTR so their cells keep left-to-right order.
        if (layoutRtl) {
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams)findViewById(R.id.titleLineClassify).getLayoutParams();
            layoutParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            findViewById(R.id.titleLineClassify).setLayoutParams(layoutParam);
            // The same LayoutParams object taken from titleLineClassify is applied to the other
            // three title lines, so they share its size and margins as well as its gravity.
            findViewById(R.id.titleLinePicture).setLayoutParams(layoutParam);
            findViewById(R.id.titleLineDetails).setLayoutParams(layoutParam);
            findViewById(R.id.titleLinePhone).setLayoutParams(layoutParam);

            FrameLayout.LayoutParams layoutParam2 = (FrameLayout.LayoutParams)findViewById(R.id.titleTextClassify).getLayoutParams();
            layoutParam2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            findViewById(R.id.titleTextClassify).setLayoutParams(layoutParam2);

            FrameLayout.LayoutParams layoutParam3 = (FrameLayout.LayoutParams)findViewById(R.id.titleTextPicture).getLayoutParams();
            layoutParam3.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            findViewById(R.id.titleTextPicture).setLayoutParams(layoutParam3);

            FrameLayout.LayoutParams layoutParam4 = (FrameLayout.LayoutParams)findViewById(R.id.titleTextDetails).getLayoutParams();
            layoutParam4.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            findViewById(R.id.titleTextDetails).setLayoutParams(layoutParam4);

            FrameLayout.LayoutParams layoutParam5 = (FrameLayout.LayoutParams)findViewById(R.id.titleTextPhone).getLayoutParams();
            layoutParam5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            findViewById(R.id.titleTextPhone).setLayoutParams(layoutParam5);


            phoneEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            contactLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            contactLayout.setGravity(Gravity.LEFT);

            checkRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            imageRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }

    }
}
