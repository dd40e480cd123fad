/*
 * Lets a user photograph a garment with the system camera, upload the new photos and attach their
 * urls to the garment's order item. onCreate binds the views and shows the photos passed in on a
 * four-column grid. The take-photo button first checks the camera permission, then hands the
 * camera app a FileProvider uri, and each returned shot is added to both the grid and mNewPhotos.
 * Confirming asks the presenter for an upload token, uploads the new photos one at a time, joins
 * their urls and passes them to the presenter. On success the unsaved list is emptied and the
 * activity finishes with a result.
 */
package com.zaldelor.pad.ui.stokin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.CameraPhotoAdapter;
import com.zaldelor.pad.base.BaseActivity;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.presenter.CameraPesenter;
import com.zaldelor.pad.utils.SpUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.CameraView;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * 衣物拍照：extras "param1" orderProId，"param2" 已有照片(ProductRelImgBean)。
 * 拍照用系统相机，上传后保存到衣物；返回RESULT_OK，"param1" orderProId，"param2" 照片数
 */
public class CameraActivity extends BaseActivity implements CameraView {
    /**
     * Used as both the permission request code and the camera request code, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * Defaults of the settings "uploadHost" (where photos are uploaded) and "imageUrl" (the base
     * of the stored photos' urls).
     */
    private static final String UPLOAD_HOST = "upload.qiniup.com";
    private static final String IMAGE_URL = "https://img.laundry-cloud.example/";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CameraPesenter mvpPresenter;
    private CameraPhotoAdapter mAdapter;
    private String orderProId;
    /**
     * Photos taken here and not yet saved to the garment.
     */
    private ArrayList<ProductRelImgBean> mNewPhotos = new ArrayList<>();
    /**
     * Urls of the new photos uploaded so far, in order.
     */
    private ArrayList<String> mUploadedUrls = new ArrayList<>();
    private UploadManager mUploadManager;
    /**
     * The file the camera app writes the current shot to; onActivityResult reads it, so it is set
     * before the camera is started.
     */
    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Binding comes before initView, which uses recyclerView, and initView before
        // initListener, which sets a listener on the adapter that initView creates.
        ButterKnife.bind(this);
        mvpPresenter = new CameraPesenter(this);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        orderProId = getIntent().getStringExtra("param1");
        ArrayList<ProductRelImgBean> photos = getIntent().getParcelableArrayListExtra("param2");
        // A missing "param2" starts the grid empty instead of handing the adapter null.
        mAdapter = new CameraPhotoAdapter(this, photos == null ? new ArrayList<ProductRelImgBean>() : photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildItemClick(int id, int pos) {
                // Only the remove icon acts here; the lists and the grid change later, in
                // deletePhoto.
                if (id == R.id.image_remove) {
                    mvpPresenter.deleteRelImg(mAdapter.getItem(pos));
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.take_photo_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishWithResult();
                break;
            case R.id.take_photo_btn:
                takePhoto();
                break;
            case R.id.sure_btn:
                // With nothing new to upload, no token is fetched and the activity just returns.
                if (mNewPhotos.isEmpty()) {
                    finishWithResult();
                } else {
                    // The token comes back through loadQiLitoken, which starts the upload chain.
                    mvpPresenter.qiniutoken();
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back behaves like the back button, so the caller gets RESULT_OK with the saved-photo
        // count here too.
        finishWithResult();
    }

    private void takePhoto() {
        // The manifest declares CAMERA, so the camera app may be used only once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO);
            return;
        }
        // Named by the current time in milliseconds inside the app's external pictures folder, so
        // each shot gets its own file.
        mPhotoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        // The authority has to match the provider declared for the app; the write grant below lets
        // the camera app fill this uri.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request (empty grantResults) does nothing; a grant calls takePhoto
        // again, which now passes the check.
        if (requestCode == TAKE_PHOTO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && mPhotoFile != null) {
            ProductRelImgBean photo = new ProductRelImgBean(mPhotoFile.getAbsolutePath());
            // The photo goes into both lists: the grid shows it, and mNewPhotos marks it unsaved,
            // both for the upload and for the count in finishWithResult.
            mNewPhotos.add(photo);
            mAdapter.getDatas().add(photo);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The stored urls go to the garment comma-separated.
     */
    private void savePhotos() {
        StringBuilder imgs = new StringBuilder();
        for (String url : mUploadedUrls) {
            // Only the first url gets no leading comma: urls a and b give "a,b".
            imgs.append(imgs.length() == 0 ? "" : ",").append(url);
        }
        mvpPresenter.addphotoOrder(orderProId, imgs.toString());
    }

    @Override
    public void loadQiLitoken(String friends) {
        // Clearing restarts the chain at the first photo, so a token fetched after a failed upload
        // sends every new photo again.
        mUploadedUrls.clear();
        upload(friends);
    }

    /**
     * Uploads the new photos one after another with the token. Each is stored under the key the
     * storage gives it, and its url is the image base and that key; once all are stored they are
     * saved to the garment.
     */
    private void upload(final String token) {
        // The next photo's index is the count of urls so far. With two new photos, 0 uploads the
        // first, 1 uploads the second, and 2 equals the size, so the urls are saved.
        if (mUploadedUrls.size() == mNewPhotos.size()) {
            savePhotos();
            return;
        }
        // Made on the first upload only, so the host setting is read then and not again while the
        // activity lives.
        if (mUploadManager == null) {
            String host = SpUtils.get(this, "uploadHost", UPLOAD_HOST).toString();
            mUploadManager = new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).build());
        }
        showLoading();
        File photo = new File(mNewPhotos.get(mUploadedUrls.size()).getCameraImg());
        mUploadManager.put(photo, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                hideLoading();
                // A failure stops the chain; the urls gathered so far stay until the next token
                // clears them.
                if (info.isOK()) {
                    mUploadedUrls.add(SpUtils.get(CameraActivity.this, "imageUrl", IMAGE_URL) + response.optString("key"));
                    upload(token);
                } else {
                    loadFail(info.error);
                }
            }
        }, null);
    }

    @Override
    public void addphotoSucceed() {
        // Emptied first so that finishWithResult counts every photo on the grid as saved.
        mNewPhotos.clear();
        T.show("上传成功");
        finishWithResult();
    }

    @Override
    public void loadFail(String msg) {
        T.show(msg);
    }

    @Override
    public void deletePhoto(ProductRelImgBean bean) {
        mNewPhotos.remove(bean);
        mAdapter.getDatas().remove(bean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Photos not yet saved are dropped, so the count is of the saved ones only.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("param1", orderProId);
        // Example: three photos passed in and two taken but not saved give 5 - 2 = 3; after
        // addphotoSucceed clears mNewPhotos, the same grid gives 5.
        data.putExtra("param2", mAdapter.getDatas().size() - mNewPhotos.size());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides any loading indicator shown by an upload still in flight before the presenter is
        // detached.
        hideLoading();
        mvpPresenter.detachView();
        super.onDestroy();
    }
}
