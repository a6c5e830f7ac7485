/*
 * Describes one item for a shop (ids, name, real and original price strings, two ratio doubles)
 * and can be passed between Android components as a Parcelable. writeToParcel writes the seven
 * fields in a fixed order and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so both must change together.
 */
package net.britevel.app.entiy.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryItemEntity implements Parcelable {
    private String shopId;
    //ID
    private String id;
    //名称
    private String name;
    private String realPrice;
    //真菜原价
    private String originalPrice;
    //点餐比例
    private double realPer = 0;
    //消费比例
    private double originalPer = 0;

    public CategoryItemEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field on one side only shifts
     * every later read, so realPer would get another field's data.
     */
    protected CategoryItemEntity(Parcel in) {
        shopId = in.readString();
        id = in.readString();
        name = in.readString();
        realPrice = in.readString();
        originalPrice = in.readString();
        realPer = in.readDouble();
        originalPer = in.readDouble();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPer() {
        return originalPer;
    }


    public void setOriginalPer(double originalPer) {
        this.originalPer = originalPer;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getRealPer() {
        return realPer;
    }

    public void setRealPer(double realPer) {
        this.realPer = realPer;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<CategoryItemEntity> CREATOR = new Creator<CategoryItemEntity>() {
        @Override
        public CategoryItemEntity createFromParcel(Parcel in) {
            return new CategoryItemEntity(in);
        }

        @Override
        public CategoryItemEntity[] newArray(int size) {
            return new CategoryItemEntity[size];
        }
    };

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(realPrice);
        dest.writeString(originalPrice);
        dest.writeDouble(realPer);
        dest.writeDouble(originalPer);
    }
}
