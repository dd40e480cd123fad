/*
 * Fetches one date range of figures from the server and shows them as a line chart and a six-row
 * list. onCreateView binds the views and runs initView(), which styles the chart and creates the
 * adapter that replies later update. Each time the page becomes visible, onSupportVisible() moves
 * a Calendar back from now according to type and passes that start, with now as the end, to
 * myData(). On a reply with code 200, the JSON in data is parsed into a map. Its "list" entry goes
 * to setData() and its "totals" entry goes to the adapter.
 */
package com.zaldelor.pad.ui.myData;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.MyDataClothingAdapter;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.ui.leaveFactory.MyMarkerView;
import com.zaldelor.pad.utils.DateUtils;
import com.zaldelor.pad.utils.GsonUtil;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.widget.DividerDecoration;
import com.zaldelor.pad.widget.XValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the data tab. The "type" argument, "1" to "6", picks how far back from now the date
 * range reaches; the server's figures fill the chart (per day) and the six rows (per status).
 */
public class MyDataFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.line_chart_title)
    TextView lineChartTitle;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Comes from the "param1" argument and serves both as the switch key in onSupportVisible() and
     * as the "type" request field. It must be non-null by then, because a switch on a null String
     * throws NullPointerException.
     */
    private String type;
    private String mParam2;
    private MyDataClothingAdapter madapter;

    public MyDataFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle rather than fields, so they survive when the
     * framework recreates the fragment through the empty constructor.
     */
    public static MyDataFragment newInstance(String param1, String param2) {
        MyDataFragment fragment = new MyDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built with the bare constructor, and then
        // type stays null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    /**
     * This runs on every show, not once, so returning to this page fetches its range again. For
     * example, type "3" moves the calendar seven days back and "6" one year back. "2" and any
     * unlisted value leave the calendar at the current moment, so start and end both describe now.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        long currentTime = System.currentTimeMillis();
        DateUtils.formatDataTime(currentTime);
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case "1":
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                DateUtils.formatDataTime(calendar.getTime());
                break;
            case "2":
                break;
            case "3":
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                DateUtils.formatDataTime(calendar.getTime());
                break;
            case "4":
                // Calendar.add with MONTH keeps the day of month but clamps it to the last day
                // when the target month is shorter.
                calendar.add(Calendar.MONTH, -1);
                DateUtils.formatDataTime(calendar.getTime());
                break;
            case "5":
                calendar.add(Calendar.MONTH, -3);
                DateUtils.formatDataTime(calendar.getTime());
                break;
            case "6":
                calendar.add(Calendar.YEAR, -1);
                DateUtils.formatDataTime(calendar.getTime());
                break;
            default:
                break;
        }
        // The start is formatted from the calendar, moved or not. The end is formatted from
        // currentTime, which was read at the top of the method.
        myData(type, DateUtils.formatDataTime(calendar.getTime()), DateUtils.formatDataTime(currentTime));
    }

    //洗涤信息如数据
    public void myData(String type, String startDate, String endDate) {
        // The progress dialog shown here is dismissed in onFinish().
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("type", type);
        mHashMap.put("startDate", startDate);
        mHashMap.put("endDate", endDate);
        // The token is read through SaveParamets on every request rather than cached in this
        // fragment.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores().myData(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Any other httpCode leaves the chart and the list showing what they held before.
                if (model.getHttpCode() == 200) {
                    // data is JSON text: {"list": one {name, amt} per day, "totals": one per status}
                    Map<String, List<StringBean>> figures = GsonUtil.getInstance().fromJson(model.getData(),
                            new TypeToken<Map<String, List<StringBean>>>() {
                            }.getType());
                    // setData() reads the list's size, so the parsed map needs a "list" entry.
                    setData(figures.get("list"));
                    madapter.setDatas(figures.get("totals"));
                }
            }

            @Override
            public void onNoNewWork() {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void initView() {
        // Six empty rows until the server's totals arrive.
        List<StringBean> mData = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            mData.add(new StringBean());
        }
        Calendar calendar = Calendar.getInstance();
        showChart(chart);
        initLinearRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1));
        // _mActivity is the activity the fragment is attached to. The adapter is created once
        // here, and replies update its rows through setDatas() instead of building a new one.
        madapter = new MyDataClothingAdapter(_mActivity, mData);
        recyclerView.setAdapter(madapter);
    }

    /**
     * The left axis text, axis line and zero line are painted transparent and the right axis is
     * disabled. Grid lines are off on both axes, so of the y axis only the dashed limit line
     * remains visible.
     */
    private void showChart(LineChart lineChart) {
        setChartEnabled(lineChart);
        lineChart.setBackgroundResource(R.drawable.mydata_bg);
        showPopWindom(lineChart);
        Legend mLegend = lineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(6f);
        mLegend.setTextColor(Color.WHITE);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisLineColor(Color.parseColor("#3B5B83"));
        xAxis.setAxisLineWidth(3f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(14);
        xAxis.setDrawGridLines(false);

        // A dashed limit line at y = 100, drawn behind the data.
        LimitLine ll1 = new LimitLine(100f, "");
        ll1.setLineWidth(0.5f);
        ll1.setLineColor(Color.parseColor("#4D6481"));
        // Dash length 2, gap 5, phase 0.
        ll1.enableDashedLine(2f, 5f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);

        xAxis.setValueFormatter(new XValueFormatter());

        YAxis axisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        axisLeft.setZeroLineColor(Color.TRANSPARENT);
        axisLeft.setTextColor(Color.TRANSPARENT);
        axisLeft.setAxisLineColor(Color.TRANSPARENT);
        axisLeft.addLimitLine(ll1);
        axisLeft.setSpaceBottom(5);
        // The range is fixed from -50 to 200 instead of fitted to the data, so the limit line at
        // 100 sits at the same height for every date range.
        axisLeft.setAxisMaximum(200f);
        axisLeft.setAxisMinimum(-50f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setDrawLimitLinesBehindData(true);

        axisRight.setEnabled(false);
        axisLeft.setSpaceTop(20);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);

        // The y animation runs for 3 s and the x animation for 2.5 s. chart and lineChart are the
        // same object here, since showChart() is only called with chart.
        chart.animateY(3000);
        lineChart.animateX(2500);

    }

    private void showPopWindom(LineChart lineChart) {
        // setChartView gives the marker the chart it is drawn in. The marker then appears for the
        // point the user taps.
        MyMarkerView mv = new MyMarkerView(_mActivity, R.layout.custom_marker_view);

        // set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
    }

    /**
     * Touch stays on so a tap can highlight a point and bring up the marker. Dragging, scaling and
     * pinch zoom are off, so the chart never moves or zooms.
     */
    private void setChartEnabled(LineChart lineChart) {
        lineChart.setDrawBorders(false);//隐藏lineChart的边框
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        //设置是否可以触摸
        lineChart.setTouchEnabled(true);
        //设置是否可以拖动
        lineChart.setDragEnabled(false);
        //设置是否可以缩放
        lineChart.setScaleEnabled(false);
        //设置X，Y轴是否可同时缩放
        lineChart.setPinchZoom(false);
        //不展示右下角描述内容
        lineChart.getDescription().setEnabled(false);
    }

    /**
     * One point per day of the range: x is the day's index, y its count, and the marker shows
     * the count, e.g. "18568件".
     */
    private void setData(List<StringBean> days) {

        ArrayList<Entry> values = new ArrayList<>();

        // For amounts 3 and 5 the entries are (0, 3) carrying "3件" and (1, 5) carrying "5件". An
        // empty list gives no entries.
        for (int i = 0; i < days.size(); i++) {
            values.add(new Entry(i, days.get(i).getAmt(), null, days.get(i).getAmt() + "件"));
        }


        // Once the chart holds a dataset, only its values are swapped, which keeps the styling set
        // on first load. notifyDataChanged() recomputes the data's bounds and
        // chart.notifyDataSetChanged() lays out the chart again from them.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {

            // First load: the single dataset is built and styled here. Its label is empty, so its
            // legend entry has no text.
            LineDataSet set1 = new LineDataSet(values, "");
            // A transparent highlight colour hides the lines drawn through a tapped point, so the
            // marker is the only response to a tap.
            set1.setHighLightColor(Color.TRANSPARENT);//点击时中心圆线的颜色
            set1.setColor(resources.getColor(R.color.blue));//点之间连线颜色
            set1.setCircleColor(resources.getColor(R.color.blue));//圆点颜色
            set1.setLineWidth(2f);//线宽度
            set1.setCircleRadius(5f);//圆点半径

            set1.setDrawValues(false);//不显示数值
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            chart.setData(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields that onCreateView() bound.
        unbinder.unbind();
    }
}
