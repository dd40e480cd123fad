/*
 * Inflates a dialog with one text view, binds it with Butter Knife, and fills it from the
 * arguments once the view exists. The binding is released when the view is destroyed.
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
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;

/**
 * 绑卡结果提示：显示"param1"里的消息，由调用方关闭
 */
public class BindingDialogFragment extends BaseDialogFragment {
    @BindView(R.id.hide_txt)
    TextView hideTxt;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_binding, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the text keeps the layout's own content. A missing "param1" key gives
        // null, which a TextView shows as empty.
        if (getArguments() != null) {
            hideTxt.setText(getArguments().getString("param1"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears hideTxt, so the field must not be used after the view is gone.
        unbinder.unbind();
    }
}
