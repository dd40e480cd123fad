/*
 * Extends BaseView with callbacks for a token string, an added photo, a failure message and a
 * ProductRelImgBean to delete.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.ProductRelImgBean;

public interface CameraView extends BaseView {
    void loadQiLitoken(String friends);

    void addphotoSucceed();

    void loadFail(String msg);

    void deletePhoto(ProductRelImgBean bean);
}
