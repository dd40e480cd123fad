/*
 * Shows a shelf-number dialog for one item of a recheck run. newInstance packs a RecheckBean into
 * the arguments, onCreate reads it back, and onViewCreated prints the item's position from it. The
 * sure button rejects an empty entry and otherwise passes the number to mOnConfirmClickListener
 * under the sure_btn id, without dismissing the dialog. The close button dismisses.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.widget.StateButton;

/**
 * 上架：输入上架号，确定时把上架号(String)交给监听；请求成功后由调用方关闭
 */
public class SetPutawayFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.count_text)
    TextView countText;
    @BindView(R.id.factory_shelfno)
    EditText factoryShelfno;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    Unbinder unbinder;
    private RecheckBean mRecheckBean;

    /**
     * The bean goes into the arguments as a Parcelable, so it is still there when the fragment is
     * recreated from those arguments.
     */
    public static SetPutawayFragment newInstance(RecheckBean bean, String param2) {
        SetPutawayFragment fragment = new SetPutawayFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", bean);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Create the dialog through newInstance; without arguments mRecheckBean stays null and
            // the count line in onViewCreated cannot be built.
            mRecheckBean = getArguments().getParcelable("param1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_set_putaway, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the dialog do not close it, so a stray touch cannot throw away a typed
        // number.
        getDialog().setCanceledOnTouchOutside(false);
        // With proIndex 3 and proTotal 10 the text reads 第3件,共10件, that is, item 3 of 10.
        countText.setText("第" + mRecheckBean.getProIndex() + "件,共" + mRecheckBean.getProTotal() + "件");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; after this the bound fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                String number = getText(factoryShelfno);
                // Only an empty result is rejected here; the toast asks for the number, and the
                // dialog stays open with the listener not called.
                if (number.isEmpty()) {
                    T.show("请输入上架号");
                    return;
                }
                // The keyboard is hidden before the hand-off, so it does not stay up over whatever
                // the listener does next.
                hideKeyboard();
                if (mOnConfirmClickListener != null) {
                    // The listener may be unset, in which case a valid number is checked and then
                    // dropped; the sure_btn id lets a shared listener tell this confirm apart.
                    mOnConfirmClickListener.onChildItemClick(R.id.sure_btn, number);
                }
                break;
        }
    }
}
