/*
 * Fetches city lists and nearby restaurant or shop results through NearbyModel and hands each
 * result to the attached view. Every public method returns at once when no view is attached.
 * Otherwise it runs the request through RxScheduler's IO-to-main transformer and ties the
 * subscription to the view's lifecycle via bindAutoDispose. Loading is shown on subscribe and
 * hidden on error or completion. Both nearby calls send the same JSON body built by nearbyBody.
 */
package com.example.yld.ui.nearby;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.net.RxScheduler;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Cities, then the restaurants or shops near the device in the matching city.
 */
public class NearbyPresenter extends BasePresenter<NearbyContract.View> {
    /**
     * Created once per presenter; every request in this class goes through it.
     */
    private NearbyModel model = new NearbyModel();

    public void getFoodCityList() {
        // The chain below dereferences mView for bindAutoDispose and in every callback, so nothing
        // is requested unless a view is attached.
        if (!isViewAttached()) {
            return;
        }
        // The food and shop city lists both arrive through sendCityList, so the view cannot tell
        // from the callback which list it received.
        model.FoodCityList().compose(RxScheduler.<BaseArrayBean<CityBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<CityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs as soon as the subscription is made, before any response arrives.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<CityBean> bean) {
                        // bean.getData() is passed on unchanged; an empty or null list is left for
                        // the view to handle.
                        mView.sendCityList(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so hideLoading
                        // is called in each terminal callback to dismiss the indicator.
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    public void getShopCityList() {
        if (!isViewAttached()) {
            return;
        }
        model.ShoppingCityList().compose(RxScheduler.<BaseArrayBean<CityBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<CityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<CityBean> bean) {
                        mView.sendCityList(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * lat, lng and cityId are placed into the body as given, with no parsing or validation.
     */
    public void getFoodNearby(String lat, String lng, String cityId) {
        if (!isViewAttached()) {
            return;
        }
        model.getFoodNearby(nearbyBody(lat, lng, cityId)).compose(RxScheduler.<BaseObjectBean<FoodSjBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FoodSjBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<FoodSjBean> bean) {
                        mView.sendFoodList(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    public void getShopNearby(String lat, String lng, String cityId) {
        if (!isViewAttached()) {
            return;
        }
        // Same request body as getFoodNearby; only the model call, the result type and the view
        // callback differ.
        model.getShopNearby(nearbyBody(lat, lng, cityId)).compose(RxScheduler.<BaseObjectBean<ShoppingSjBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ShoppingSjBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ShoppingSjBean> bean) {
                        mView.sendShopList(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * 与美食广场、逛街购物列表相同的请求体：PointX 为经度，PointY 为纬度，第一页 20 条，默认排序
     */
    private RequestBody nearbyBody(String lat, String lng, String cityId) {
        // For lat "31.2" and lng "121.4", the body carries PointX "121.4" and PointY "31.2";
        // swapping the arguments silently swaps the coordinates.
        Map<String, Object> map = new HashMap<>();
        map.put("PointX", lng);
        map.put("PointY", lat);
        map.put("Category", "");
        map.put("Sort", "0");
        // Gson serialises each map value by its Java type, so pageIndex is sent as a JSON number
        // while Sort and pageSize are sent as strings.
        map.put("pageIndex", 1);
        map.put("BdCityCode", cityId);
        map.put("pageSize", "20");
        // The map becomes Gson JSON and is sent with the application/json UTF-8 media type from
        // ApplicationUtil.
        return RequestBody.create(ApplicationUtil.JSON, JsonUtil.parseMapToJson(map));
    }
}
