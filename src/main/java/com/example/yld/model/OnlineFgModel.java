/*
 * Feeds the online Fg screen. BannerList returns an array-wrapped list of banners, and
 * OnlineFgList loads OnlineFgBean data from a caller-built body. OnlineLinkData turns a link
 * string into a string reply, and TbSqdata fetches SqBean data.
 */
package com.example.yld.model;

import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineFgBean;
import com.example.yld.bean.SqBean;
import com.example.yld.contract.OnlineFgContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OnlineFgModel implements OnlineFgContract.Model {

    @Override
    public Observable<BaseArrayBean<BannerBean>> BannerList() {
        return RetrofitClient.getInstance().getApi().OnlineBannerList();
    }

    @Override
    public Observable<BaseObjectBean<OnlineFgBean>> OnlineFgList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().OnlineFgList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> OnlineLinkData(String link) {
        return RetrofitClient.getInstance().getApi().OnlineLinkData(link);
    }

    @Override
    public Observable<BaseObjectBean<SqBean>> TbSqdata() {
        // Calls the same API method as OnlineWebModel.TbSqdata, so both screens read one endpoint.
        return RetrofitClient.getInstance().getApi().TaoBaoSqData();
    }


}
