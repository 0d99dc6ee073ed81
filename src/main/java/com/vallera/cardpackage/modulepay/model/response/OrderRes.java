/*
 * Order-creation response carrying a pay token and an order number. getData throws Kotlin's
 * uninitialized-property exception when data is null, and each setter rejects null through a
 * Kotlin parameter check.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OrderRes extends BaseResponseEntity {
    @SerializedName("data")
    public OrderInfoData data;

    /**
     * Reading into a local means the null check and the return see the same reference, even if the
     * public field is reassigned in between.
     */
    public final OrderInfoData getData() {
        OrderInfoData data = this.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }

        return data;
    }

    public final void setData(OrderInfoData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }


    public static final class OrderInfoData {
        /**
         * The default keeps the field non-null when the key is absent, matching the non-null
         * contract of the setter.
         */
        @SerializedName("pay_token")
        private String payToken = "";

        @SerializedName("order_no")
        private String orderNo = "";

        public final String getPayToken() {
            return this.payToken;
        }

        public final void setPayToken(String payToken) {
            Intrinsics.checkNotNullParameter(payToken, "<set-?>");
            this.payToken = payToken;
        }

        public final String getOrderNo() {
            return this.orderNo;
        }

        public final void setOrderNo(String orderNo) {
            Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
            this.orderNo = orderNo;
        }
    }
}
