package com.example.yld.bean;

import java.util.List;

/**
 * One page of a shop's goods with the total count.
 */
public class ShoppingSpBean {
    private int Count;
    private List<SpListBean> List;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public List<SpListBean> getList() {
        return List;
    }

    public void setList(List<SpListBean> list) {
        List = list;
    }
}
