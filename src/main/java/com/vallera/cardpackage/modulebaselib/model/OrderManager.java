/*
 * Keeps one process-wide OrderManager holding the order request currently being built and a string
 * map of order data. The instance is created on the first Companion.getInstance() call, and the
 * SYNCHRONIZED lazy mode makes concurrent first calls receive the same object.
 */
package com.vallera.cardpackage.modulebaselib.model;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class OrderManager {

    public static final OrderManager.Companion Companion = new OrderManager.Companion();

    private static final Lazy<OrderManager> instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new OrderManager());

    public final void buildOrder() {
    }

    /**
     * Public and null until set. getOrderInfoModel throws while nothing is stored, so
     * setOrderInfoModel has to run first.
     */
    public OrderInfoModel orderInfoModel;

    private OrderManager() {
    }

    public final OrderInfoModel getOrderInfoModel() {
        OrderInfoModel orderInfoModel = this.orderInfoModel;
        if (orderInfoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderInfoModel");
            orderInfoModel = null;
        }
        return orderInfoModel;
    }

    public final void setOrderInfoModel(OrderInfoModel orderInfoModel) {
        Intrinsics.checkNotNullParameter(orderInfoModel, "<set-?>");
        this.orderInfoModel = orderInfoModel;
    }

    /**
     * setOrderMap replaces the map reference, so a caller still holding the old map from
     * getOrderMap no longer sees later changes.
     */
    private HashMap<String, String> orderMap = new HashMap();

    public final HashMap<String, String> getOrderMap() {
        return this.orderMap;
    }

    public final void setOrderMap(HashMap<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.orderMap = map;
    }

    public static final class Companion {
        private Companion() {
        }

        public final OrderManager getInstance() {
            return instance$delegate.getValue();
        }
    }
}
