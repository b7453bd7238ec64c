/*
 * Turns a layout resource id and the root view inflated from it into that layout's generated
 * binding. The static block fills INTERNAL_LAYOUT_ID_LOOKUP once, when the class is first used, so
 * the table is ready before any getDataBinder call. getDataBinder maps the resource id to a local
 * number, checks the root view's tag against the tag string that layout expects, and builds the
 * matching Impl. A layout outside the table gives null, and a known layout whose root has no tag
 * or a different tag throws.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCircleNewHomePageBindingImpl;
import com.app.vipc.databinding.FragmentLiveLobbyBindingImpl;
import com.app.vipc.databinding.FragmentRecyclerViewFloatActionBindingImpl;
import com.app.vipc.databinding.FragmentWebViewBindingImpl;
import com.app.vipc.databinding.ItemLiveLobbyMatchBindingImpl;
import com.app.vipc.databinding.ItemLiveLobbyMatchNewBindingImpl;
import com.app.vipc.databinding.ItemLiveLobbyMatchNewsInfolistBindingImpl;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryPkBindingImpl;
import com.app.vipc.databinding.LayoutHotMatchItemDetailBindingImpl;
import com.app.vipc.databinding.LayoutLiveLobbyHeaderBindingImpl;
import com.app.vipc.databinding.MainLiveNewsItemBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;

/**
 * The app's binding layouts: each has a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP
 * and a case that checks the root's tag and makes its Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1, never 0, because SparseIntArray.get answers 0 for a key it
   * lacks, so 0 stands for "not one of these layouts". Each number must be unique and must match
   * one put below and one case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTLIVELOBBY = 1;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWFLOATACTION = 2;

  private static final int LAYOUT_ITEMLIVELOBBYMATCH = 3;

  private static final int LAYOUT_ITEMLIVELOBBYMATCHNEW = 4;

  private static final int LAYOUT_ITEMLIVELOBBYMATCHNEWSINFOLIST = 5;

  private static final int LAYOUT_LAYOUTLIVELOBBYHEADER = 6;

  private static final int LAYOUT_MAINLIVENEWSITEM = 7;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYCIRCLENEWHOMEPAGE = 9;

  private static final int LAYOUT_ITEMMATCHDETAILBBHISTORYPK = 10;

  private static final int LAYOUT_LAYOUTHOTMATCHITEMDETAIL = 11;

  /**
   * Keyed by R.layout id; 11 is only the starting capacity, one slot per layout put below, and the
   * array grows past it if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout that is put here but has no case in the switch falls through and gets null. A
    // layout that has a case but no put looks up as 0, so its case is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_lobby, LAYOUT_FRAGMENTLIVELOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view_float_action, LAYOUT_FRAGMENTRECYCLERVIEWFLOATACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_lobby_match, LAYOUT_ITEMLIVELOBBYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_lobby_match_new, LAYOUT_ITEMLIVELOBBYMATCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_lobby_match_newsinfolist, LAYOUT_ITEMLIVELOBBYMATCHNEWSINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_lobby_header, LAYOUT_LAYOUTLIVELOBBYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_live_news_item, LAYOUT_MAINLIVENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_new_home_page, LAYOUT_ACTIVITYCIRCLENEWHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_detail_bb_history_pk, LAYOUT_ITEMMATCHDETAILBBHISTORYPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_match_item_detail, LAYOUT_LAYOUTHOTMATCHITEMDETAIL);
  }

  /**
   * The component is passed unchanged to whichever Impl constructor is chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_web_view gives 8, while an id that was never put gives the
    // default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view from any other layout still
      // gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIVELOBBY: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and reaches the IllegalArgumentException below, whose message shows the tag that
          // arrived.
          if ("layout/fragment_live_lobby_0".equals(tag)) {
            return new FragmentLiveLobbyBindingImpl(component, view);
          }
          // Throwing here rather than returning null stops a view from another layout from being
          // bound as this one.
          throw new IllegalArgumentException("The tag for fragment_live_lobby is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEWFLOATACTION: {
          if ("layout/fragment_recycler_view_float_action_0".equals(tag)) {
            return new FragmentRecyclerViewFloatActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_view_float_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELOBBYMATCH: {
          if ("layout/item_live_lobby_match_0".equals(tag)) {
            return new ItemLiveLobbyMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_lobby_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELOBBYMATCHNEW: {
          if ("layout/item_live_lobby_match_new_0".equals(tag)) {
            return new ItemLiveLobbyMatchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_lobby_match_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELOBBYMATCHNEWSINFOLIST: {
          if ("layout/item_live_lobby_match_newsinfolist_0".equals(tag)) {
            return new ItemLiveLobbyMatchNewsInfolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_lobby_match_newsinfolist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELOBBYHEADER: {
          if ("layout/layout_live_lobby_header_0".equals(tag)) {
            return new LayoutLiveLobbyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_lobby_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLIVENEWSITEM: {
          if ("layout/main_live_news_item_0".equals(tag)) {
            return new MainLiveNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_live_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLENEWHOMEPAGE: {
          if ("layout/activity_circle_new_home_page_0".equals(tag)) {
            return new ActivityCircleNewHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_new_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILBBHISTORYPK: {
          if ("layout/item_match_detail_bb_history_pk_0".equals(tag)) {
            return new ItemMatchDetailBbHistoryPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_bb_history_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOTMATCHITEMDETAIL: {
          if ("layout/layout_hot_match_item_detail_0".equals(tag)) {
            return new LayoutHotMatchItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hot_match_item_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the table, because every case either returns or throws.
    return null;
  }
}
