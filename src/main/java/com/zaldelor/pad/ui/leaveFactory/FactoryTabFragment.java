/*
 * Hosts four FactoryListFragment tabs in one container, each created with its own filter value
 * ("", "1", "2", "3"), and a radio group that shows the tab for the checked button. The search
 * button passes the edit text to the tab whose button is checked, and the list tabs open their
 * detail and settings screens through this fragment. mFrament must be filled by initFrament before
 * the check and click handlers index into it.
 */
package com.zaldelor.pad.ui.leaveFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateImageView;

public class FactoryTabFragment extends BaseFragment {
    @BindView(R.id.back_btn)
    StateImageView backBtn;
    @BindView(R.id.rfid_btn)
    StateImageView rfidBtn;
    @BindView(R.id.all_btn)
    RadioButton allBtn;
    @BindView(R.id.receive_btn)
    RadioButton receiveBtn;
    @BindView(R.id.on_passage_btn)
    RadioButton onPassageBtn;
    @BindView(R.id.shop_btn)
    RadioButton shopBtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.search_edit_text)
    ClearEditText searchEditText;
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.fame_layout)
    FrameLayout fameLayout;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    /**
     * Index follows the radio buttons as used in onCheckedChanged: 0 all, 1 receive, 2 on passage,
     * 3 shop.
     */
    private FactoryListFragment mFrament[] = new FactoryListFragment[4];

    public static FactoryTabFragment newInstance(String param1, String param2) {
        FactoryTabFragment fragment = new FactoryTabFragment();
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
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_factory_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        initFrament();
        initListener();
        return view;
    }

    private void initFrament() {
        // An existing FactoryListFragment means the fragment manager already holds the tabs, so
        // they are reused instead of created again.
        FactoryListFragment mFactoryListFragment = findFragment(FactoryListFragment.class);
        if (mFactoryListFragment == null) {
            mFrament[0] = FactoryListFragment.newInstance("", "");
            mFrament[1] = FactoryListFragment.newInstance("1", "");
            mFrament[2] = FactoryListFragment.newInstance("2", "");
            mFrament[3] = FactoryListFragment.newInstance("3", "");
            // Adds all four tabs to the container with index 0 shown. Checking allBtn then fires
            // onCheckedChanged, which shows mFrament[0].
            loadMultipleRootFragment(R.id.fame_layout, 0, mFrament);
            allBtn.setChecked(true);
        } else {
            int i = 0;
            // Restored tabs are taken in the order the fragment manager lists them, and no more
            // than four are taken.
            for (Object f : mFactoryListFragment.getFragmentManager().getFragments()) {
                if (f instanceof FactoryListFragment && i < mFrament.length) {
                    mFrament[i++] = (FactoryListFragment) f;
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnCheckedChanged({R.id.all_btn, R.id.receive_btn, R.id.on_passage_btn, R.id.shop_btn})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the old button fires this too, so only the newly checked button switches the
        // visible tab.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.all_btn:
                    showHideFragment(mFrament[0]);

                    break;
                case R.id.receive_btn:
                    showHideFragment(mFrament[1]);

                    break;
                case R.id.on_passage_btn:
                    showHideFragment(mFrament[2]);

                    break;
                case R.id.shop_btn:
                    showHideFragment(mFrament[3]);
                    break;
            }
        }
    }

    @OnClick({R.id.search_button, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                String strSearchEditText = getText(searchEditText);

                // The checked button's position among the group's children picks the tab, so the
                // children must be the four buttons in array order: if the third child is checked,
                // mFrament[2] gets the search text.
                mFrament[radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()))]
                        .setSearchValue(strSearchEditText);
                break;
            case R.id.back_btn:
                // The back button closes this fragment.
                finish();
                break;
        }
    }
}
