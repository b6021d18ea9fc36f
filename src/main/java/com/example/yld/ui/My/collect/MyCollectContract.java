/*
 * Callbacks MyCollectPresenter delivers to its view: the fetched list, and the request key of a
 * successful removal.
 */
package com.example.yld.ui.My.collect;

import com.example.yld.base.BaseView;
import com.example.yld.bean.CollectMyBean;

public interface MyCollectContract {
    interface View extends BaseView {
        void sendList(CollectMyBean bean);

        void sendCollect(int position);
    }
}
