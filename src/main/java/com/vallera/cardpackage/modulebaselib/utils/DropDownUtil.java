/*
 * Sets an AutoCompleteTextView's dropdown height to fit a given number of rows, capped by the
 * height the popup measures for itself. The members it needs are private, so it reaches the view's
 * mPopup field, the popup's buildDropDown method and its mDropDownList field by reflection. A
 * missing popup or list makes the public method return -1 without changing the view. A failed
 * measurement only removes the cap.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract public class DropDownUtil {
    /**
     * getDeclaredMethod looks only at the popup's exact runtime class. If the lookup or the call
     * fails, the -2 default is returned and treated as unmeasured.
     */
    private static int measureDropDown(ListPopupWindow popupWindow) {
        int height = -2;
        try {
            Method buildDropDown = popupWindow.getClass().getDeclaredMethod("buildDropDown");
            buildDropDown.setAccessible(true);
            height = (int) buildDropDown.invoke(popupWindow);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return height;
    }

    private static ListView getDropDownList(ListPopupWindow popupWindow) {
        try {
            Field dropDownList = popupWindow.getClass().getDeclaredField("mDropDownList");
            dropDownList.setAccessible(true);
            return (ListView) dropDownList.get(popupWindow);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    private static ListPopupWindow getPopupWindow(AutoCompleteTextView autoCompleteTextView) {
        try {
            Class<?> clazz = autoCompleteTextView.getClass();
            Field dropdown = null;
            // 沿继承链向上查找第一个声明的mPopup字段
            while (clazz != null && dropdown == null) {
                try {
                    dropdown = clazz.getDeclaredField("mPopup");
                } catch (NoSuchFieldException ignored) {

                } finally {
                    // This also moves up after a match; the loop then ends because dropdown is
                    // set.
                    clazz = clazz.getSuperclass();
                }
            }
            if (dropdown != null) {
                dropdown.setAccessible(true);
                return (ListPopupWindow) dropdown.get(autoCompleteTextView);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 适应autoCompleteTextView下拉列表的高度
     *
     * @param autoCompleteTextView AutoCompleteTextView
     * @param itemHeight           item的高度 px
     * @param itemCount            要设置的itemcount
     * @return 设置的高度 px
     */
    public static int fitDropDownHeight(AutoCompleteTextView autoCompleteTextView, int itemHeight, int itemCount) {
        try {
            ListPopupWindow popupWindow = getPopupWindow(autoCompleteTextView);
            if (popupWindow == null) {
                return -1;
            }
            int height = measureDropDown(popupWindow);
            if (height < 0) {
                // A negative measurement lifts the cap, so the row total alone decides the height.
                height = Integer.MAX_VALUE;
            }
            ListView listView = getDropDownList(popupWindow);
            if (listView == null) {
                return -1;
            }
            // Example: with a measured 600 px and rows of 120 px, 3 rows give 360 and 6 rows give
            // 600.
            int result = Math.min(height, itemHeight * itemCount);
            autoCompleteTextView.setDropDownHeight(result);
            return result;
        } catch (Exception e) {
            return -1;
        }
    }
}
