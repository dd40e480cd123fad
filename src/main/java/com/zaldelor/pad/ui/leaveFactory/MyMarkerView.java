/*
 * Shows the data object of the highlighted chart point as text in a marker box. The constructor
 * finds the text view in the given layout, and each highlight rewrites that text.
 */
package com.zaldelor.pad.ui.leaveFactory;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zaldelor.pad.R;

/**
 * 折线图选中点的提示框，显示该点携带的数据(如"18568件")
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // String.valueOf turns a point with no data into the text "null". The text is set before
        // the base call so the marker is laid out with the new content.
        tvContent.setText(String.valueOf(e.getData()));
        super.refreshContent(e, highlight);
    }
}
