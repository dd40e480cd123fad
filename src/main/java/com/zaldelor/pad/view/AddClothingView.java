/*
 * Extends BaseView; two callbacks deliver lists of AddClothingItem, and loadFail carries only a
 * message string.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.AddClothingItem;

import java.util.List;

public interface AddClothingView extends BaseView {
    void getSearchDataSuccess(List<AddClothingItem> mList);

    void loadFail(String msg);

    void getProjectSuccess(List<AddClothingItem> mList);
}
