/*
 * Builds fixed lists of labelled options for screens to show. Each StateBean method pairs a
 * Chinese label with a string code from two parallel arrays. A matching title method returns the
 * same labels as plain strings in the same order. SchoolList does likewise, adding a description
 * and a mipmap drawable id to each entry. Every call allocates a new ArrayList and new beans, so
 * results are independent and may be modified. An index in a title list refers to the same entry
 * in its StateBean list only while the two label arrays are kept identical.
 */
package com.example.yld.util;

import com.example.yld.R;
import com.example.yld.bean.SchoolBaseBean;
import com.example.yld.bean.StateBean;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    /**
     * 虚拟数据
     */
    public static List<SchoolBaseBean> SchoolList() {
        List<SchoolBaseBean> base = new ArrayList<>();
        String[] title = new String[]{"宣传视频", "商家", "消费者", "规则", "热门问题"};
        String[] content = new String[]{"星汇视频", "商家常见问题", "消费者常见问题", "消费者与商家规则", "热门问题"};
        // The three arrays are read by the same index, so each needs exactly five entries in
        // matching order; img holds R.mipmap ids boxed to Integer for setImg.
        Integer[] img = new Integer[]{R.mipmap.icon_school_vedio, R.mipmap.icon_school_sj, R.mipmap.icon_school_xfz,
                R.mipmap.icon_school_gz, R.mipmap.icon_school_wt};
        // Looping on title.length means a shorter content or img array throws
        // ArrayIndexOutOfBoundsException, while extra trailing entries are silently ignored.
        for (int i = 0; i < title.length; i++) {
            SchoolBaseBean beans = new SchoolBaseBean();
            beans.setName(title[i]);
            beans.setContent(content[i]);
            beans.setImg(img[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<StateBean> StateList() {
        List<StateBean> base = new ArrayList<>();
        String[] title = new String[]{"全部", "已返利", "待返利", "等待订单", "订单失败", "订单关闭"};
        // Codes are not the position: 全部 gets an empty string, the next four get 1 to 4, and 订单关闭
        // gets -1.
        String[] content = new String[]{"", "1", "2", "3", "4", "-1"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> StatetitleList() {
        List<String> base = new ArrayList<>();
        // Repeats StateList's labels instead of reading them from it, so an edit to one array must
        // be copied to the other to keep indexes aligned.
        String[] title = new String[]{"全部", "已返利", "待返利", "等待订单", "订单失败", "订单关闭"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<StateBean> EntotyStateList() {
        List<StateBean> base = new ArrayList<>();
        String[] title = new String[]{"全部", "待付款", "待奖励", "已奖励", "订单取消", "未查看"};
        // Unlike StateList, the codes here start at 0 on the second entry, so the same label
        // position can send a different code.
        String[] content = new String[]{"", "0", "1", "2", "3", "4"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> EntotyStatetitleList() {
        List<String> base = new ArrayList<>();
        String[] title = new String[]{"全部", "待付款", "待奖励", "已奖励", "订单取消", "未查看"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<StateBean> OrderStateList() {
        List<StateBean> base = new ArrayList<>();
        // 待确认 comes first with code 4, ahead of 全部 at index 1; codes 0 to 3 then follow in
        // position order from index 2.
        String[] title = new String[]{"待确认", "全部", "待付款", "待奖励", "已奖励", "订单取消"};
        String[] content = new String[]{"4", "", "0", "1", "2", "3"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> OrderStatetitleList() {
        List<String> base = new ArrayList<>();
        // Keeps the same order as OrderStateList, with 待确认 at index 0 rather than 全部.
        String[] title = new String[]{"待确认", "全部", "待付款", "待奖励", "已奖励", "订单取消"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<StateBean> ProductStateList() {
        List<StateBean> base = new ArrayList<>();
        String[] title = new String[]{"全部", "下架", "上架", "待审核"};
        String[] content = new String[]{"", "0", "1", "2"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> ProductStatetitleList() {
        List<String> base = new ArrayList<>();
        String[] title = new String[]{"全部", "下架", "上架", "待审核"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }


    /**
     * 虚拟数据
     */
    public static List<StateBean> TypeList() {
        List<StateBean> base = new ArrayList<>();
        String[] title = new String[]{"全部", "淘宝订单", "拼多多", "商城返利"};
        // Named types start at code 2, so no entry here uses 0 or 1.
        String[] content = new String[]{"", "2", "3", "4"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> TypetitleList() {
        List<String> base = new ArrayList<>();
        String[] title = new String[]{"全部", "淘宝订单", "拼多多", "商城返利"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }


    /**
     * 虚拟数据
     */
    public static List<StateBean> addTypeList() {
        List<StateBean> base = new ArrayList<>();
        // Same codes as TypeList without its leading 全部 entry, so index i here lines up with index
        // i+1 there; for example 拼多多 is index 1 here, index 2 in TypeList, and code 3 in both.
        String[] title = new String[]{"淘宝", "拼多多", "商城返利"};
        String[] content = new String[]{"2", "3", "4"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> addTypetitleList() {
        List<String> base = new ArrayList<>();
        // Must match addTypeList's three labels, including the shorter 淘宝 label that differs from
        // TypeList's 淘宝订单.
        String[] title = new String[]{"淘宝", "拼多多", "商城返利"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }


    /**
     * 虚拟数据
     */
    public static List<StateBean> AppealStateList() {
        List<StateBean> base = new ArrayList<>();
        String[] title = new String[]{"全部", "待处理", "已驳回", "申诉成功", "已取消"};
        // Codes follow no positional order: 已驳回 at index 2 maps to 2, 申诉成功 at index 3 maps to 1,
        // and 已取消 maps to -1.
        String[] content = new String[]{"", "0", "2", "1", "-1"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> AppealStatetitleList() {
        List<String> base = new ArrayList<>();
        // Same five labels and order as AppealStateList, so position, not code, links the two
        // lists.
        String[] title = new String[]{"全部", "待处理", "已驳回", "申诉成功", "已取消"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<StateBean> ShoppingPxList() {
        List<StateBean> base = new ArrayList<>();
        String[] title = new String[]{"默认", "任务奖励正序", "任务奖励倒序", "商家诚信正序", "商家诚信倒序", "商家积分正序", "商家积分倒序"};
        // For task reward the 正序/倒序 pair maps to 1 and 2, but for the two merchant pairs the codes
        // are swapped: 商家诚信正序 at index 3 sends 4 and its 倒序 partner sends 3, likewise 6 and 5 for
        // 商家积分.
        String[] content = new String[]{"", "1", "2", "4", "3", "6", "5"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }
        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> ShoppingPxtitleList() {
        List<String> base = new ArrayList<>();
        // Keep these seven labels identical to ShoppingPxList so that a chosen index yields the
        // right code there.
        String[] title = new String[]{"默认", "任务奖励正序", "任务奖励倒序", "商家诚信正序", "商家诚信倒序", "商家积分正序", "商家积分倒序"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<StateBean> SjTypeList() {
        List<StateBean> base = new ArrayList<>();
        String[] title = new String[]{"逛街购物", "美食广场"};
        // Here the two codes, 0 and 1, do equal their positions.
        String[] content = new String[]{"0", "1"};
        for (int i = 0; i < title.length; i++) {
            StateBean beans = new StateBean();
            beans.setName(title[i]);
            beans.setCode(content[i]);
            base.add(beans);
        }

        return base;
    }

    /**
     * 虚拟数据
     */
    public static List<String> SjTypetitleList() {
        List<String> base = new ArrayList<>();
        String[] title = new String[]{"逛街购物", "美食广场"};
        for (int i = 0; i < title.length; i++) {
            base.add(title[i]);
        }

        return base;
    }
}
