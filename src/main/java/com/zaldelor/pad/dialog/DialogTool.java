/*
 * Shared helper that builds and shows the app's pop-up windows, date pickers and amount dialog.
 * Each call inflates its own layout, wires its buttons and shows the result straight away, so
 * callers only pass a context or anchor view, text and listeners. The two picker methods store the
 * picker they build in one shared field, and their button listeners read that field when clicked.
 * The report-loss method keeps its looked-up views in fields too, and returns its window so the
 * caller's submit listener can close it.
 */
package com.zaldelor.pad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DensityUtils;
import com.zaldelor.pad.utils.MyDateUtils;
import com.zaldelor.pad.widget.CustomPopWindow;
import com.zaldelor.pad.widget.StateImageView;

import java.text.ParseException;
import java.util.Calendar;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * <p>
 * Description:通用dialog
 */
public class DialogTool {
    /**
     * Lazily created single instance. It is volatile so the double-checked locking below never
     * hands out a half-built object.
     */
    private static volatile DialogTool singleton = null;
    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both passed the first check from creating two instances.
     */
    public static DialogTool getSingleton() {
        if (singleton == null) {
            synchronized (DialogTool.class) {
                if (singleton == null) {
                    singleton = new DialogTool();
                }
            }
        }
        return singleton;
    }

    /**
     * Views found by the latest showPopReportLoss call. They are overwritten on every call, so
     * they only refer to the most recent report-loss window.
     */
    private Button submit;
    private Button cancel;
    private TextView lossinformation;
    private Button editsexsubmit;
    private Button editsexcancel;
    /**
     * Picker built by the latest showDateQuantumPicker or showDatePicker call. The close, submit
     * and cancel listeners read this field when clicked, so they act on whichever picker was built
     * last.
     */
    private TimePickerView pvCustomTime;

    /**
     * <p>
     * Description:入厂单成功弹窗
     */
    public CustomPopWindow showPopEnterFactory(boolean isleveEnter, final SupportActivity _mActivity, final View parent) {
        // Inflated without a parent; the pop-up window supplies the layout parameters.
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popwin_enter_factory_succed, null);
        ImageView image = contentView.findViewById(R.id.image);
        // The layout's own image is kept when isleveEnter is false; when true it is swapped for
        // the leave-factory image.
        if (isleveEnter) {
            image.setImageResource(R.drawable.lever_factory_succeed);
        }
        final CustomPopWindow mEnterFactoryWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity).setView(contentView)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Closes the window by itself after 1000 ms. The activity is checked both before posting
        // and when the runnable runs, so a window whose activity is finishing is not dismissed.
        // Any exception thrown while posting is swallowed and the window is still returned.
        try {
            if (!_mActivity.isFinishing()) {
                parent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!_mActivity.isFinishing()) {
                            mEnterFactoryWindow.dissmiss();
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
        }
        return mEnterFactoryWindow;
    }

    /**
     * <p>
     * Description: 报失
     */
    public CustomPopWindow showPopReportLoss(Context _mActivity, View parent, String message, View.OnClickListener mOnClickListener) {
        // Both the submit/editsexsubmit pair and the cancel/editsexcancel pair are looked up by
        // the same ids, so each pair refers to one view.
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popwin_report_loss, null);
        submit = contentView.findViewById(R.id.submit);
        cancel = contentView.findViewById(R.id.cancel);
        lossinformation = contentView.findViewById(R.id.loss_information);
        editsexsubmit = contentView.findViewById(R.id.submit);
        editsexcancel = contentView.findViewById(R.id.cancel);
        // An empty message keeps whatever text the layout defines.
        if (!CheckUtils.isEmpty(message)) {
            lossinformation.setText(message);
        }
        // Touching outside does not close this window, so the cancel button or the caller must
        // close it. Its size is fixed at 500 by 320 dp, converted to pixels.
        final CustomPopWindow mReportLossWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity).setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .size(DensityUtils.dip2px(500), DensityUtils.dip2px(320))
                .create()
                .showAtLocation(parent, Gravity.CENTER, 0, 0);
        editsexcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReportLossWindow.dissmiss();
            }
        });
        // Submit only runs the caller's listener and does not dismiss; the caller closes the
        // window through the returned reference.
        editsexsubmit.setOnClickListener(mOnClickListener);
        return mReportLossWindow;
    }

    /**
     * <p>
     * Description: 日期选择器
     */
    public void showDateQuantumPicker(int showDays, final Button mRightBt3, final Button mRightBt1,
                                      Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Picks the starting date from one of two buttons. Their text has no year, so the current
        // year is prefixed and the result is parsed with the pattern year—month—day weekday. If
        // parsing fails, the stack trace is printed and selectedDate stays at the current moment.
        try {
            String dateText;
            // The date comes from mRightBt3 when showDays > 6, the same threshold at which the
            // title below switches to "送件日期".
            if (showDays > 6) {
                dateText = mRightBt3.getText().toString();
            } else {
                dateText = mRightBt1.getText().toString();
            }
            selectedDate.setTime(MyDateUtils.getTime(Calendar.getInstance().get(Calendar.YEAR) + "—" + dateText, "yyyy—MM—dd EEE"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The allowed range runs from today to showDays days ahead. For example, showDays 7 allows
        // today through seven days later, reads the start from mRightBt3 and titles the picker
        // 送件日期; showDays 6 reads from mRightBt1 and shows 取件日期.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, showDays);

        // The inflated layout becomes the picker's decor view, so the picker draws inside it
        // instead of the activity's root view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_basepickerview, null);
        pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setLineSpacingMultiplier(2f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .isDialog(true)//是否显示为对话框样式
                .setLabel("", "月", "日", "", "", "")
                .setTextColorCenter(0xff000000)
                .setContentSize(CheckUtils.isMIUIDevices() ? 17 : 26)
                .setDecorView((ViewGroup) view)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Runs when the library inflates the custom layout; this is where the
                        // layout's buttons and title are connected to the picker.
                        final Button btSubmit = (Button) v.findViewById(R.id.picker_submit);
                        final Button btCancel = (Button) v.findViewById(R.id.picker_cancel);
                        final StateImageView closeBtn = (StateImageView) v.findViewById(R.id.close_btn);
                        TextView picker_title = (TextView) v.findViewById(R.id.tv_title);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        picker_title.setText(showDays > 6 ? "送件日期" : "取件日期");
                        btSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the selected date to the OnTimeSelectListener;
                                // the picker is dismissed afterwards so the callback runs first.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{false, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(R.color.gray)
                .build();

        pvCustomTime.show();
    }

    /**
     * <p>
     * Description: 选择生日
     */
    public void showDatePicker(String birthday, String timeType, Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        // A non-empty birthday is parsed with the caller's pattern in timeType. An empty one
        // defaults the selection to 25 years before today. If parsing fails, the stack trace is
        // printed and the selection stays at the current moment.
        final Calendar selectedDate = Calendar.getInstance();

        //时间选择器,设置选择的日期
        try {
            if (!TextUtils.isEmpty(birthday)) {
                selectedDate.setTime(MyDateUtils.getTime(birthday, timeType));
            } else {
                selectedDate.add(Calendar.YEAR, -25);
                selectedDate.setTime(selectedDate.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Dates from 1 January 1900 up to the current moment can be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_basepickerview, null);
        pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setLineSpacingMultiplier(2f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .isDialog(true)//是否显示为对话框样式
                .setLabel("年", "月", "日", "", "", "")
                .setTextColorCenter(0xff000000)
                .setContentSize(CheckUtils.isMIUIDevices() ? 17 : 26)
                .setDecorView((ViewGroup) view)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btSubmit = (Button) v.findViewById(R.id.picker_submit);
                        final Button btCancel = (Button) v.findViewById(R.id.picker_cancel);
                        final StateImageView closeBtn = (StateImageView) v.findViewById(R.id.close_btn);
                        TextView picker_title = (TextView) v.findViewById(R.id.tv_title);
                        picker_title.setText("添加生日");
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        btSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delivers the selected date to the caller's listener before
                                // closing the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(R.color.gray)
                .build();

        pvCustomTime.show();
    }

    /**
     * <p>
     * Description:金额明细
     */
    public void showDialog(Context mContext,
                           String clothingPrice, String sendCarriage,
                           String takeCarriage, String modifyPrice,
                           DialogInterface.OnCancelListener mOnCancelListener) {
        // The dialog closes when the user touches outside it; Android then runs the cancel
        // listener set below.
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_amount_of_detail, null);
        dialog.setContentView(view);
        dialog.setOnCancelListener(mOnCancelListener);
        final StateImageView closeBtn = (StateImageView) view.findViewById(R.id.close_btn);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout chagePiceLayout = (LinearLayout) view.findViewById(R.id.chage_pice_layout);
        TextView chagepice = (TextView) view.findViewById(R.id.chage_pice);
        TextView dialogTotalClothing = (TextView) view.findViewById(R.id.dialog_total_clothing);
        TextView dialogPickUpFee = (TextView) view.findViewById(R.id.dialog_pick_up_fee);
        TextView dialogDeliveryFee = (TextView) view.findViewById(R.id.dialog_delivery_fee);
        title.setText("金额明细");
        // Amounts are shown as passed, prefixed with the yuan sign, with no formatting or parsing.
        dialogTotalClothing.setText("￥" + clothingPrice);
        dialogPickUpFee.setText("￥" + takeCarriage);
        dialogDeliveryFee.setText("￥" + sendCarriage);
        // Calling dismiss alone does not fire an OnCancelListener on Android, so the close button
        // calls onCancel itself to notify the caller the same way an outside touch does.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCancelListener.onCancel(dialog);
                dialog.dismiss();
            }
        });
        // The modified-price row appears only when a modifyPrice value is given.
        if (CheckUtils.isEmpty(modifyPrice)) {
            chagePiceLayout.setVisibility(View.GONE);
        } else {
            chagePiceLayout.setVisibility(View.VISIBLE);
            chagepice.setText("￥" + modifyPrice);
        }
        dialog.show();
    }
}
