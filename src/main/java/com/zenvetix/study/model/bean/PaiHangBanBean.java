package com.zenvetix.study.model.bean;

/**
 * One entry of the gift ranking an IM "GiftRanking" message carries. The screens take the
 * list but read nothing from its entries yet.
 */
public class PaiHangBanBean {
}
