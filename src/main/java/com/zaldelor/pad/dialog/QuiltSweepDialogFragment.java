/*
 * Shows a payment dialog with a QR code for the URL passed to newInstance, titled for WeChat or
 * Alipay and labelled with the amount due. The values travel from newInstance through the argument
 * bundle into fields in onCreate, and initView then renders them once the views are bound. The
 * dialog ignores taps outside it, so the close button is the way to dismiss it from inside. When
 * the fragment is destroyed it reports back through the base class's confirm listener and then
 * drops that listener.
 */
package com.zaldelor.pad.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.DisplayUtils;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.widget.StateImageView;

public class QuiltSweepDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.txt_shouldpice)
    TextView txtShouldpice;
    @BindView(R.id.cdCode)
    ImageView cdCode;
    @BindView(R.id.txt_hite)
    TextView txtHite;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    private Unbinder unbinder;
    private String codeUrl;

    private int shouldPice;
    boolean isWeChat;

    /**
     * Packs the three values under the keys "param1" to "param3", which onCreate reads back;
     * because they live in the arguments bundle, they are still there when the fragment is
     * recreated.
     */
    public static QuiltSweepDialogFragment newInstance(String codeUrl, int shouldPice, boolean isWeChat) {
        QuiltSweepDialogFragment fragment = new QuiltSweepDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", codeUrl);
        args.putInt("param2", shouldPice);
        args.putBoolean("param3", isWeChat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance; creating it any other way would throw here.
        codeUrl = getArguments().getString("param1");
        // A missing amount falls back to 0 and a missing flag to false, which gives the Alipay
        // title.
        shouldPice = getArguments().getInt("param2", 0);
        isWeChat = getArguments().getBoolean("param3", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quilt_sweep_fragment, container, false);
        // Views exist only after this bind; the binder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The flag picks one of two fixed payment titles.
        title.setText(isWeChat?" 微信支付":"支付宝支付");
        // The amount is passed through CheckUtils.isEmptyNumber before it is shown, and a yen sign
        // and a space are put in front of the result.
        txtShouldpice.setText("¥ "+CheckUtils.isEmptyNumber(shouldPice));
        createQRCode(codeUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void createQRCode(String code) {
        // The QR side is 330dp converted to pixels through the base class's activity; on success
        // the bitmap fills cdCode, and on failure a toast appears and the image stays empty.
        QRCodeEncoder.encodeQRCode(code, DisplayUtils.dp2px(activity, 330), new QRCodeEncoder.Delegate() {
            @Override
            public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                cdCode.setImageBitmap(bitmap);
            }

            @Override
            public void onEncodeQRCodeFailure() {
                T.show("生成二维码失败");
            }
        });
    }

    @OnClick(R.id.close_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is always called with 0 and an empty string, so the caller learns that the
        // dialog has gone but gets no payment result; it is then cleared so it is not held past
        // destruction.
        if(mOnConfirmClickListener!=null)
            mOnConfirmClickListener.onChildItemClick(0,"");
        mOnConfirmClickListener=null;
    }
}
