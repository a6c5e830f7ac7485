/*
 * Groups an accessToken, a UserInfo, an sdKey, shops split into brand and noBrand lists, a
 * cdnBaseUrl, an uploadUrl and an UploadPicBean holding three picture strings. Every value is a
 * plain field with a getter and setter and no checks, so each is whatever was assigned, or null
 * when unset. The nested ShopListBean is the only part that starts with non-null contents.
 */
package net.britevel.app.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.entiy.UserInfo;
import net.britevel.app.v2.selectshop.entity.ShopInfo;

public class PrimaryInfoEntity {

    private String accessToken;
    private UserInfo user;
    private String sdKey;
    /**
     * This is null until setShopList is called, even though the lists inside ShopListBean start
     * out empty.
     */
    private ShopListBean shopList;
    private String cdnBaseUrl;
    private String uploadUrl;
    private UploadPicBean uploadPic;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSdKey() {
        return sdKey;
    }

    public void setSdKey(String sdKey) {
        this.sdKey = sdKey;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public ShopListBean getShopList() {
        return shopList;
    }

    public void setShopList(ShopListBean shopList) {
        this.shopList = shopList;
    }

    public String getCdnBaseUrl() {
        return cdnBaseUrl;
    }

    public void setCdnBaseUrl(String cdnBaseUrl) {
        this.cdnBaseUrl = cdnBaseUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public UploadPicBean getUploadPic() {
        return uploadPic;
    }

    public void setUploadPic(UploadPicBean uploadPic) {
        this.uploadPic = uploadPic;
    }

    /**
     * Splits ShopInfo entries into brand and noBrand lists. Both start as empty ArrayLists, but
     * the setters accept null, so callers should not assume either list is non-null after a set.
     */
    public static class ShopListBean {
        private List<ShopInfo> noBrand = new ArrayList<>();
        private List<ShopInfo> brand = new ArrayList<>();

        public List<ShopInfo> getNoBrand() {
            return noBrand;
        }

        public void setNoBrand(List<ShopInfo> noBrand) {
            this.noBrand = noBrand;
        }

        public List<ShopInfo> getBrand() {
            return brand;
        }

        public void setBrand(List<ShopInfo> brand) {
            this.brand = brand;
        }
    }

    /**
     * Holds three picture strings named by size. This class does not combine them with cdnBaseUrl
     * or uploadUrl.
     */
    public static class UploadPicBean {

        private String pic;
        private String picSmall;
        private String picMiddle;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPicSmall() {
            return picSmall;
        }

        public void setPicSmall(String picSmall) {
            this.picSmall = picSmall;
        }

        public String getPicMiddle() {
            return picMiddle;
        }

        public void setPicMiddle(String picMiddle) {
            this.picMiddle = picMiddle;
        }
    }
}
