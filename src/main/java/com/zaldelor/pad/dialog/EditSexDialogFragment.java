/*
 * Shows a dialog for picking the user's sex from three radio buttons and hands the pick back to
 * the caller. onViewCreated reads the current value from the "sex" argument and pre-checks the
 * matching button. The submit click then reads the label of the checked button. That label goes to
 * the listener given through setOnSureClickListener if one was set before submit; otherwise it is
 * posted as a UserInfoEvent with the SEX message. Views are bound in onCreateView and released in
 * onDestroyView through the stored Unbinder.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.listener.OnDialogSureClickListener;
import com.zaldelor.pad.rfid.UserInfoEvent;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.SystemUIUtils;

public class EditSexDialogFragment extends BaseDialogFragment {


    @BindView(R.id.edit_sex_male_tab)
    RadioButton mMaleTab;
    @BindView(R.id.edit_sex_female_tab)
    RadioButton mFemaleTab;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views
     * and their listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.edit_sex_cancel)
    Button mSexCancel;
    @BindView(R.id.edit_sex_submit)
    Button mSexSubmit;
    @BindView(R.id.edit_sex_radioGroup)
    RadioGroup mRGroup;

    @BindView(R.id.tv_title)
    TextView couponsTitle;
    @BindView(R.id.unknown)
    RadioButton unknown;
    /**
     * Holds the value passed in the "sex" argument; the submit path reads the button label
     * instead, into a local of the same name.
     */
    private String sex;

    private OnDialogSureClickListener mOnDialogSureClickListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_edit_sex, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            // Guarded because getDialog can return null, and then there is no window to make full
            // screen.
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
        }

        Bundle bundle = getArguments();

        couponsTitle.setText("修改性別");
        // A missing "sex" key yields "", which the branches below treat like "未知"; for any other
        // unmatched string no button starts checked.
        sex = bundle.getString("sex", "");

        if (sex.equals("男")) {
            mRGroup.check(R.id.edit_sex_male_tab);
        } else if (sex.equals("女")) {
            mRGroup.check(R.id.edit_sex_female_tab);
        } else if (sex.isEmpty() || sex.equals("未知")) {
            mRGroup.check(R.id.unknown);
        }


    }

    public void setOnSureClickListener(OnDialogSureClickListener onDialogSureClickListener) {
        mOnDialogSureClickListener = onDialogSureClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.edit_sex_cancel, R.id.edit_sex_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.edit_sex_cancel:
                dismiss();
                break;
            case R.id.edit_sex_submit:
                // RadioGroup returns -1 here when no button is checked.
                int checkId = mRGroup.getCheckedRadioButtonId();

                // Only when CheckUtils.isNull does not flag the id is the label read and the
                // dialog closed; otherwise the dialog stays open.
                if (!CheckUtils.isNull(checkId)) {
                    RadioButton radioButton = (RadioButton) mRGroup.findViewById(mRGroup.getCheckedRadioButtonId());
                    // The caller receives the checked button's displayed text, not a fixed code,
                    // so changing the layout strings changes the delivered value.
                    String sex = radioButton.getText().toString();
                    if (mOnDialogSureClickListener != null) {
                        mOnDialogSureClickListener.onSureItemClick(sex);
                    } else {
                        UserInfoEvent.postHasData(UserInfoEvent.Message.SEX, sex);
                    }
                    dismiss();
                }

                break;
        }
    }

    /**
     * Bound only to the male and female buttons; the unknown button does not call it.
     */
    @OnCheckedChanged({R.id.edit_sex_male_tab, R.id.edit_sex_female_tab})
    public void OnCheckedChanged(CompoundButton view, boolean checked) {
        if (checked) {
            switch (view.getId()) {
            }
        }
    }


}
