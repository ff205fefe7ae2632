/*
 * RecyclerView adapter that binds one social network entry per row: the name with a title color
 * from the toolbar color scheme, and an optional icon loaded by Glide from the image base URL and
 * tinted by the entry's own color. The color scheme is set through setSocialNetworkColors and read
 * on every bind, and the PreferenceStore field is filled by SocialNetworkInjector.
 */
package com.talvonix.base.ui.promocode;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.RequestBuilder;

import com.talvonix.base.ApiConfig;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialNetworkAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AppConfig.Network, com.chad.library.adapter.base.BaseViewHolder> {
  public PreferenceStore dataManager;

  private AppConfig.ConfigToolbar socialNetworkColors;

  public SocialNetworkAdapter() {
    // Row layout for every item; no initial data is passed.
    super(R.layout.recycle_view_social_network_layout, null);
  }

  @Override
  protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final AppConfig.Network item) {
    AppConfig.ColorScheme3 colorScheme;
    helper.setText(R.id.text_network_name, item.getName())
        .setTextColor(R.id.text_network_name, Color.parseColor((socialNetworkColors != null &&
        (colorScheme = socialNetworkColors.getColorScheme()) != null) ? colorScheme.getSocialTitle() : null));
    // TextUtils.isEmpty treats both null and an empty string as no image, so the icon view is
    // hidden.
    if (TextUtils.isEmpty(item.getImage())) {
      View itemView = helper.itemView;
      AppCompatImageView imageView = (AppCompatImageView)itemView.findViewById(R.id.image_network);
      app.ui.ViewUtilsKt.gone((View)imageView);
    }
    else {
      View itemView = helper.itemView;
      AppCompatImageView view = (AppCompatImageView)itemView.findViewById(R.id.image_network);
      // The view is shown explicitly because a recycled row may still have it hidden from an
      // earlier item without an image.
      app.ui.ViewUtilsKt.show((View)view);

      StringBuilder sb = new StringBuilder();
      // Plain concatenation: no separator is added, so the stored image path must fit the base
      // URL's ending.
      sb.append(ApiConfig.ImageBaseUrl.getUrl())
          .append(item.getImage());
      String typeString = sb.toString();
      RequestBuilder<Drawable> drawable = com.bumptech.glide.Glide.with(mContext).load(typeString);
      itemView = helper.itemView;
      drawable.into((AppCompatImageView)itemView.findViewById(R.id.image_network));

      // tints the network icon when the item defines a color
      ExtensionsKt.ifNotNull(item.getImgColor(), new Function1<String, Unit>() {
        @Override
        public Unit invoke(String it) {
          View itemView = helper.itemView;
          View view = itemView.findViewById(R.id.image_network);
          if (null != view) {
            ((AppCompatImageView) view).setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN);
          }
          return Unit.INSTANCE;
        }
      });
    }
  }

  public final void setSocialNetworkColors(AppConfig.ConfigToolbar socialNetworkColors) {
    this.socialNetworkColors = socialNetworkColors;
  }
}
