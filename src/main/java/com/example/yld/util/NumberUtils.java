/*
 * Formats money and point strings with BigDecimal half-up rounding, and limits a price field to
 * two decimal places through a text watcher.
 */
package com.example.yld.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、积分格式化
 */
public class NumberUtils {

    /**
     * 金额最多保留两位小数，去掉末尾的 0：如 "12.5"、"12.35"、"12"
     */
    public static String numberdMoney(String money) {
        // A null or non-numeric string throws. For example, "12.345" rounds to 12.35, and "12.50"
        // strips to 12.5.
        BigDecimal value = new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is compared by value, so an input such as "0.001" or "0.00" returns "0".
        return value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.toPlainString();
    }

    /**
     * 取整（积分、奖励比例）：如 "20.6" 得 "21"
     */
    public static String numberdintMoney(String money) {
        return new BigDecimal(money.trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 价格输入框：小数点后最多两位，以 "." 开头时补成 "0."
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int point = text.indexOf(".");
                if (point == 0) {
                    // Inserting the "0" fires afterTextChanged again; that second pass sees the
                    // point at index 1 and changes nothing.
                    s.insert(0, "0");
                } else if (point > 0 && text.length() - point - 1 > 2) {
                    // Extra digits are cut off, not rounded; for example, "3.456" becomes "3.45".
                    s.delete(point + 3, text.length());
                }
            }
        });
    }
}
