/*
 * Runs the main frame of the app. onCreate binds the views, registers on the EventBus, binds the
 * print service and asks the presenter for station types. loadStationSuccess saves the checked
 * station into SaveParamets, and showStation puts that station's fragment into fame_layout.
 * shownVal records which station value is on screen, so the work screen is rebuilt only when the
 * saved value differs. Pages from the home list and the header go on the back stack above the work
 * screen. MainEvent messages drive logout, return to login, printing and station changes.
 */
package com.zaldelor.pad.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.HomeAdapter;
import com.zaldelor.pad.base.BaseActivity;
import com.zaldelor.pad.bean.StationBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.PrintHideDialogFragment;
import com.zaldelor.pad.eventbus.MainEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.presenter.HomePesenter;
import com.zaldelor.pad.ui.clothingQuery.QueryMainFragment;
import com.zaldelor.pad.ui.enterFactory.StartFactoryFragment;
import com.zaldelor.pad.ui.leaveFactory.LeaveFactoryFragment;
import com.zaldelor.pad.ui.myData.MyDataTabFragment;
import com.zaldelor.pad.ui.orders.CreateOrdersFragment;
import com.zaldelor.pad.ui.packPackag.packPackagFragment;
import com.zaldelor.pad.ui.recheck.RecheckFragment;
import com.zaldelor.pad.ui.setting.SettingFragment;
import com.zaldelor.pad.ui.stokin.StockinFragment;
import com.zaldelor.pad.utils.AppUtils;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.view.HomeView;
import com.zaldelor.pad.widget.ShapedImageView;
import com.zaldelor.pad.widget.StateImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Main frame: worker and clock on the left with the home icons (my data, setting), the work screen
 * of the chosen station in fame_layout.
 */
public class MainActivity extends BaseActivity implements HomeView {
    TextView wifiName;
    ImageView wifi;
    ShapedImageView leftControlMenuIcon;
    TextView leftControlMenuUsername;
    TextView today;
    StateImageView remove;
    FrameLayout fameLayout;
    TextView count;
    TextView stationTxt;
    TextClock leftControlMenuDate;
    TextClock leftControlMenuTime;
    TextClock leftControlMenuWeek;

    /**
     * The Sunmi print service, bound while MainActivity lives; null on other devices.
     */
    private static IWoyouService woyouService;
    private HomePesenter mHomePesenter;
    private Unbinder unbinder;
    /**
     * True only when bindService found a matching service; onDestroy unbinds only in that case.
     */
    private boolean printBound;
    /**
     * Starting at -1 keeps it apart from the values 1 to 8 that stationFragment maps, so the first
     * showStation with one of those values builds that value's fragment.
     */
    private int shownVal = -1;

    private ServiceConnection mPrintConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    /**
     * Callers must handle null, which is returned before the connection is made, after a
     * disconnect, or when binding failed.
     */
    public static IWoyouService getPrintService() {
        return woyouService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mHomePesenter = new HomePesenter(this);
        Intent printIntent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService");
        printIntent.setPackage("woyou.aidlservice.jiuiv5");
        // The explicit package makes the intent resolve only to that service's app; where it is
        // absent bindService returns false.
        printBound = bindService(printIntent, mPrintConnection, Context.BIND_AUTO_CREATE);
        initView();
        // The reply arrives in loadStationSuccess, which may replace the screen that showStation
        // built from the saved value in initView.
        mHomePesenter.stationTypesRequest();
    }

    @Override
    protected void initView() {
        leftControlMenuUsername.setText(SaveParamets.getSaveUseName(this));
        wifiName.setText(AppUtils.getWIfiName(this));
        RecyclerView homeList = (RecyclerView) findViewById(R.id.home_recycler);
        homeList.setLayoutManager(new LinearLayoutManager(this));
        HomeAdapter homeAdapter = new HomeAdapter(this, Arrays.asList(getResources().getStringArray(R.array.home_items)));
        homeAdapter.setOnItemClickListener(mOnHomeItemClick);
        homeList.setAdapter(homeAdapter);
        showStation();
    }

    private OnItemClickListener mOnHomeItemClick = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            // Position 0 opens my data, and any other position opens SettingFragment with 0; the
            // wifi icon opens the same page with 1.
            showPage(position == 0 ? MyDataTabFragment.newInstance("", "") : SettingFragment.newInstance(0, ""));
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wifi:
                showPage(SettingFragment.newInstance(1, ""));
                break;
            case R.id.left_control_menu_icon:
                // Tapping the avatar returns to the work screen, because showStation pops every
                // page even when the station is unchanged.
                showStation();
                break;
            case R.id.remove:
                mHomePesenter.quitout();
                break;
        }
    }

    /**
     * Opens a page over the work screen; back returns to it.
     */
    private void showPage(Fragment fragment) {
        // replace takes the work screen out of the container, and popping this entry puts it back;
        // commitAllowingStateLoss lets the page open after the state has been saved instead of
        // throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fame_layout, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * The work screen is not on the back stack: back closes an open page, then a page the work
     * screen opened in itself, and only then leaves.
     */
    @Override
    public void onBackPressedSupport() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fame_layout);
        // Pages opened over the work screen close first, then the work screen's own child stack,
        // and only then does back reach the default handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else if (shown != null && shown.getChildFragmentManager().getBackStackEntryCount() > 0) {
            shown.getChildFragmentManager().popBackStack();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Closes the open pages and shows the work screen of the station saved by StationAdapter.
     */
    private void showStation() {
        stationTxt.setText(SaveParamets.getValname());
        FragmentManager manager = getSupportFragmentManager();
        // A null name with INCLUSIVE pops every entry at once, so the container holds only the
        // work screen, or nothing, before the check below.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // If the station is unchanged, closing the pages is all that is needed, and the current
        // work screen is kept.
        if (shownVal == SaveParamets.getVal()) {
            return;
        }
        shownVal = SaveParamets.getVal();
        Fragment fragment = stationFragment(shownVal);
        // A value outside 1 to 8 empties the container instead of leaving the previous station's
        // screen in place.
        if (fragment == null) {
            Fragment old = manager.findFragmentById(R.id.fame_layout);
            if (old != null) {
                manager.beginTransaction().remove(old).commitAllowingStateLoss();
            }
            return;
        }
        // Not added to the back stack: the work screen is the base, so back from it falls through
        // to super.
        manager.beginTransaction().replace(R.id.fame_layout, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Values 7 and 8 both give packPackagFragment, with true for 7 and false for 8.
     */
    private Fragment stationFragment(int val) {
        switch (val) {
            case 1:
                return CreateOrdersFragment.newInstance("", "");
            case 2:
                return StockinFragment.newInstance("");
            case 3:
                return QueryMainFragment.newInstance();
            case 4:
                return StartFactoryFragment.newInstance("", "");
            case 5:
                return LeaveFactoryFragment.newInstance(null, "");
            case 6:
                return RecheckFragment.newInstance("", "");
            case 7:
                return packPackagFragment.newInstance(true, "");
            case 8:
                return packPackagFragment.newInstance(false, "");
            default:
                return null;
        }
    }

    // Queued: StationAdapter posts while the station list binds, and showStation closes that list.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onEvent(MainEvent event) {
        // Removing the sticky copy stops the same event from being delivered again to a later
        // registration, such as a new MainActivity after logging in again.
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.getMessage()) {
            case login:
                quitoutSuccess();
                break;
            case quit:
                mHomePesenter.quitout();
                break;
            case print:
                // The data must be a map; its param1 and param2 values become the dialog's
                // arguments under the same keys, and a missing key puts null in the bundle.
                Map<String, String> maps = (Map<String, String>) event.getData();
                PrintHideDialogFragment dialog = new PrintHideDialogFragment();
                Bundle args = new Bundle();
                args.putString("param1", maps.get("param1"));
                args.putString("param2", maps.get("param2"));
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), PrintHideDialogFragment.class.getName());
                break;
            case station:
                // Runs only on a change, so an event that repeats the current station leaves the
                // open pages alone.
                if (shownVal != SaveParamets.getVal()) {
                    showStation();
                }
                break;
        }
    }

    @Override
    public void loadStationSuccess(List<StationBean> list) {
        // Every checked station is saved in turn and shown if it differs, so with several checked
        // stations the last one ends up saved and shown.
        for (StationBean station : list) {
            if (station.isCheck()) {
                SaveParamets.setVal(station.getVal());
                SaveParamets.setValname(station.getName());
                if (shownVal != station.getVal()) {
                    showStation();
                }
            }
        }
    }

    @Override
    public void quitoutSuccess() {
        // The flag is cleared before LoginActivity starts, and finish removes this frame so that
        // back from login does not return to it.
        SaveParamets.setIsLogin(false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding a connection that was never made would throw, so printBound guards this call.
        if (printBound) {
            unbindService(mPrintConnection);
        }
        if (!CheckUtils.isNull(unbinder)) {
            unbinder.unbind();
        }
    }
}
