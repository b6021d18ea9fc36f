/*
 * Callbacks through which the nearby screen receives the city list and then the food or shopping
 * merchants for the chosen city.
 */
package com.example.yld.ui.nearby;

import com.example.yld.base.BaseView;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.ShoppingSjBean;

import java.util.List;

public interface NearbyContract {
    interface View extends BaseView {
        void sendCityList(List<CityBean> data);

        void sendFoodList(FoodSjBean data);

        void sendShopList(ShoppingSjBean data);
    }
}
