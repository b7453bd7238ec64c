package cai88.common.daren;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ImageLoaderUtil;

/**
 * Binding adapters of the expert (daren) and hot-match rows.
 */
public class BindingMethod {

    /**
     * Loads url into view, with no placeholder; a missing image leaves the view empty.
     */
    @BindingAdapter("android:imageUrl")
    public static void loadImage(ImageView view, String url) {
        ImageLoaderUtil.loadImage(view.getContext(), Common.AnalyseImageURL(url), 0, 0, view);
    }
}
