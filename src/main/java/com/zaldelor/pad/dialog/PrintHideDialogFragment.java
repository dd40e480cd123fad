/*
 * Tells the user a printer has connected, building the message from a device name and a printer
 * name passed as the "param1" and "param2" arguments. Both buttons only dismiss the dialog.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

public class PrintHideDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.hite)
    TextView hite;
    @BindView(R.id.know_btn)
    StateButton knowBtn;
    Unbinder unbinder;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;

    String deviceName;
    String printMachine;

    public PrintHideDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be given an arguments Bundle
        // before it is shown.
        deviceName = getArguments().getString("param1");
        printMachine = getArguments().getString("param2");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_print_hide_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText("提示");
        // onCreate has already filled deviceName and printMachine; a missing key is concatenated
        // into the message as "null".
        hite.setText("型号为" + deviceName + "的" + printMachine + "已连接好啦,请在设置里面查看");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The close and know buttons behave the same: each only dismisses.
     */
    @OnClick({R.id.close_btn, R.id.know_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.know_btn:
                dismiss();
                break;
        }
    }
}
