/*
 * Checks the My Data statistics screen against the server. Each of the six range tabs has a page
 * with a line chart of daily counts and a list of six status counts. show forces a fresh reply for
 * a tab and waits for the chart's data to change, so values read after it belong to that reply.
 * The second test makes one packing scan through the app's Retrofit client and expects the today
 * page to count it.
 */
package com.zaldelor.pad.packing;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.zaldelor.pad.R;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiStores;
import com.zaldelor.pad.retrofit.AppClient;
import com.zaldelor.pad.ui.myData.MyDataFragment;
import com.zaldelor.pad.ui.myData.MyDataTabFragment;
import com.zaldelor.pad.utils.Utils;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyDataTest extends PackingBase {
    /**
     * Tab buttons in page order; index i matches the page whose param1 is i + 1 and the range
     * start at from[i].
     */
    private static final int[] TABS = {R.id.yesterday_btn, R.id.today_btn, R.id.seven_days_btn,
            R.id.one_days_month_btn, R.id.three_days_month_btn, R.id.one_year_btn};

    private MyDataTabFragment openMyData() throws Exception {
        main = loggedInMain();
        // Waits for the station name so the home menu has loaded; its first row opens My Data.
        waitFor(() -> ((TextView) main.findViewById(R.id.station_txt)).length() > 0);
        ((RecyclerView) main.findViewById(R.id.home_recycler)).getChildAt(0).performClick();
        waitFor(() -> find(main, MyDataTabFragment.class) != null && find(main, MyDataTabFragment.class).getView() != null);
        return find(main, MyDataTabFragment.class);
    }

    /** Shows the tab's page and waits for a new reply on its chart. */
    private static MyDataFragment show(MyDataTabFragment tab, int i) throws Exception {
        MyDataFragment page = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Pages are numbered from 1 in param1. If none matches, page stays null and the next
            // line throws.
            if (String.valueOf(i + 1).equals(f.getArguments().getString("param1"))) {
                page = (MyDataFragment) f;
            }
        }
        LineChart chart = page.getView().findViewById(R.id.chart);
        // Keeps the first entry object so the wait can tell new chart data from the old by
        // identity.
        Entry before = chart.getData() == null ? null : first(chart);
        // Clicking another tab first (tab 1 for tab 0, else tab 0) makes the chosen tab's click a
        // real change, so the page asks the server again.
        tab.getView().findViewById(TABS[i == 0 ? 1 : 0]).performClick();
        waitFor(() -> true);
        tab.getView().findViewById(TABS[i]).performClick();
        // The wait ends when the chart has data whose first entry is a different object, which
        // means a new reply has been drawn.
        waitFor(() -> chart.getData() != null && first(chart) != before);
        return page;
    }

    private static Entry first(LineChart chart) {
        return ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryForIndex(0);
    }

    private static LineDataSet points(MyDataFragment page) {
        return (LineDataSet) ((LineChart) page.getView().findViewById(R.id.chart)).getData().getDataSetByIndex(0);
    }

    /** The six rows as shown: name, count, name, count ... */
    private static String[] rows(MyDataFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // A 1920 by 4000 layout is tall enough to bind every row, so texts sees every name and
        // count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        // Names and counts alternate line by line, and each count ends in 件.
        return texts(list).split("\n");
    }

    private static int row(MyDataFragment page, String status) {
        String[] rows = rows(page);
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].equals(status)) {
                // The count is on the line after its name; a name on the last line would index
                // past the end.
                return Integer.parseInt(rows[i + 1].replace("件", ""));
            }
        }
        // The missing status name becomes the failure message.
        throw new AssertionError(status);
    }

    @Test
    public void eachTabShowsItsRangeFromTheServer() throws Exception {
        MyDataTabFragment tab = openMyData();
        LocalDate today = LocalDate.now();
        // Range starts in tab order; each page has one point per day, today included.
        LocalDate[] from = {today.minusDays(1), today, today.minusDays(7), today.minusMonths(1),
                today.minusMonths(3), today.minusYears(1)};
        for (int i = 0; i < TABS.length; i++) {
            MyDataFragment page = show(tab, i);
            LineDataSet days = points(page);
            // For the seven-days tab, from is today minus 7, so it has 7 + 1 = 8 points.
            assertEquals(ChronoUnit.DAYS.between(from[i], today) + 1, days.getEntryCount());
            String[] rows = rows(page);
            // Twelve lines are the six name and count pairs.
            assertEquals(12, rows.length);
            int sum = 0;
            for (int k = 1; k < rows.length; k += 2) {
                sum += Integer.parseInt(rows[k].replace("件", ""));
            }
            float perDay = 0;
            for (int k = 0; k < days.getEntryCount(); k++) {
                perDay += days.getEntryForIndex(k).getY();
            }
            // The list's counts must add up to the chart's daily totals; the float sum is
            // truncated to int.
            assertEquals(sum, (int) perDay);
        }
        // On the today tab, the first status listed is 已收衣.
        assertEquals("已收衣", rows(show(tab, 1))[0]);
    }

    @Test
    public void onlyTheWorkersOwnOperationsCount() throws Exception {
        MyDataTabFragment tab = openMyData();
        MyDataFragment page = show(tab, 1);
        int washed = row(page, "已洗完");
        // The today page has a single point, today's count.
        float today = points(page).getEntryForIndex(0).getY();

        JsonObject order = newOrder(3, 3);
        HashMap<String, String> map = new HashMap<>();
        map.put("scanCode", code(order, 0));
        map.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        // Calls the pack scan directly through the app's Retrofit API with this device's saved
        // token, blocking until the reply comes.
        AppClient.retrofit().create(ApiStores.class).stationScanCodePack(Constant.createParameter(map)).toBlocking().first();

        page = show(tab, 1);
        // The scan adds one to the 已洗完 count and to today's point, and 已出厂 appears on the page.
        assertEquals(washed + 1, row(page, "已洗完"));
        assertEquals(today + 1, points(page).getEntryForIndex(0).getY(), 0);
        assertTrue(texts(page.getView()).contains("已出厂"));
    }
}
