/*
 * Callback receiving a StringBean list plus a name, product id and position.
 */
package com.zaldelor.pad.listener;

import com.zaldelor.pad.bean.StringBean;

import java.util.ArrayList;

/**
 * 衣类的分类
 */
public interface OnClothingListener {
    void onItemSelect(ArrayList<StringBean> sBeanList, String clothingName, String productId, int pos);
}
