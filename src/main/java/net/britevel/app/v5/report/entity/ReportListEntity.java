/*
 * Holds one ReportShopEntity under the field res, with plain get and set.
 */
package net.britevel.app.v5.report.entity;

public class ReportListEntity {

	private ReportShopEntity res;

	public ReportShopEntity getRes() {
		return res;
	}

	public void setRes(ReportShopEntity res) {
		this.res = res;
	}

}
