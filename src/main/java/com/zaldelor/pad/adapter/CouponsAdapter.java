/*
 * Binds one coupon to a list row, showing its validity range, source, name, use condition and
 * value. When the adapter is flagged as opened from payment, each row is also enabled or disabled
 * and styled by whether the coupon can be used or is already checked. When the flag is off, only
 * the texts are set.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DateUtils;

import java.util.List;

/**
 * @description 优惠券适配器
 */

public class CouponsAdapter extends CommonAdapter<Coupons> {

    /**
     * Set through setisPayEnter before the list binds; while false, convert skips all enablement,
     * opacity, colour and select-icon work.
     */
    private boolean isPayEnter;

    public CouponsAdapter(Context context, List<Coupons> datas) {
        super(context, datas, R.layout.coupons_items);
    }

    /**
     * A null Boolean throws on unboxing into the primitive field.
     */
    public void setisPayEnter(Boolean isPayEnter) {
        this.isPayEnter = isPayEnter;
    }

    @Override
    public void convert(ViewHolder viewHolder, Coupons coupons) {
        Resources mResources = mContext.getResources();
        TextView credits = viewHolder.getView(R.id.coupons_credits_tv);
        TextView availableCondition = viewHolder.getView(R.id.coupons_available_condition_tv);
        TextView name = viewHolder.getView(R.id.coupons_name_tv);
        TextView type = viewHolder.getView(R.id.coupons_type_tv);
        TextView validDate = viewHolder.getView(R.id.coupons_valid_date_tv);
        LinearLayout iamgeBackgroud = viewHolder.getView(R.id.iamge_backgroud);
        ImageView iamgePastdue = viewHolder.getView(R.id.iamge_pastdue);
        TextView mouey = viewHolder.getView(R.id.mouey);
        ImageView imgSelect = viewHolder.getView(R.id.pay_select);

        // 优惠券的有效期
        validDate.setText(DateUtils.formatDate(coupons.getTimeStart()) + "至" + DateUtils.formatDate(coupons.getTimeEnd()));
        // 优惠券的来源
        type.setText(CheckUtils.isEmptyString(coupons.getCouponRuleName()));
        // 优惠券的名称
        name.setText(coupons.getName());
        // 什么情况下可以使用
        availableCondition.setText((coupons.fullAmount == 0 ? "无限制" : "满" + CheckUtils.isEmptyNumber(coupons.getFullAmount()) + "可使用"));
        // 优惠券的现金
        credits.setText(CheckUtils.isEmptyNumber(coupons.getAmount()));

        // Items are enabled by getEnableUse even when checked, so a checked coupon that cannot be
        // used still shows full styling but rejects touches.
        if (isPayEnter) {//如果是支付页面进入
            //true 可以用 false 不可用   判断是否可用
            viewHolder.itemView.setEnabled(coupons.getEnableUse());
            // Only a coupon that is both unusable and unchecked is dimmed to half opacity and has
            // its tick hidden. A checked coupon gets the full styling even if it is not usable.
            if (!coupons.getEnableUse() && !coupons.isCheck()) {
                viewHolder.itemView.setAlpha(0.5f);
                imgSelect.setVisibility(View.GONE);
            } else {
                viewHolder.itemView.setAlpha(1f);
                //设置优惠券颜色属性 1.可以使用 橘黄色 背景图橘黄色
                credits.setTextColor(mResources.getColor(R.color.orange));
                mouey.setTextColor(mResources.getColor(R.color.orange));
                availableCondition.setTextColor(mResources.getColor(R.color.black_gray));
                name.setTextColor(mResources.getColor(R.color.black));
                type.setTextColor(mResources.getColor(R.color.black_gray));
                validDate.setTextColor(mResources.getColor(R.color.black_gray));
                iamgeBackgroud.setBackgroundResource(R.drawable.coupons_valid);
                iamgePastdue.setVisibility(View.GONE);
                // Inside the usable branch the tick still depends only on the checked flag, so a
                // usable but unchecked coupon shows no tick.
                imgSelect.setVisibility(coupons.isCheck() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
