/*
 * Holds a list of entries with read-only fields, plus one bitmap slot per entry that only its
 * setter fills.
 */
package net.britevel.app.bean;

import android.graphics.Bitmap;

import java.util.List;

public class CodeBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String createTime;
        private int orderType;
        private int type;
        private String text;
        /**
         * transient keeps the bitmap out of Java serialization and out of field-based JSON mappers
         * that skip transient fields, so it stays null until setQrCodeBitmap is called.
         */
        private transient Bitmap qrCodeBitmap;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public Bitmap getQrCodeBitmap() {
            return qrCodeBitmap;
        }

        public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
            this.qrCodeBitmap = qrCodeBitmap;
        }
    }
}
