/*
 * Collects a serial number and an activation code, submits them to the server, and on success
 * replaces the locally stored record with the new pair before moving on to ClauseFragment.
 * initView reads every stored row from SearchHistoryDao and joins them into one string, used only
 * for logging. onViewClicked validates both fields, and setSerialNum sends them and shows the
 * server's message. addSeranum then writes the JSON row, saves the serial through SaveParamets and
 * starts the next fragment. The dao field is set in initView, so the click path relies on the view
 * having been created first.
 */
package com.zaldelor.pad.ui.splash;

import android.os.Bundle;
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
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.SearchHistorysBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.db.SearchHistoryDao;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SerialNumberFragment extends BaseFragment {
    /**
     * Keys for the Bundle built by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.splash_title)
    TextView splashTitle;
    @BindView(R.id.serial_num)
    EditText serialNum;
    @BindView(R.id.actCode)
    EditText actCode;
    @BindView(R.id.sure_btn)
    TextView sureBtn;

    private SearchHistoryDao dao;
    private ArrayList<SearchHistorysBean> historywordsList;
    private String serialumber;


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public SerialNumberFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SerialNumberFragment.
     */
    public static SerialNumberFragment newInstance(String param1, String param2) {
        SerialNumberFragment fragment = new SerialNumberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the plain constructor, which
        // leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serialumber, container, false);
        // Binding comes before initView so the bound fields are already set when it runs.
        unbinder=ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {

        dao = new SearchHistoryDao(_mActivity);
        historywordsList = dao.findAll();
        serialumber ="";
        // Rows are appended with no separator: with two rows "a" and "b" the log shows "ab", and
        // an empty table leaves the string empty.
        for (SearchHistorysBean searchHistorysBean : historywordsList){
            serialumber+=searchHistorysBean.historyword;
        }
        L.i("serialumber="+serialumber);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.sure_btn:
                // The fields are checked in order, so an empty serial number is reported before
                // the code is looked at, and only one message shows per tap.
                String strSerialNum = getText(serialNum);
                String stractCode = getText(actCode);
                if (CheckUtils.isEmpty(strSerialNum)) {
                    T.show("请输入系列号");
                    return;
                }
                if (CheckUtils.isEmpty(stractCode)){
                    T.show("请输入验证码");
                    return;
                }
                setSerialNum(strSerialNum,stractCode);
                break;
            default:
                break;
        }
    }

    /**
     * 上传唯一值
     *
     */
    public void setSerialNum(String strSerialNum,String stractCode) {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("serialNum",strSerialNum);
        mHashMap.put("actCode",stractCode);
        L.i("mHashMap=" + mHashMap.toString());
        // onFinish hides the progress dialog opened above whatever the outcome of the request.
        addSubscription(apiStores().serialNum(mHashMap), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Only a body httpCode of 200 clears the table and stores the pair; for any other
                // code the server message is still shown, but nothing is saved and the screen
                // stays.
                if (model.getHttpCode() == 200) {
                    // Clearing first leaves only the row that addOrUpdate writes next.
                    dao.deleteAll();
                    addSeranum(strSerialNum,stractCode);
                    
                }
                T.show(model.getMsg());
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

    private void addSeranum(String strSerialNum,String stractCode) {
        //向数据库添加初始化参数
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("serialNum", strSerialNum);
            mJSONObject.put("actCode",stractCode);
        } catch (JSONException e) {
            // If a put fails, the object keeps whichever keys were already set and the row is
            // still written.
            e.printStackTrace();
        }

        // The whole pair is stored as one JSON string row; the serial is also what requests send.
        dao.addOrUpdate(mJSONObject.toString());
        SaveParamets.setCode(_mActivity, strSerialNum);
        // start pushes ClauseFragment onto the fragment stack above this one.
        start(ClauseFragment.newInstance("", ""));
    }

}
