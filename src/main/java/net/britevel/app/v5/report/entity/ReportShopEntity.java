/*
 * Carries one report entry: brand and collection ids, a collection status, a date string with its
 * type code, a name, a push time and the shop ids grouped by shop category, all set and read
 * through plain accessors with no checks.
 */
package net.britevel.app.v5.report.entity;

public class ReportShopEntity {
	private String  brandId;
	private String  collectionId;
	/**
	 * The int and long fields read as 0 until their setters are called.
	 */
	private int  collectionStatus;
	private String  date;
	private int  dateType;
	private String  name;
	private long  pushTime;
	/**
	 * Stays null until setShopIds is called, although ShopIdsEntity itself starts with empty
	 * lists.
	 */
	private ShopIdsEntity shopIds;
	private int shopType;

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public int getCollectionStatus() {
		return collectionStatus;
	}

	public void setCollectionStatus(int collectionStatus) {
		this.collectionStatus = collectionStatus;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getDateType() {
		return dateType;
	}

	public void setDateType(int dateType) {
		this.dateType = dateType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getPushTime() {
		return pushTime;
	}

	public void setPushTime(long pushTime) {
		this.pushTime = pushTime;
	}

	public ShopIdsEntity getShopIds() {
		return shopIds;
	}

	public void setShopIds(ShopIdsEntity shopIds) {
		this.shopIds = shopIds;
	}

	public int getShopType() {
		return shopType;
	}

	public void setShopType(int shopType) {
		this.shopType = shopType;
	}
}
