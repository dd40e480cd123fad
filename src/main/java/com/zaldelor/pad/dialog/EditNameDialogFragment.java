/*
 * Shows a dialog for changing the user's name, pre-filled from the "name" argument. Submit reads
 * the edited text, hides the keyboard, posts it as a UserInfoEvent NAME message and closes; close
 * and cancel close without posting.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.rfid.UserInfoEvent;
import com.zaldelor.pad.utils.SystemUIUtils;

/**
 * 修改姓名：参数"name"为当前姓名，提交时发送UserInfoEvent.NAME
 */
public class EditNameDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.edit_name_et)
    EditText mNameEt;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_edit_name, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog, so the full-screen
        // window setup is skipped then.
        if (getDialog() != null) {
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
        }
        title.setText("修改姓名");
        // Missing arguments or a missing key both fall back to "", so the next two lines never see
        // null.
        String name = getArguments() != null ? getArguments().getString("name", "") : "";
        mNameEt.setText(name);
        // Puts the cursor after the last character; for "abc" the selection index is 3.
        mNameEt.setSelection(name.length());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons close the dialog without posting, so the edited text is dropped.
            case R.id.close_btn:
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                String name = getText(mNameEt);
                // The keyboard is hidden before dismissal so it does not linger over the host
                // screen.
                hideKeyboard();
                UserInfoEvent.postHasData(UserInfoEvent.Message.NAME, name);
                dismiss();
                break;
        }
    }
}
