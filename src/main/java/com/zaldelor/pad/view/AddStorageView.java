/*
 * Extends BaseView with one String result callback and one message-only failure callback.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;

public interface AddStorageView extends BaseView {
    void loadSuccess(String image);

    void loadFail(String msg);
}
