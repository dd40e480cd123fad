/*
 * Lays out keypad keys as text buttons and passes every tap to one child-click listener as (view
 * id, position). In VIP mode the key at position 10 becomes an image button and the key at
 * position 11 gets blue styling. Both views exist in every row, so each bind first restores
 * text-button visibility before applying the VIP changes.
 */
package com.zaldelor.pad.adapter;

import android.content.Context;
import android.view.View;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.pad.R;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.List;

public class KeyboardAdapter extends CommonAdapter<String> {

    private OnItemChildClickListener mOnClickListener;
    /**
     * Read during binding, so it must be set before the list binds or is refreshed to take effect.
     */
    private boolean isVipEnter;

    public KeyboardAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.adapter_key_board);

    }

    public void setIsVipEnter(boolean isVipEnter) {
        this.isVipEnter = isVipEnter;
    }

    public void setOnClickListener(OnItemChildClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, String item) {

        StateButton mStateButton = viewHolder.getView(R.id.ket_button);
        StateImageView mImageButton = viewHolder.getView(R.id.ket_Image_button);
        mStateButton.setText(item);

        int position = viewHolder.getLayoutPosition();
        // Visibility is reset on each bind because a recycled row may have been position 10
        // before.
        mStateButton.setVisibility(View.VISIBLE);
        mImageButton.setVisibility(View.GONE);
        // Positions are layout positions, so the list must hold at least 12 items for both special
        // keys to appear.
        if (isVipEnter){
            switch (position) {
                case 10:
                    mStateButton.setVisibility(View.GONE);
                    mImageButton.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    mStateButton.setTextColor(mContext.getResources().getColor(R.color.white));
                    mStateButton.setNormalBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    mStateButton.setPressedBackgroundColor(mContext.getResources().getColor(R.color.default_blue));
                    break;
            }
        }

        // The position is fetched again at tap time, shadowing the bind-time value. Both buttons
        // report through the same listener, and their view ids tell them apart.
        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnClickListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    mOnClickListener.onChildItemClick(v.getId(), position);
                }
            }
        });
        mStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnClickListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    mOnClickListener.onChildItemClick(v.getId(), position);
                }
            }
        });
    }
}
