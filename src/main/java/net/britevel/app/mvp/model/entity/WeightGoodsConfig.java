/*
 * Carries a shop's weighing-goods configuration as eight strings, with the coded meanings listed
 * in the comment below. The class only stores and returns the values and enforces none of the
 * listed codes, so a value outside those lists passes through unchanged.
 */
package net.britevel.app.mvp.model.entity;

public class WeightGoodsConfig {

    /**
     * 获取称重商品配置信息
     *
     * @property String $shopId 授权商户编号
     * @property String $name 号牌显示名
     * @property String $code 号牌码
     * @property String $weightCompany 重量单位(1:千克kg；2:500g，3：斤（500g），4：克g)
     * @property String $weighType 称重方式（1：电子称计重）
     * @property String $priceType 计价方式(1:按重量计价；2：按斤计价，3：按件计价)
     * @property String $priceRound 金额取舍方式(1:四舍五入，0：忽略分向上取1分；-1：忽略分以下)
     * @property String $status 信息状态(1：有效)
     */

    private String shopId;
    private String name;
    private String code;
    /**
     * The unit code is text, so readers must compare it against "1" to "4" as strings or parse it
     * first.
     */
    private String weightCompany;
    private String weighType;
    private String priceType;
    /**
     * The documented codes are 1, 0 and -1. As a String the minus sign is part of the text, so
     * "-1" must be matched including the sign.
     */
    private String priceRound;
    /**
     * Only 1 is documented, as valid. Any other status is stored without interpretation.
     */
    private String status;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWeightCompany() {
        return weightCompany;
    }

    public void setWeightCompany(String weightCompany) {
        this.weightCompany = weightCompany;
    }

    public String getWeighType() {
        return weighType;
    }

    public void setWeighType(String weighType) {
        this.weighType = weighType;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceRound() {
        return priceRound;
    }

    public void setPriceRound(String priceRound) {
        this.priceRound = priceRound;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
