package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import java.util.List;

import r4.c_2;

/**
 * Page size defaults to 10 and offset_id to 0; merchant_id stays null until assigned.
 */
public class GetPromotionsReq extends BaseRequestEntity {
    @c_2(value = "limit")
    public int limit = 10;
    @c_2(value = "offset_id")
    public int offset_id = 0;
    @c_2(value = "merchant_id")
    public List<String> merchant_id;

}
