/*
 * Maps this module's layout resource ids to their generated data-binding classes for Android data
 * binding. A static table turns each layout id into a local index from 1 to 7. getDataBinder then
 * checks the root view's tag against the one expected for that layout and builds the matching
 * binding. collectDependencies returns the mappers of the base adapters and of the base library
 * module, which the data-binding framework consults for layouts this mapper does not handle.
 */
package com.vallera.cardpackage.modulepay;

import layouts.LayoutIds;

import app.ui.binding.ConstraintBindingImpl;
import app.ui.binding.MotionBindingImpl;
import app.ui.binding.MotionBindingImpl2;
import app.ui.binding.MotionPanelBindingImpl;
import app.ui.binding.PayHeaderBindingImpl;
import app.ui.binding.SimpleBindingImpl;
import app.ui.binding.SimpleBindingImpl2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource id to local index; SparseIntArray.get returns 0 for a missing key, and
     * both getDataBinder methods read 0 as "not a layout of this module".
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    static {
        layoutIdMap.put(LayoutIds.activity_add_card, 1);
        layoutIdMap.put(LayoutIds.activity_biometrics, 2);
        layoutIdMap.put(LayoutIds.activity_order_view, 3);
        layoutIdMap.put(LayoutIds.activity_pay_passcode_reset, 4);
        layoutIdMap.put(LayoutIds.activity_pay_password_set, 5);
        layoutIdMap.put(LayoutIds.activity_payment, 6);
        layoutIdMap.put(LayoutIds.activity_redeem_code, 7);
    }

    @Override
    public List collectDependencies() {
        ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.vallera.cardpackage.modulebaselib.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // A zero index means the id is unknown here, so control skips the switch and the method
        // returns null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A generated layout root carries a tag naming its layout, and the binding class is
            // chosen from it; an untagged view throws here instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        // Example: a layout id stored under index 1 builds a PayHeaderBindingImpl
                        // only when the tag equals layout/activity_add_card_0; any other tag
                        // throws, naming the received tag.
                        if ("layout/activity_add_card_0".equals(tag)) {
                            return new PayHeaderBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_biometrics_0".equals(tag)) {
                            return new MotionBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_biometrics is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_order_view_0".equals(tag)) {
                            return new MotionPanelBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_order_view is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_pay_passcode_reset_0".equals(tag)) {
                            return new SimpleBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_pay_passcode_reset is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_pay_password_set_0".equals(tag)) {
                            return new ConstraintBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_pay_password_set is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_payment_0".equals(tag)) {
                            return new MotionBindingImpl2(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
                    case 7:
                        if ("layout/activity_redeem_code_0".equals(tag)) {
                            return new SimpleBindingImpl2(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_redeem_code is invalid. Received: " + tag);
                }
            }
        }

        // Reached for layout ids missing from the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For multi-root layouts this mapper builds no binding and always returns null, but a
        // known layout id whose first view has no tag still throws.
        if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
