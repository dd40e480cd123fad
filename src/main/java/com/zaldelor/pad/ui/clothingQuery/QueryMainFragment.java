/*
 * Hosts two child pages, clothing query and order query, in one container and switches between
 * them through OnQueryMainListener callbacks. initView either creates both pages and loads them,
 * with the saved query-type flag picking the visible one, or reuses instances already held by the
 * fragment manager. It then registers itself as the listener on both pages, so either child can
 * call queryClothingType or queryOrderType to swap the visible page.
 */
package com.zaldelor.pad.ui.clothingQuery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.listener.OnQueryMainListener;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 衣物/订单查询主页面
 */
public class QueryMainFragment extends BaseFragment implements OnQueryMainListener {

    private Unbinder unbinder;
    /**
     * Index 0 holds the clothing page and index 1 the order page; the start index passed to
     * loadMultipleRootFragment relies on this order.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];

    private ClothingInformationFragment clothingInformationFragment;
    private OrderInformationFragment orderInformationFragment;

    public QueryMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public static QueryMainFragment newInstance() {
        QueryMainFragment fragment = new QueryMainFragment();
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs here because it needs the child fragment manager and the container view,
        // which exist only after the view is created.
        initView();
    }

    @Override
    protected void initView() {

        boolean isQueryClothing = SaveParamets.isQueryClothing();

        ClothingInformationFragment firstFragment = findFragment(ClothingInformationFragment.class);
        // A null result means no child pages exist yet; otherwise they were restored, and loading
        // them again would add duplicates.
        if (firstFragment == null) {

            clothingInformationFragment = ClothingInformationFragment.newInstance("", "");
            orderInformationFragment = OrderInformationFragment.newInstance("", "");

            mFragments[0] = clothingInformationFragment;
            mFragments[1] = orderInformationFragment;

            // The second argument chooses the page shown first: a true flag gives index 0
            // (clothing), false gives index 1 (order).
            loadMultipleRootFragment(R.id.fame_layout, isQueryClothing ? 0 : 1,
                    mFragments[0],
                    mFragments[1]);

        } else {

            clothingInformationFragment = firstFragment;
            // Assumes the order page was restored together with the clothing page; a null here
            // fails at the listener call below.
            orderInformationFragment = findFragment(OrderInformationFragment.class);

            mFragments[0] = clothingInformationFragment;
            mFragments[1] = orderInformationFragment;
        }

        // Both branches reach this point, so restored page instances also get this fragment as
        // their listener.
        clothingInformationFragment.setQueryMainListener(this);
        orderInformationFragment.setQueryMainListener(this);

    }

    @Override
    public void queryClothingType() {
        // An order page opened from the clothing page's order number is closed first.
        getChildFragmentManager().popBackStackImmediate();
        // showHideFragment shows its first argument and hides the second.
        showHideFragment(clothingInformationFragment, orderInformationFragment);
    }

    @Override
    public void queryOrderType() {
        // Unlike queryClothingType, no back stack entry is popped before switching.
        showHideFragment(orderInformationFragment, clothingInformationFragment);
    }
}
