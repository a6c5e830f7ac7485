/*
 * Holds six groups of home-page figures, each in a nested static bean reached through HomeData's
 * getters and setters. Every figure is kept as a String, counts and proportions included, so
 * callers must parse a value before doing arithmetic with it. Callers must also handle null,
 * because each field stays null until its setter is called. DiscountDataBean reuses one small
 * type, OrderDiscountBean, for all its count-and-price pairs, while OrderDataBean nests a separate
 * bean for each order group. None of the classes validate, derive or copy anything; each getter
 * returns the stored reference.
 */
package net.britevel.app.v3.home;

public class HomeData {

    /**
     * Each group stays null until its setter runs, so a chained call such as
     * getAmountData().getAmount() must check the group first.
     */
    private AmountDataBean amountData;
    private TurnoverDataBean turnoverData;
    private VipDataBean vipData;
    private ReturnDataBean returnData;
    private DiscountDataBean discountData;
    private OrderDataBean orderData;

    /**
     * Returns the stored bean itself, so changes made through it are seen by every holder of this
     * HomeData.
     */
    public AmountDataBean getAmountData() {
        return amountData;
    }

    /**
     * Replaces the group reference; passing null clears it, and the matching getter then returns
     * null.
     */
    public void setAmountData(AmountDataBean amountData) {
        this.amountData = amountData;
    }

    public TurnoverDataBean getTurnoverData() {
        return turnoverData;
    }

    public void setTurnoverData(TurnoverDataBean turnoverData) {
        this.turnoverData = turnoverData;
    }

    public VipDataBean getVipData() {
        return vipData;
    }

    public void setVipData(VipDataBean vipData) {
        this.vipData = vipData;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public DiscountDataBean getDiscountData() {
        return discountData;
    }

    public void setDiscountData(DiscountDataBean discountData) {
        this.discountData = discountData;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    /**
     * Sets the order group as one whole; its five sub-beans keep whatever state the passed object
     * holds.
     */
    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    /**
     * Totals and per-channel shares. Each proportion field pairs with a value field of the same
     * prefix, such as eatIn with eatInProportion. Nothing here checks that a pair agrees or that
     * the shares add up to the total.
     */
    public static class AmountDataBean {
        /**
         * amount : 营业额
         * eatIn : 堂食
         * eatInProportion : 占比
         * takeout : 外卖
         * takeoutProportion : 占比
         * fastPayment : 快捷支付
         * fastPaymentProportion : 占比
         * self : 自营外卖
         * selfProportion : 占比
         * equity : 权益订单总额
         * equityProportion : 权益订单总额占比
         */

        private String amount;
        private String eatIn;
        private String eatInProportion;
        private String takeout;
        private String takeoutProportion;
        private String fastPayment;
        private String fastPaymentProportion;
        private String self;
        private String selfProportion;
        /**
         * The equity pair sits outside the channel pairs, and its getters and setters come first
         * in the class even though its fields are declared last.
         */
        private String equity;
        private String equityProportion;

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public String getEquityProportion() {
            return equityProportion;
        }

        public void setEquityProportion(String equityProportion) {
            this.equityProportion = equityProportion;
        }

        public String getTakeoutProportion() {
            return takeoutProportion;
        }

        public void setTakeoutProportion(String takeoutProportion) {
            this.takeoutProportion = takeoutProportion;
        }

        /**
         * Returns the raw string, or null if it was never set; this bean does no formatting or
         * parsing.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getEatIn() {
            return eatIn;
        }

        public void setEatIn(String eatIn) {
            this.eatIn = eatIn;
        }

        public String getTakeout() {
            return takeout;
        }

        public void setTakeout(String takeout) {
            this.takeout = takeout;
        }

        public String getFastPayment() {
            return fastPayment;
        }

        public void setFastPayment(String fastPayment) {
            this.fastPayment = fastPayment;
        }

        public String getSelf() {
            return self;
        }

        public void setSelf(String self) {
            this.self = self;
        }

        public String getEatInProportion() {
            return eatInProportion;
        }

        public void setEatInProportion(String eatInProportion) {
            this.eatInProportion = eatInProportion;
        }

        public String getFastPaymentProportion() {
            return fastPaymentProportion;
        }

        public void setFastPaymentProportion(String fastPaymentProportion) {
            this.fastPaymentProportion = fastPaymentProportion;
        }

        public String getSelfProportion() {
            return selfProportion;
        }

        public void setSelfProportion(String selfProportion) {
            this.selfProportion = selfProportion;
        }
    }

    /**
     * Per-channel turnover, plus order count, person count and two averages. In AmountDataBean the
     * self-delivery pair is self and selfProportion; here the value field is selfSupport but its
     * share is still selfProportion, so the pair has to be matched by name by hand.
     */
    public static class TurnoverDataBean {
        /**
         * eatIn : 堂食
         * takeout : 外卖
         * fastPayment : 快捷支付
         * selfSupport : 自营外卖
         * recordAmount : 订单金额（营业额）
         * orderNum : 订单数
         * person : 消费人数
         * consumePA : 人均消费
         * consumeOA : 订单均价
         * proportion : 占比
         * eatInProportion : 堂食占比
         * takeoutProportion : 外卖占比
         * fastPaymentProportion : 快捷支付占比
         * selfProportion : 自营占比
         */

        private String eatIn;
        private String takeout;
        private String fastPayment;
        private String selfSupport;
        /**
         * recordAmount, orderNum and person are stored apart from consumePA and consumeOA. Nothing
         * here derives the averages from them, so setting one field leaves the others as they
         * were.
         */
        private String recordAmount;
        private String orderNum;
        private String person;
        private String consumePA;
        private String consumeOA;
        /**
         * proportion has no channel prefix, unlike the four prefixed shares declared after it.
         */
        private String proportion;
        private String eatInProportion;
        private String takeoutProportion;
        private String fastPaymentProportion;
        private String selfProportion;

        public String getEatIn() {
            return eatIn;
        }

        public void setEatIn(String eatIn) {
            this.eatIn = eatIn;
        }

        public String getTakeout() {
            return takeout;
        }

        public void setTakeout(String takeout) {
            this.takeout = takeout;
        }

        public String getFastPayment() {
            return fastPayment;
        }

        public void setFastPayment(String fastPayment) {
            this.fastPayment = fastPayment;
        }

        public String getSelfSupport() {
            return selfSupport;
        }

        public void setSelfSupport(String selfSupport) {
            this.selfSupport = selfSupport;
        }

        public String getRecordAmount() {
            return recordAmount;
        }

        public void setRecordAmount(String recordAmount) {
            this.recordAmount = recordAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getConsumeOA() {
            return consumeOA;
        }

        public void setConsumeOA(String consumeOA) {
            this.consumeOA = consumeOA;
        }

        public String getConsumePA() {
            return consumePA;
        }

        public void setConsumePA(String consumePA) {
            this.consumePA = consumePA;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getEatInProportion() {
            return eatInProportion;
        }

        public void setEatInProportion(String eatInProportion) {
            this.eatInProportion = eatInProportion;
        }

        public String getTakeoutProportion() {
            return takeoutProportion;
        }

        public void setTakeoutProportion(String takeoutProportion) {
            this.takeoutProportion = takeoutProportion;
        }

        public String getFastPaymentProportion() {
            return fastPaymentProportion;
        }

        public void setFastPaymentProportion(String fastPaymentProportion) {
            this.fastPaymentProportion = fastPaymentProportion;
        }

        public String getSelfProportion() {
            return selfProportion;
        }

        public void setSelfProportion(String selfProportion) {
            this.selfProportion = selfProportion;
        }
    }

    /**
     * Member figures, kept as strings like every other group, so a count such as personNum has to
     * be parsed before it is compared or summed.
     */
    public static class VipDataBean {
        /**
         * personNum : 会员日活
         * consume : 会员消费合计
         * recharge : 会员充值
         * fastPayment : 快捷支付会员
         */

        private String personNum;
        private String consume;
        private String recharge;
        private String fastPayment;

        /**
         * The getters and setters come in a different order from the field declarations; each one
         * touches only the field of the same name.
         */
        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public String getFastPayment() {
            return fastPayment;
        }

        public void setFastPayment(String fastPayment) {
            this.fastPayment = fastPayment;
        }
    }

    /**
     * Returned-item total and quantity. It has the same two fields as OrderDiscountBean but is a
     * separate type, so a value of one cannot be assigned to the other.
     */
    public static class ReturnDataBean {
        /**
         * price : 退菜总额
         * num : 退菜数量
         */

        private String price;
        private String num;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Thirteen discount categories, each holding an OrderDiscountBean with a count and a price.
     * Only getters are declared, so code outside the class cannot assign these private fields
     * except by reflection, and a field that is not filled that way stays null.
     */
    public static class DiscountDataBean {

        private OrderDiscountBean orderDiscount;
        private OrderDiscountBean orderDiscountForce;
        private OrderDiscountBean goodsDiscount;
        private OrderDiscountBean orderReduction;
        private OrderDiscountBean giveGoods;
        private OrderDiscountBean pointDeduction;
        private OrderDiscountBean vipDiscount;
        private OrderDiscountBean vipReduction;
        private OrderDiscountBean coupon;
        /**
         * self and takeout share their names with channel fields in the other beans, but here each
         * holds a count-and-price pair rather than a String.
         */
        private OrderDiscountBean self;
        private OrderDiscountBean takeout;
        private OrderDiscountBean fastPaymentDiscount;
        private OrderDiscountBean fastPaymentPoint;

        /**
         * Returns the stored pair object, so setting num or price on it changes the value this
         * bean holds.
         */
        public OrderDiscountBean getOrderDiscount() {
            return orderDiscount;
        }

        public OrderDiscountBean getOrderDiscountForce() {
            return orderDiscountForce;
        }

        public OrderDiscountBean getGoodsDiscount() {
            return goodsDiscount;
        }

        public OrderDiscountBean getOrderReduction() {
            return orderReduction;
        }

        public OrderDiscountBean getGiveGoods() {
            return giveGoods;
        }

        public OrderDiscountBean getPointDeduction() {
            return pointDeduction;
        }

        public OrderDiscountBean getVipDiscount() {
            return vipDiscount;
        }

        public OrderDiscountBean getVipReduction() {
            return vipReduction;
        }

        public OrderDiscountBean getCoupon() {
            return coupon;
        }

        public OrderDiscountBean getSelf() {
            return self;
        }

        public OrderDiscountBean getTakeout() {
            return takeout;
        }

        public OrderDiscountBean getFastPaymentDiscount() {
            return fastPaymentDiscount;
        }

        public OrderDiscountBean getFastPaymentPoint() {
            return fastPaymentPoint;
        }
    }

    /**
     * The only value type shared across categories, used by all thirteen DiscountDataBean fields;
     * num and price are both strings.
     */
    public static class OrderDiscountBean {
        private String num;
        private String price;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Order groups, one nested class each. WasteBean, BillBean and NopayBean all hold only
     * orderNum and originalPrice, yet a value of one still cannot be assigned to another.
     */
    public static class OrderDataBean {

        private YespayBean yespay;
        private WasteBean waste;
        private BillBean bill;
        private PlatformBean platform;
        private NopayBean nopay;

        public YespayBean getYespay() {
            return yespay;
        }

        public void setYespay(YespayBean yespay) {
            this.yespay = yespay;
        }

        public WasteBean getWaste() {
            return waste;
        }

        public void setWaste(WasteBean waste) {
            this.waste = waste;
        }

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public PlatformBean getPlatform() {
            return platform;
        }

        public void setPlatform(PlatformBean platform) {
            this.platform = platform;
        }

        public NopayBean getNopay() {
            return nopay;
        }

        public void setNopay(NopayBean nopay) {
            this.nopay = nopay;
        }

        /**
         * The only order group with more than two figures: besides count and original price it
         * holds consume, discountIndex and vipOrderNum. All are strings, and nothing here links
         * them to one another.
         */
        public static class YespayBean {
            private String orderNum;
            private String originalPrice;
            private String consume;
            private String discountIndex;
            private String vipOrderNum;

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getConsume() {
                return consume;
            }

            public void setConsume(String consume) {
                this.consume = consume;
            }

            public String getDiscountIndex() {
                return discountIndex;
            }

            public void setDiscountIndex(String discountIndex) {
                this.discountIndex = discountIndex;
            }

            public String getVipOrderNum() {
                return vipOrderNum;
            }

            public void setVipOrderNum(String vipOrderNum) {
                this.vipOrderNum = vipOrderNum;
            }
        }

        /**
         * Count and original price only, the same shape as BillBean and NopayBean.
         */
        public static class WasteBean {
            private String orderNum;
            private String originalPrice;

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }
        }

        /**
         * Count and original price only; it holds no reference to the other order groups.
         */
        public static class BillBean {
            private String orderNum;
            private String originalPrice;

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }
        }

        /**
         * Per-channel values rather than a count-and-price pair. The eat-in field is spelled eanIn
         * and is reached only through getEanIn and setEanIn, since this class has no getEatIn.
         */
        public static class PlatformBean {
            private String eanIn;
            private String takeout;
            private String fastPayment;
            private String self;

            public String getEanIn() {
                return eanIn;
            }

            public void setEanIn(String eanIn) {
                this.eanIn = eanIn;
            }

            public String getFastPayment() {
                return fastPayment;
            }

            public void setFastPayment(String fastPayment) {
                this.fastPayment = fastPayment;
            }

            public String getSelf() {
                return self;
            }

            public void setSelf(String self) {
                this.self = self;
            }

            public String getTakeout() {
                return takeout;
            }

            public void setTakeout(String takeout) {
                this.takeout = takeout;
            }
        }

        /**
         * Count and original price only, the same shape as WasteBean and BillBean.
         */
        public static class NopayBean {
            private String orderNum;
            private String originalPrice;

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }
        }
    }
}
