/*
 * Shows a full-screen, swipeable gallery of image URLs taken from the intent, with a horizontal
 * thumbnail strip below and left/right step buttons. The pager, the strip and the buttons stay in
 * step through the shared field pagerPosition. A swipe reports through onPageSelected, which
 * refreshes the buttons and the strip. A thumbnail tap moves the pager, and a button click changes
 * pagerPosition and moves the pager, whose page change then refreshes the rest. onCreate must run
 * initView before initAdapter, which reads the URLs and start index, and initAdapter before
 * initListener, which needs the thumbnail adapter.
 */
package com.zaldelor.pad.ui.packPackag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.BottomPhotoAdapter;
import com.zaldelor.pad.base.BaseActivity;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.listener.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * One entry per URL in the same order, so a thumbnail index equals a pager page index;
     * setBottomSelect keeps at most one entry checked.
     */
    private List<ProductRelImgBean> mBottomData = new ArrayList<ProductRelImgBean>();
    private BottomPhotoAdapter mBottomPhotoAdapter;
    /**
     * Set from the intent, then changed by page selection, thumbnail taps and the step buttons.
     */
    private int pagerPosition;//viewPager当前位置
    private ArrayList<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initListener();
    }

    @Override
    protected void initView() {
        // The URL list and start index come from extras "param1" and "param2"; without "param2"
        // the gallery opens on the first image.
        urls = getIntent().getStringArrayListExtra("param1");
        pagerPosition = getIntent().getIntExtra("param2", 0);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mViewPager.setAdapter(mAdapter);
        // Keeps the other pages alive beside the current one, so swiping back does not recreate
        // their fragments; e.g. 5 URLs give a limit of 4.
        mViewPager.setOffscreenPageLimit(urls.size() - 1);

        mViewPager.setCurrentItem(pagerPosition, false);
        // No page-change listener is attached yet, so the button state is set directly here and
        // not through onPageSelected.
        setStateButton();
    }

    private void initAdapter() {
        ProductRelImgBean mProductRelImgBean;
        for (int i = 0; i < urls.size(); i++) {
            // Only the thumbnail for the start page begins checked; with 4 URLs and start index 2
            // the flags are false, false, true, false.
            mProductRelImgBean = new ProductRelImgBean(urls.get(i), pagerPosition == i ? true : false);
            mBottomData.add(mProductRelImgBean);
        }
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Horizontal so the thumbnails form one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBottomPhotoAdapter = new BottomPhotoAdapter(PhotoActivity.this, mBottomData);
        recyclerView.setAdapter(mBottomPhotoAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(mOnPageChange);
        mBottomPhotoAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private ViewPager.OnPageChangeListener mOnPageChange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Runs for swipes and for moves made by the buttons and thumbnail taps, so buttons and
            // strip are updated in one place.
            pagerPosition = position;
            setStateButton();
            setBottomSelect(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //底部数据点击监听
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, final Object o, int pos) {
            super.onItemClick(parent, view, o, pos);
            // Passes true so the pager also moves, since a tap, unlike a swipe, does not change
            // the page by itself.
            setBottomSelect(pos, true);
        }
    };
    //设置底部选中
    private void setBottomSelect(int pos, boolean isSetCurrentItem) {
        // Does nothing when the item is already checked, which also ends the round trip when a tap
        // moves the pager and onPageSelected calls back with the same index. E.g. item 1 checked,
        // tap item 3: item 3 is set, item 1 cleared, the pager jumps to 3, and the callback finds
        // 3 already checked.
        ProductRelImgBean mitemLever = mBottomPhotoAdapter.getItem(pos);
        if(!mitemLever.isCheck()){
            // Inside this branch the flag is false, so this sets it to true.
            mitemLever.setCheck(!mitemLever.isCheck());
            List<ProductRelImgBean> mData = mBottomPhotoAdapter.getDatas();
            for (int i=0;i<mData.size();i++){
                if(pos!=i){
                    mData.get(i).setCheck(false);
                }
            }
            if(isSetCurrentItem){
                pagerPosition=pos;
                mViewPager.setCurrentItem(pagerPosition, false);
            }
            // Redraws the whole strip because both the newly and the previously checked items
            // changed.
            mBottomPhotoAdapter.notifyDataSetChanged();
        }
    }

    //设置按钮状态
    private void setStateButton() {
        // One image disables both buttons; otherwise the first page disables only left and the
        // last only right. With 3 URLs, position 2 disables right.
        if (urls.size() == 1) {
            leftBtn.setEnabled(false);
            rightBtn.setEnabled(false);
            leftBtn.setBackgroundResource(R.drawable.photo_enable_left);
            rightBtn.setBackgroundResource(R.drawable.photo_enable_right);
        } else if (pagerPosition == 0) {    //第一张
            leftBtn.setEnabled(false);
            rightBtn.setEnabled(true);
            leftBtn.setBackgroundResource(R.drawable.photo_enable_left);
            rightBtn.setBackgroundResource(R.drawable.shape_phnoto_right_select);
        } else if (pagerPosition == urls.size() - 1) {  //最后一张
            rightBtn.setEnabled(false);
            leftBtn.setEnabled(true);
            leftBtn.setBackgroundResource(R.drawable.shape_phnoto_left_select);
            rightBtn.setBackgroundResource(R.drawable.photo_enable_right);
        } else {//中间
            rightBtn.setEnabled(true);
            leftBtn.setEnabled(true);
            rightBtn.setBackgroundResource(R.drawable.shape_phnoto_right_select);
            leftBtn.setBackgroundResource(R.drawable.shape_phnoto_left_select);
        }
    }

    @OnClick({R.id.back_btn, R.id.right_btn, R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.left_btn:
                // The guards match the disabled ends; setCurrentItem then fires onPageSelected,
                // which updates the buttons and thumbnails.
                if (pagerPosition != 0) {
                    pagerPosition--;
                    mViewPager.setCurrentItem(pagerPosition, false);
                }
                break;
            case R.id.right_btn:
                if (pagerPosition != urls.size() - 1) {
                    pagerPosition++;
                    mViewPager.setCurrentItem(pagerPosition, false);
                }
                break;
        }
    }


    /**
     * The adapter that backs the ViewPager. A subclass of {@link FragmentPagerAdapter}.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of an exception.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own fragment built for the URL at that index.
            String url = fileList.get(position);
            return PhotoDetailFragment
                    .newInstance(url);
        }

    }

}
