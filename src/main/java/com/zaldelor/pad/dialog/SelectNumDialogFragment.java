/*
 * Reusable input dialog for entering a number, shown with a unit label, a unit price or stock
 * text, a title and an optional modification hint. Callers either build it through Builder, which
 * carries a caller-chosen tag and a listener into newInstance, or call newInstance directly. The
 * text watcher keeps the input to a decimal with at most two places and no leading zero before a
 * digit. Submit sends the tag and the trimmed text to the listener that the base class stores,
 * then dismisses; cancel and close only dismiss.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.listener.MyTextWatcher;
import com.zaldelor.pad.listener.OnConfirmClickListener;

/**
 *
 * 可复用的Dialog
 *
 *  1.设置点击标识 View ：{@link Builder#setView(int)}
 *
 *  2.设置标题： {@link Builder#setmDialogTitle(String)}
 *
 *  3.设置回调接口{@link Builder#setListener(OnConfirmClickListener)}
 *
 *  4.显示 {@link Builder#show()}
 *
 *
 */
public class SelectNumDialogFragment extends BaseDialogFragment {

    @BindView(R.id.unitText)
    TextView unitText;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.edit_name_cancel)
    Button meCancel;
    @BindView(R.id.edit_name_submit)
    Button mSubmit;
    @BindView(R.id.edit_name_et)
    EditText mNameEt;
    @BindView(R.id.txt_modification)
    TextView txtModification;

    @BindView(R.id.tv_title)
    TextView mtitle;

    /**
     * Filled from the arguments in onCreate and pushed into the bound views in onViewCreated.
     */
    private String unitTitle;
    private String unitPice;
    //dialog的使用场景标识
    private int onClickId;

    private String mDialogTitle;
    private boolean isModificationVisibility = false;
    Unbinder unbinder;

    /**
     * Note that the flag is stored under "param5" and the tag under "param4", in a different order
     * from the parameter list; onCreate must read the same keys.
     */
    public static SelectNumDialogFragment newInstance(String unitTitle, String unitPice, String mDialogTitle, boolean isModificationVisibility,int onClickId) {
        SelectNumDialogFragment fragment = new SelectNumDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", unitTitle);
        args.putString("param2", unitPice);
        args.putString("param3", mDialogTitle);
        args.putInt("param4", onClickId);
        args.putBoolean("param5", isModificationVisibility);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the strings stay null, the tag stays 0 and the hint stays hidden.
        if (getArguments() != null) {
            unitTitle = getArguments().getString("param1");
            unitPice = getArguments().getString("param2");
            mDialogTitle = getArguments().getString("param3");
            onClickId = getArguments().getInt("param4", 0);
            isModificationVisibility = getArguments().getBoolean("param5", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_select_num_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unitText.setText(unitTitle);
        price.setText(unitPice);
        // INVISIBLE, not GONE, so the hint keeps its space and the layout does not shift when it
        // is hidden.
        txtModification.setVisibility(isModificationVisibility ? View.VISIBLE : View.INVISIBLE);
        mtitle.setText(mDialogTitle);


        initListener();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Bound in onViewCreated, after ButterKnife has set mNameEt; attaching it earlier would
        // fail on a null view.
        mNameEt.addTextChangedListener(mTextWatcher);

    }


    /**
     * Each setText below fires this watcher again with the corrected text, so the rules are
     * reapplied until the text no longer changes.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            //限制输入框只有两位小数
            if (s.toString().contains(".")) {
                // Counts the characters after the dot: for "12.345" the dot is at 2, and 6 - 1 - 2
                // = 3 > 2, so the text is cut to its first 2 + 3 = 5 characters, "12.34", and the
                // cursor moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    mNameEt.setText(s);
                    mNameEt.setSelection(s.length());
                }
            }
            //如果只输入了"."-->0.
            if (s.toString().trim().substring(0).equals(".")) {
                // s is reassigned so that the later check sees "0." and not "."; the cursor is put
                // after the dot.
                s = "0" + s;
                mNameEt.setText(s);
                mNameEt.setSelection(2);
            }
            //0后面的内容如果不是"."-->只取字符串的第一位
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // For "05" the second character is not a dot, so the text becomes "0"; "0.5"
                // passes through unchanged.
                if (!s.toString().substring(1, 2).equals(".")) {
                    mNameEt.setText(s.subSequence(0, 1));
                    mNameEt.setSelection(1);
                }
            }

        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.edit_name_cancel, R.id.edit_name_submit, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_name_submit:
                // An empty or blank entry returns early, so no callback fires and the dialog stays
                // open.
                String temMessage = mNameEt.getText().toString().trim();
                if (temMessage.isEmpty()) {
                    return;
                }
                hideKeyboard();
                if(mOnConfirmClickListener!=null)
                mOnConfirmClickListener.onChildItemClick(onClickId, temMessage);
                dismiss();
                break;
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Entry point for the fluent setup shown in the class comment; nothing is displayed until
     * show() is called.
     */
    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /**
     * 自定义构建builder 工具类
     */
    public static class Builder {

        // 单位名称
        private String unitTitle;
        // 单位单价（库存）
        private String unitPice;
        //点击回调标识
        private int view;
        // 弹框标题
        private String mDialogTitle;
        // false 隐藏 true 显示
        private boolean isModificationVisibility = false;
        //确定按钮回调
        private OnConfirmClickListener mListener;
        /**
         * The manager that show() uses to add the dialog.
         */
        private final FragmentManager mFragmentManager;


        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setUnitTitle(String unitTitle) {
            this.unitTitle = unitTitle;
            return this;
        }

        public Builder setUnitPice(String unitPice) {
            this.unitPice = unitPice;
            return this;
        }

        public Builder setmDialogTitle(String mDialogTitle) {
            this.mDialogTitle = mDialogTitle;
            return this;
        }

        public Builder setModificationVisibility(boolean modificationVisibility) {
            isModificationVisibility = modificationVisibility;
            return this;
        }

        public Builder setListener(OnConfirmClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * Despite its name, the value is the callback tag: it reaches the fragment as onClickId
         * and comes back as the first argument of onChildItemClick.
         */
        public Builder setView(int view) {
            this.view = view;
            return this;
        }

        /**
         * The class name is used as the fragment tag for this dialog. The listener is set on the
         * new instance, not put in its arguments.
         */
        public SelectNumDialogFragment show() {
            SelectNumDialogFragment mSelectNumDialog = SelectNumDialogFragment.newInstance(unitTitle, unitPice, mDialogTitle, isModificationVisibility, view);
            mSelectNumDialog.setOnConfirmClickListener(mListener);
            mSelectNumDialog.show(mFragmentManager, mSelectNumDialog.getClass().getName());
            return mSelectNumDialog;
        }
    }

}
