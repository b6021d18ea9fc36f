package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.FoodPlazaBean;
import com.example.yld.contract.ShoppingFgContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Fetches the brand merchant list with no arguments and returns the array-wrapped result without
 * subscribing.
 */
public class ShoppingFgModel implements ShoppingFgContract.Model {

    //获取品牌商家
    @Override
    public Observable<BaseArrayBean<FoodPlazaBean>> ShoppingList() {
        return RetrofitClient.getInstance().getApi().ShoppingList();
    }
}
