/*
 * Runs two resource checks under Robolectric. A layout inflated through DataBindingUtil yields the
 * generated ImageButtonDividerBinding with its views bound, and ids held in holder fields map back
 * to their entry names.
 */
package com.vallera.cardpackage;

import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallera.cardpackage.modulebaselib.CommonResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.ImageButtonDividerBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Resource holders and data binding. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void dataBindingLayoutComesBackAsItsModulesBindingWithViewsBound() {
        // A null parent with attachToRoot false returns the binding without attaching its root
        // view anywhere.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                res.LayoutIds.home_logo, null, false);
        assertTrue(binding instanceof ImageButtonDividerBinding);
        ImageButtonDividerBinding logo = (ImageButtonDividerBinding) binding;
        assertNotNull(logo.topDivider);
        assertNotNull(logo.leftButton);
        // The bound field must hold the very view whose id is R.id.topDivider, not just any view.
        assertEquals(R.id.topDivider, logo.topDivider.getId());
    }

    @Test
    public void holderFieldsNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceEntryName turns an id back into its entry name, so the holder value must be
        // the id of the home_logo layout.
        assertEquals("home_logo", resources.getResourceEntryName(res.LayoutIds.home_logo));
        // a numeric id written in the code keeps naming its resource
        assertEquals("popup_message_margin_top", resources.getResourceEntryName(CommonResourceIds.firstResId));
    }
}
