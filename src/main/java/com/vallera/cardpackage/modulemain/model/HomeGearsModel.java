/*
 * Pairs one merchant entry with a list of shelf product entries in a serializable response entity;
 * both public fields stay null until assigned.
 */
package com.vallera.cardpackage.modulemain.model;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class HomeGearsModel extends BaseResponseEntity implements Serializable {
    public GetMerchantsRes.DataDTO.MerchantListDTO merchant;
    public List<GetShelfInfoRes.ShelfInfo.ProductsModel> products;

}
