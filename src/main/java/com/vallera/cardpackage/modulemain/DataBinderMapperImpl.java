/*
 * Maps layout resource ids to generated data binding classes for this module. A static
 * SparseIntArray turns each LayoutIds value into a local constant from 1 to 11. getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/..._0" string
 * and builds the matching binding. collectDependencies lists three further mappers: the data
 * binding base adapters, the base module and the pay module. Layout ids this class does not
 * register yield null rather than an exception.
 */
package com.vallera.cardpackage.modulemain;

import binding.ActivityChoosePlayerIdBinding;
import binding.ActivityWelcomeBinding;
import app.binding.ButtonTextSecondaryBinding;
import app.binding.CardFooterDetailBinding;
import app.binding.ConstraintTextBinding;
import app.binding.ContentBindingImpl;
import app.binding.DrawableTextOnlyBinding;
import app.binding.ImageButtonDividerBinding;
import binding.PopChoosePlayerIdBinding;
import app.binding.RecyclerTitleBinding;
import app.binding.ToolbarCardBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. That
   * lets 0 mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYCHOOSEPLAYERID = 1;

  private static final int LAYOUT_ACTIVITYWELCOME = 2;

  private static final int LAYOUT_CONTENT = 3;

  private static final int LAYOUT_HOMEINTRODUCE = 4;

  private static final int LAYOUT_HOMELOGO = 5;

  private static final int LAYOUT_HOMEMERCHANTS = 6;

  private static final int LAYOUT_HOMEMERCHANTSITEM = 7;

  private static final int LAYOUT_HOMEMYCARDS = 8;

  private static final int LAYOUT_HOMENOCARD = 9;

  private static final int LAYOUT_HOMEPROMOTIONHEADER = 10;

  private static final int LAYOUT_POPCHOOSEPLAYERID = 11;

  /**
   * The initial capacity matches the 11 entries put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(LayoutIds.activity_choose_player_id, LAYOUT_ACTIVITYCHOOSEPLAYERID);
    layoutIds.put(LayoutIds.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // home_gears is registered under LAYOUT_CONTENT, so constant names do not always mirror layout
    // names.
    layoutIds.put(LayoutIds.home_gears, LAYOUT_CONTENT);
    layoutIds.put(LayoutIds.home_introduce, LAYOUT_HOMEINTRODUCE);
    layoutIds.put(LayoutIds.home_logo, LAYOUT_HOMELOGO);
    layoutIds.put(LayoutIds.home_merchants, LAYOUT_HOMEMERCHANTS);
    layoutIds.put(LayoutIds.home_merchants_item, LAYOUT_HOMEMERCHANTSITEM);
    layoutIds.put(LayoutIds.home_my_cards, LAYOUT_HOMEMYCARDS);
    layoutIds.put(LayoutIds.home_no_card, LAYOUT_HOMENOCARD);
    layoutIds.put(LayoutIds.home_promotion_header, LAYOUT_HOMEPROMOTIONHEADER);
    layoutIds.put(LayoutIds.pop_choose_player_id, LAYOUT_POPCHOOSEPLAYERID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added next. Layouts from those modules are
    // resolved by them, not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallera.cardpackage.modulebaselib.DataBinderMapperImpl());
    result.add(new com.vallera.cardpackage.modulepay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered above maps to 0 and skips the switch, falling through to return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout must carry a tag. An untagged view is an error rather than a
      // miss, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEPLAYERID: {
          // Only this exact tag string matches. A view tagged for any other layout fails with an
          // IllegalArgumentException that reports the received tag.
          if("layout/activity_choose_player_id_0".equals(tag)) {
            return new ActivityChoosePlayerIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_player_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // home_gears is bound by ContentBindingImpl. When a layout is renamed, the registration,
        // the tag string and the constructed class must be changed together.
        case  LAYOUT_CONTENT: {
          if("layout/home_gears_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_gears is invalid. Received: " + tag);
        }
        // From here on, each home_ layout gets a binding class whose name differs from the
        // layout's own. The tag string is the only link between them.
        case  LAYOUT_HOMEINTRODUCE: {
          if("layout/home_introduce_0".equals(tag)) {
            return new ToolbarCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELOGO: {
          if("layout/home_logo_0".equals(tag)) {
            return new ImageButtonDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMERCHANTS: {
          if("layout/home_merchants_0".equals(tag)) {
            return new RecyclerTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_merchants is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMERCHANTSITEM: {
          if("layout/home_merchants_item_0".equals(tag)) {
            return new DrawableTextOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_merchants_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMYCARDS: {
          if("layout/home_my_cards_0".equals(tag)) {
            return new CardFooterDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_my_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENOCARD: {
          if("layout/home_no_card_0".equals(tag)) {
            return new ButtonTextSecondaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_no_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPROMOTIONHEADER: {
          if("layout/home_promotion_header_0".equals(tag)) {
            return new ConstraintTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_promotion_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHOOSEPLAYERID: {
          if("layout/pop_choose_player_id_0".equals(tag)) {
            return new PopChoosePlayerIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_choose_player_id is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, this overload only requires the first view to be tagged. Either way it
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
