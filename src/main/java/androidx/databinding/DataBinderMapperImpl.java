package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLiveLobbyBindingImpl;
import com.app.vipc.databinding.FragmentWebViewBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;

/**
 * The app's binding layouts: each has a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP
 * and a case that checks the root's tag and makes its Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTLIVELOBBY = 1;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_lobby, LAYOUT_FRAGMENTLIVELOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIVELOBBY: {
          if ("layout/fragment_live_lobby_0".equals(tag)) {
            return new FragmentLiveLobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_lobby is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
