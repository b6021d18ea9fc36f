/*
 * Supplies the model side of the main contract, whose login method takes an account and a password
 * and yields a LoginBean Observable.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginBean;
import com.example.yld.contract.MainContract;

import io.reactivex.rxjava3.core.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseObjectBean<LoginBean>> login(String account, String pwd) {
        return null;
    }

}
