/*
 * Declares the callbacks AgentWebPresenter uses to hand the collect state, bind status and bind
 * link back to the activity.
 */
package com.example.yld.ui.Main.agent;

import com.example.yld.base.BaseView;
import com.example.yld.bean.SqBean;

public interface AgentWebContract {
    interface View extends BaseView {
        void sendCollect(boolean isShowToast,boolean isSuccess);
        void sendBindTaobao(SqBean bean);
        void sendBindLink(SqBean bean);
    }
}
