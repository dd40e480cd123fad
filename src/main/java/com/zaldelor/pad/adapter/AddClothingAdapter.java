/*
 * Shows each AddClothingItem's name in a row and marks whether it is checked, in one of two styles
 * picked by the isSearchEnter flag set from outside. Outside search, a checked item gets the blue
 * drawable and a visible hook. In search, the text view gets a plain background color and the hook
 * is not touched.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.utils.CheckUtils;

import java.util.List;

public class AddClothingAdapter extends CommonAdapter<AddClothingItem> {
    /**
     * Read on every bind, so after changing it the caller must refresh the list for rows already
     * on screen to switch style.
     */
    private boolean isSearchEnter;

    public void setIsSearchEnter(boolean isSearchEnter) {
        this.isSearchEnter = isSearchEnter;
    }

    public AddClothingAdapter(Context context, List<AddClothingItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, AddClothingItem addClothingItem) {
        TextView mTextView = (TextView) holder.getView(R.id.activity_addclothing_list_item_tv);
        mTextView.setText(addClothingItem.getName());
        //界面颜色//非模糊搜索判断是否选中，自定义的background
        if(!isSearchEnter){
            // The hook is null-checked before each use, so a layout without it still binds.
            ImageView hook = (ImageView) holder.getView(R.id.hook);
            if(addClothingItem.isCheck()){
                if (!CheckUtils.isNull(hook)){
                    hook.setVisibility(View.VISIBLE);
                }
                mTextView.setBackgroundResource(R.drawable.shape_factory_blue);
            }else {
                mTextView.setBackgroundResource(R.drawable.shape_clothing_black);
                if (!CheckUtils.isNull(hook)){
                    hook.setVisibility(View.GONE);
                }
            }
        }else{//模糊搜索判断是否选中，系统的background，动态更换
            if(addClothingItem.isCheck()){
                // A plain color replaces any drawable left from the other style, and the
                // transparent branch clears the blue from a recycled row.
                mTextView.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            }else{
                mTextView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }

        }
    }
}
