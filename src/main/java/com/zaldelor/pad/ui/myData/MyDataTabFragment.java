/*
 * Hosts six MyDataFragment pages in one container and shows the one that matches the checked radio
 * button. The pages are created on first display in onLazyInitView(), with page i given type i +
 * 1. They are added together, with the first shown and the others hidden. After recreation, if the
 * child fragment manager already holds six fragments, those are reused instead of adding six more.
 */
package com.zaldelor.pad.ui.myData;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

import android.support.v4.app.Fragment;

import java.util.List;

public class MyDataTabFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.yesterday_btn)
    RadioButton yesterdayBtn;
    @BindView(R.id.today_btn)
    RadioButton todayBtn;
    @BindView(R.id.seven_days_btn)
    RadioButton sevenDaysBtn;
    @BindView(R.id.one_days_month_btn)
    RadioButton oneDaysMonthBtn;
    @BindView(R.id.three_days_month_btn)
    RadioButton threeDaysMonthBtn;
    @BindView(R.id.one_year_btn)
    RadioButton oneYearBtn;
    @BindView(R.id.fame_layout)
    FrameLayout fameLayout;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;

    /**
     * Index i holds the page of type i + 1. The button mapping in onCheckedChanged() follows the
     * same order, from yesterday_btn at 0 to one_year_btn at 5.
     */
    private SupportFragment[] mFragments = new SupportFragment[6];

    public MyDataTabFragment() {
        // Required empty public constructor
    }

    public static MyDataTabFragment newInstance(String param1, String param2) {
        MyDataTabFragment fragment = new MyDataTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d("调用了？", "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_my_data_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fragmentation calls this once, on the first show, so the six pages are not built until then.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // Reuse treats the list order as the page order and needs exactly six entries. Any other
        // count falls through and new pages are built.
        List<Fragment> restored = getChildFragmentManager().getFragments();
        if (restored != null && restored.size() == mFragments.length) {
            for (int i = 0; i < mFragments.length; i++) {
                mFragments[i] = (SupportFragment) restored.get(i);
            }
            return;
        }
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = MyDataFragment.newInstance(String.valueOf(i + 1), "");
        }
        // Adds all six pages to fame_layout in one step, showing position 0 (type "1") and hiding
        // the rest.
        loadMultipleRootFragment(R.id.fame_layout, 0, mFragments);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all six buttons, and the button's id picks the page.
     */
    @OnCheckedChanged({R.id.yesterday_btn, R.id.today_btn, R.id.seven_days_btn,
            R.id.one_days_month_btn, R.id.three_days_month_btn, R.id.one_year_btn})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // In a radio group this also fires for the button being unchecked, so only the newly
        // checked one acts. showHideFragment shows that page and hides the one shown before.
        // Showing the page runs its onSupportVisible(), which requests its range again.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.yesterday_btn:
                    showHideFragment(mFragments[0]);
                    break;
                case R.id.today_btn:
                    showHideFragment(mFragments[1]);
                    break;
                case R.id.seven_days_btn:
                    showHideFragment(mFragments[2]);
                    break;
                case R.id.one_days_month_btn:
                    showHideFragment(mFragments[3]);
                    break;
                case R.id.three_days_month_btn:
                    showHideFragment(mFragments[4]);
                    break;
                case R.id.one_year_btn:
                    showHideFragment(mFragments[5]);
                    break;
                default:
                    break;
            }
        }
    }
}
