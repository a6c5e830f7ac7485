package net.britevel.app.v15.quickpay.entity;

/**
 * One shop's row in the brand quick-pay list. The same record as the turnover list's
 * BrandShopEntity, which holds the fields.
 */
public class BrandShopEntity extends net.britevel.app.v9.turnover.entity.BrandShopEntity {
}
