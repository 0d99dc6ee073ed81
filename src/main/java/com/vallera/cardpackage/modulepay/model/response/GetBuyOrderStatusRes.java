/*
 * Order-status response that uses Kotlin runtime checks. getData throws when data was never
 * filled, and every setter rejects null. A Companion object exposes two shared status strings,
 * "Paid" and "Finished", through getters and setters. Because those strings are static and
 * mutable, a setter call on Companion changes the value that every other caller reads.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetBuyOrderStatusRes extends BaseResponseEntity {

    /**
     * Single shared instance. The null argument selects the constructor taking
     * DefaultConstructorMarker, which only delegates to the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    private static String STATUS_PAID = "Paid";
    private static String STATUS_FINISHED = "Finished";
    @SerializedName("data")
    public OrderStatusData data;

    /**
     * Copies the field into a local, then throws Kotlin's uninitialized-property exception if Gson
     * left it null, so callers never receive null.
     */
    public final OrderStatusData getData() {
        OrderStatusData data = this.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }

        return data;
    }

    public final void setData(OrderStatusData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }



    public static final class OrderStatusData {
        /**
         * These non-null defaults survive when the JSON omits the keys, because Gson creates this
         * class through its no-argument constructor before filling fields.
         */
        @SerializedName("order_status")
        private String orderStatus = "";
        @SerializedName("order_point")
        private String orderPoint = "";


        public final String getOrderStatus() {
            return this.orderStatus;
        }

        public final void setOrderStatus(String orderStatus) {
            Intrinsics.checkNotNullParameter(orderStatus, "<set-?>");
            this.orderStatus = orderStatus;
        }

        public final String getOrderPoint() {
            return this.orderPoint;
        }

        public final void setOrderPoint(String orderPoint) {
            Intrinsics.checkNotNullParameter(orderPoint, "<set-?>");
            this.orderPoint = orderPoint;
        }
    }



    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final String getSTATUS_PAID() {
            return GetBuyOrderStatusRes.STATUS_PAID;
        }

        public final void setSTATUS_PAID(String status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            GetBuyOrderStatusRes.STATUS_PAID = status;
        }

        public final String getSTATUS_FINISHED() {
            return GetBuyOrderStatusRes.STATUS_FINISHED;
        }

        public final void setSTATUS_FINISHED(String status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            GetBuyOrderStatusRes.STATUS_FINISHED = status;
        }
    }
}
