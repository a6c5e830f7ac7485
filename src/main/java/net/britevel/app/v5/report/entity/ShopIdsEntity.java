/*
 * Groups report shop entries into four lists, one per shop category, each with its own getter and
 * setter.
 */
package net.britevel.app.v5.report.entity;

import java.util.ArrayList;
import java.util.List;

public class ShopIdsEntity {

	/**
	 * Every list starts empty, so a getter returns a non-null list unless a setter has stored
	 * null.
	 */
	private List<ReportShopInfoEntity> BRAND = new ArrayList<>();
	private List<ReportShopInfoEntity> FRANCHISE_STORE = new ArrayList<>();
	private List<ReportShopInfoEntity> REGULAR_CHAIN = new ArrayList<>();
	private List<ReportShopInfoEntity> BASIC_STORE = new ArrayList<>();

	public List<ReportShopInfoEntity> getBASIC_STORE() {
		return BASIC_STORE;
	}

	/**
	 * Each setter keeps the given list object itself, so later changes the caller makes to it show
	 * through the getter.
	 */
	public void setBASIC_STORE(List<ReportShopInfoEntity> BASIC_STORE) {
		this.BASIC_STORE = BASIC_STORE;
	}

	public List<ReportShopInfoEntity> getBRAND() {
		return BRAND;
	}

	public void setBRAND(List<ReportShopInfoEntity> BRAND) {
		this.BRAND = BRAND;
	}

	public List<ReportShopInfoEntity> getFRANCHISE_STORE() {
		return FRANCHISE_STORE;
	}

	public void setFRANCHISE_STORE(List<ReportShopInfoEntity> FRANCHISE_STORE) {
		this.FRANCHISE_STORE = FRANCHISE_STORE;
	}

	public List<ReportShopInfoEntity> getREGULAR_CHAIN() {
		return REGULAR_CHAIN;
	}

	public void setREGULAR_CHAIN(List<ReportShopInfoEntity> REGULAR_CHAIN) {
		this.REGULAR_CHAIN = REGULAR_CHAIN;
	}
}
