/*
 * Extends BaseView; the brand, color, effect, flaw and annex callbacks all use AddClothingItem
 * lists, while the two update callbacks pass an int position back.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.RecheckBean;

import java.util.List;

public interface RecheckView extends BaseView {
    void loadBrandData(List<AddClothingItem> mList);

    void loadColorData(List<AddClothingItem> mList);

    void loadEffectData(List<AddClothingItem> mList);

    void loadFlawData(List<AddClothingItem> mList);

    void loadFail(String msg);

    void annexDescSucceed(List<AddClothingItem> mList);

    void loadUpdataSucceed(int position);

    /**
     * Pairs the failure message with the same kind of position that loadUpdataSucceed receives.
     */
    void loadUpdataFail(String msg, int position);

    void loadStockReworkSucceed(RecheckBean bean);

    void loadStockReworkFail(String msg);
}
