/*
 * Binds the items of a clothing list into RecyclerView rows from the header_recyclerview_item
 * layout, showing only each item's name.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.AddClothingItem;

import java.util.List;

public class RemoveClothingAdapter extends CommonAdapter<AddClothingItem> {
    public RemoveClothingAdapter(Context context, List<AddClothingItem> datas) {
        super(context, datas, R.layout.header_recyclerview_item);
    }

    @Override
    public void convert(ViewHolder holder, AddClothingItem item) {
        // The text view id comes from the item layout passed to the constructor, so the two must
        // be changed together.
        TextView mTextView = (TextView) holder.getView(R.id.fragment_header_choose_recycler_item);
        mTextView.setText(item.getName());
    }
}
