/* Stand-in for mcxtzhang's all-base-adapter OnItemClickListener (not served): row click and long
 * click of a CommonAdapter, with the RecyclerView, the row view, the item and its data position. */
package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
