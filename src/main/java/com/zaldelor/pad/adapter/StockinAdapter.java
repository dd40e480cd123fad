/*
 * Binds the lines of a stock-in order into rows that show product, service, price, code and
 * description details. Four description fields arrive as JSON arrays of name entries; Gson parses
 * each one and the names are joined with "/". The owning screen sets the listener, the mark-button
 * flag and the total count. It must refresh the list for a change to any of these to show, and
 * every button click is passed back to it with the clicked view's id and the row position.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.StockinBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DecimalUtil;
import com.zaldelor.pad.widget.StateButton;

import java.util.List;

public class StockinAdapter extends CommonAdapter<StockinBean.ProListBean> {

    /**
     * Receives the id of the clicked button and the row position; it stays null until
     * setOnItemChildClickListener is called.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    //是否显示衣物标签按钮
    private boolean isShowMarkBtn = false;

    //总件数
    private int proTotala;

    public StockinAdapter(Context context, List<StockinBean.ProListBean> datas) {
        super(context, datas, R.layout.stockin_list_item);
    }


    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    /**
     * Read on each bind, so rows bound earlier keep their old buttons until they are rebound.
     */
    public void setShowMarkBtn(boolean showMarkBtn) {
        isShowMarkBtn = showMarkBtn;
    }

    /**
     * Shared by all rows rather than stored per item.
     */
    public void setProTotal(int proTotala) {
        this.proTotala = proTotala;
    }


    @Override
    public void convert(final ViewHolder holder, StockinBean.ProListBean dataBean) {
        RelativeLayout phoneLaout = holder.getView(R.id.phone_laout);
        TextView productName = holder.getView(R.id.productName);
        TextView serviceName = holder.getView(R.id.serviceName);
        TextView businessName = holder.getView(R.id.businessName);
        TextView serviceAmt = holder.getView(R.id.serviceAmt);
        TextView addsrvAmt = holder.getView(R.id.addsrvAmt);
        TextView subtotal = holder.getView(R.id.subtotal);
        TextView sortNo = holder.getView(R.id.sortNo);
        TextView annexDesc = holder.getView(R.id.annexDesc);
        TextView addServiceDesc = holder.getView(R.id.addServiceDesc);
        TextView colorDesc = holder.getView(R.id.colorDesc);
        TextView flawDesc = holder.getView(R.id.flawDesc);
        TextView effectDesc = holder.getView(R.id.effectDesc);
        TextView brandName = holder.getView(R.id.brandName);
        TextView saleAmt = holder.getView(R.id.saleAmt);
        TextView picCnt = holder.getView(R.id.picCnt);

        TextView total = holder.getView(R.id.stockin_list_item_total);
        TextView deleteBt = holder.getView(R.id.stockin_list_item_delete_bt);
        Button copyBt = holder.getView(R.id.stockin_list_item_copy_bt);
        TextView chgSubtotal = holder.getView(R.id.chgSubtotal);
        Button markingBtn = holder.getView(R.id.stockin_list_item_marking_bt);
        Button photoBtn = holder.getView(R.id.stockin_list_item_photo_bt);
        StateButton bingCodeBtn = holder.getView(R.id.bing_code_btn);
        TextView bingCode = holder.getView(R.id.bing_code);
        ImageView accessory = holder.getView(R.id.accessory);

        // INVISIBLE keeps the layout space of the photo area and the copy button on non-clothing
        // rows, while the accessory mark uses GONE and takes no space on clothing rows.
        phoneLaout.setVisibility(dataBean.isClothing() ? View.VISIBLE : View.INVISIBLE);
        copyBt.setVisibility(dataBean.isClothing() ? View.VISIBLE : View.INVISIBLE);
        accessory.setVisibility(dataBean.isClothing() ? View.GONE : View.VISIBLE);//附属品
        bingCode.setText(dataBean.getBindCode());

        // The bind button's label and its colors for the normal and pressed states show whether a
        // bind code already exists; the code itself is shown in bingCode just above.
        if (CheckUtils.isEmpty(dataBean.getBindCode())) {
            bingCodeBtn.setText(R.string.tie_the);
            bingCodeBtn.setNormalBackgroundColor(getColors(R.color.blue));
            bingCodeBtn.setPressedBackgroundColor(getColors(R.color.default_blue));
        } else {
            bingCodeBtn.setText(R.string.has_been_tied);
            bingCodeBtn.setNormalBackgroundColor(getColors(R.color.green));
            bingCodeBtn.setPressedBackgroundColor(getColors(R.color.perssed_green));
        }

        // Every row shows the total piece count set through setProTotal, not a value of its own.
        total.setText(proTotala + "");

        businessName.setText(CheckUtils.isEmptyString(dataBean.getBusinessName()));
        productName.setText(CheckUtils.isEmptyString(dataBean.getProductName()));
        serviceName.setText(CheckUtils.isEmptyString(dataBean.getServiceName()));
        // The service name gets a "  : " suffix only when it is present, so an empty name leaves
        // just the amount.
        String name = "";
        if (!CheckUtils.isEmpty(dataBean.getServiceName())) {
            name = dataBean.getServiceName() + "  : ";
        }
        // The shown amount is the unit service amount multiplied by the item count, both passed to
        // DecimalUtil.multiply as strings.
        serviceAmt.setText(name + "" + DecimalUtil.multiply(CheckUtils.isEmptyNumber(dataBean.getServiceAmt()), dataBean.getCount() + ""));
        saleAmt.setText("折后：" + CheckUtils.isEmptyNumber(dataBean.getSaleAmt()));
        addsrvAmt.setText("附加：" + CheckUtils.isEmptyNumber(dataBean.getAddsrvAmt()));
        subtotal.setText("" + CheckUtils.isEmptyNumber(dataBean.getSubtotal()));
        // A null number shows as empty text rather than as a value.
        sortNo.setText(CheckUtils.isNull(dataBean.getNo()) ? "" : "" + dataBean.getNo());

        // Hidden for both null and zero, so the badge appears only when at least one picture
        // exists.
        if (CheckUtils.isNull(dataBean.getPicCnt()) || dataBean.getPicCnt() == 0) {
            picCnt.setVisibility(View.GONE);
        } else {
            picCnt.setText(dataBean.getPicCnt() + "");
            picCnt.setVisibility(View.VISIBLE);
        }


        // Shown only when the changed subtotal is not null.
        if (!CheckUtils.isNull(dataBean.getChgSubtotal())) {
            chgSubtotal.setVisibility(View.VISIBLE);
            chgSubtotal.setText(CheckUtils.isEmptyNumber(dataBean.getChgSubtotal()));
        } else {
            chgSubtotal.setVisibility(View.GONE);
        }

        // With the mark flag set, the RFID label setting decides which of the two buttons is
        // shown, and only one of them is ever visible. Without the flag both are hidden.
        if (isShowMarkBtn) {
            if (SaveParamets.isRfidLabel()) {
                markingBtn.setVisibility(View.GONE);
                bingCodeBtn.setVisibility(View.VISIBLE);
            } else {
                markingBtn.setVisibility(View.VISIBLE);
                bingCodeBtn.setVisibility(View.GONE);
            }
        } else {
            bingCodeBtn.setVisibility(View.GONE);
            markingBtn.setVisibility(View.GONE);
        }

        // One Gson instance parses all four description fields. A value that is not a JSON array
        // of name entries makes fromJson throw, and that exception is not caught in this method.
        Gson mGson = new Gson();
        //服务名称描述：
        if (!CheckUtils.isEmpty(dataBean.getAddServiceDesc())) {
            // Each entry's name and amount are joined with no separator between entries, and every
            // amount is followed by the yuan suffix. For example, [{name:"A",amt:5}] produces
            // "A5元".
            List<StringBean> mServiceDesclist = mGson.fromJson(dataBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String service = "";
            for (StringBean item : mServiceDesclist) {
                service = service + item.getName() + CheckUtils.isEmptyNumber(item.getAmt()) + "元";
            }
            addServiceDesc.setText(service);
        } else {
            addServiceDesc.setText("");
        }

        // Counts the parsed entries; only the annex entries affect what is shown.
        int annexDescCount = 0;
        //附属品数量描述: ===============
        if (!CheckUtils.isEmpty(dataBean.getAnnexDesc())) {
            List<StringBean> mAnnexDesclist = mGson.fromJson(dataBean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer3 = new StringBuffer();

            // Names are joined with "/", and no slash follows the last one. For example, two
            // entries A and B give "A/B", and the count prefix below turns that into "2  A/B".
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount++;
                if (i == mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                } else {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                }
            }
            String annex = mStringBuffer3.toString();

            // An empty array such as "[]" parses to a list with no entries, which leaves the count
            // at 0 and clears the text.
            if (annexDescCount != 0) {
                annexDesc.setText(annexDescCount + "  " + annex);
            } else {
                annexDesc.setText("");
            }
        } else {
            annexDesc.setText("");
        }

        //颜色描述: =========================
        if (!CheckUtils.isEmpty(dataBean.getColorDesc())) {
            // Uses the same "/" joining as the annex list, but without a count prefix.
            List<StringBean> mAnnexDesclist = mGson.fromJson(dataBean.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mColorBuffer = new StringBuffer();

            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount++;
                if (i == mAnnexDesclist.size() - 1) {
                    mColorBuffer.append(mAnnexDesclist.get(i).getName());
                } else {
                    mColorBuffer.append(mAnnexDesclist.get(i).getName() + "/");
                }
            }
            colorDesc.setText(mColorBuffer.toString());
        } else {
            colorDesc.setText("");
        }

        //瑕疵描述: ==========================
        if (!CheckUtils.isEmpty(dataBean.getFlawDesc())) {
            // Defects use the same "/" joining.
            List<StringBean> mAnnexDesclist = mGson.fromJson(dataBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mflawDescBuffer = new StringBuffer();

            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount++;
                if (i == mAnnexDesclist.size() - 1) {
                    mflawDescBuffer.append(mAnnexDesclist.get(i).getName());
                } else {
                    mflawDescBuffer.append(mAnnexDesclist.get(i).getName() + "/");
                }
            }
            flawDesc.setText(mflawDescBuffer.toString());
        } else {
            flawDesc.setText("");
        }

        //效果描述: ============================
        if (!CheckUtils.isEmpty(dataBean.getEffectDesc())) {
            // Effects use the same "/" joining.
            List<StringBean> mAnnexDesclist = mGson.fromJson(dataBean.getEffectDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mReffectDescBuffer = new StringBuffer();

            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount++;
                if (i == mAnnexDesclist.size() - 1) {
                    mReffectDescBuffer.append(mAnnexDesclist.get(i).getName());
                } else {
                    mReffectDescBuffer.append(mAnnexDesclist.get(i).getName() + "/");
                }
            }
            effectDesc.setText(mReffectDescBuffer.toString());
        } else {
            effectDesc.setText("");
        }

        brandName.setText(CheckUtils.isEmptyString(dataBean.getBrandName()));
        //按钮的点击监听，通知上层。
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            // One listener serves all five buttons. The receiver tells them apart by view id and
            // reads the position at click time, so the position stays correct after rows move.
            @Override
            public void onClick(View v) {
                // If no listener has been set, or the listener throws, the exception is caught and
                // the click has no effect.
                try {
                    mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(holder));
                } catch (Exception e) {
                }
            }
        };
        photoBtn.setOnClickListener(OnClickListener);
        deleteBt.setOnClickListener(OnClickListener);
        copyBt.setOnClickListener(OnClickListener);
        markingBtn.setOnClickListener(OnClickListener);
        bingCodeBtn.setOnClickListener(OnClickListener);
    }

    /**
     * Resolves a color resource to its int value through the adapter's context, for the
     * StateButton color setters.
     */
    public int getColors(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

}
