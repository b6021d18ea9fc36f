/*
 * Wraps a list of rows, each a name and an image value for one QR code, both Strings with plain
 * accessors.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of the merchant's table QR codes.
 */
public class QrCodeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Gson matches these mixed-case names exactly, so QRcodeName is filled only from a key
         * with that same casing.
         */
        private String QRcodeName;
        private String QRcodeImage;

        public String getQRcodeName() {
            return QRcodeName;
        }

        public void setQRcodeName(String QRcodeName) {
            this.QRcodeName = QRcodeName;
        }

        public String getQRcodeImage() {
            return QRcodeImage;
        }

        public void setQRcodeImage(String QRcodeImage) {
            this.QRcodeImage = QRcodeImage;
        }
    }
}
