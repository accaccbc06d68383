/*
 * Home screen: builds a two-column grid of artwork items from bundled asset lists, one block per
 * category, and a popup listing the category names. Category boundaries are kept as item positions
 * so a scroll position can be mapped back to a category, and the category title text picks the
 * background music in playCategoryMusic. Settings and My Works open from header buttons, and grid
 * items are refreshed when a PolyEvent of type updatePolyData arrives on the main thread.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaychang.st.ContextProvider;
import com.no.poly.artbook.relax.draw.color.R;
import com.no.poly.artbook.relax.draw.color.adapter.RecyclerCategoryAdapter;
import com.no.poly.artbook.relax.draw.color.adapter.RecyclerMainAdapter;
import com.no.poly.artbook.relax.draw.color.view.AcceptClickListener;
import com.no.poly.artbook.relax.draw.color.view.AppUtils;
import com.no.poly.artbook.relax.draw.color.view.BusManager;
import com.no.poly.artbook.relax.draw.color.view.CategoryPopup;
import com.no.poly.artbook.relax.draw.color.view.Callback;
import com.no.poly.artbook.relax.draw.color.view.ClickableTextBuilder;
import com.no.poly.artbook.relax.draw.color.view.GridDividerItemDecoration;
import com.no.poly.artbook.relax.draw.color.view.ImmersiveHelper;
import com.no.poly.artbook.relax.draw.color.view.ItemClickListener;
import com.no.poly.artbook.relax.draw.color.view.OpenPolicyListener;
import com.no.poly.artbook.relax.draw.color.view.OpenTermsListener;
import com.no.poly.artbook.relax.draw.color.view.PolyDialog;
import com.no.poly.artbook.relax.draw.color.view.PolyEvent;
import com.no.poly.artbook.relax.draw.color.view.PolyItem;
import com.no.poly.artbook.relax.draw.color.view.PopupConfig;
import com.no.poly.artbook.relax.draw.color.view.ScreenMetrics;
import com.no.poly.artbook.relax.draw.color.view.ScrollListener;
import com.no.poly.artbook.relax.draw.color.view.SoundController;
import com.no.poly.artbook.relax.draw.color.view.SpanLookup;
import com.no.poly.artbook.relax.draw.color.view.StringUtils;
import com.no.poly.artbook.relax.draw.color.view.TouchFeedbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MainAnalysisActivity {

  public TextView mTvCategory;

  public ImageView mIvBg;

  public RecyclerView mRvPoly;

  public RecyclerMainAdapter polyAdapter;

  public List<String> categoryNames = new ArrayList<>();

  public RecyclerCategoryAdapter categoryAdapter;

  public GridLayoutManager gridLayoutManager;

  /**
   * Position of each category's first item in the grid data, ascending and aligned by index with
   * categoryNames; read by updateCurrentCategory.
   */
  public List<Integer> categoryStartPositions = new ArrayList<>();

  public boolean isReady;

  /**
   * Category last found by updateCurrentCategory; it is returned unchanged when no start position
   * matches.
   */
  public int categoryIndex;

  public int backgroundResId = R.drawable.bg_category_0;

  public CategoryPopup categoryPopup;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    ImmersiveHelper.applyTopPadding(this, findViewById(R.id.lyTop));
    Callback mCallback = new Callback() {
      @Override
      public void onCallback() {
      }
    };
    // The policy prompt is built only while the first_open_app preference is true, which is also
    // the default when the key is absent; back and outside touches cannot cancel it, so the accept
    // button is its way out.
    if (AppUtils.getBoolean(this, "first_open_app", true)) {
      View contentView = View.inflate(this, R.layout.dialog_poly_accept_policy, null);
      PolyDialog.Builder builder = new PolyDialog.Builder(this);
      builder.setCustomView(contentView, false);
      builder.cancelable = false;
      builder.canceledOnTouchOutside = false;
      final PolyDialog dialog = builder.build();

      ImageView ivLogo = contentView.findViewById(R.id.iv_logo);
      ivLogo.setImageResource(R.drawable.img_prompt_logo);
      TextView tvMsg = contentView.findViewById(R.id.tv_msg);
      String terms = getString(R.string.terms);
      String policy = getString(R.string.policy);
      String dialogMsg = getString(R.string.dialog_prompt_msg, terms, policy);
      // The terms word and then the policy word each get span, the two colour calls and build
      // before setSpan links that word in tvMsg to its own click listener.
      ClickableTextBuilder contentBuilder =
          new ClickableTextBuilder(ContextProvider.context, dialogMsg);
      contentBuilder.span(terms);
      contentBuilder.textColor(R.color.poly_underline_text_color);
      contentBuilder.underlineColor(R.color.poly_underline_text_color);
      contentBuilder.build();
      contentBuilder.setSpan(tvMsg, new OpenTermsListener(this));
      contentBuilder.span(policy);
      contentBuilder.textColor(R.color.poly_underline_text_color);
      contentBuilder.underlineColor(R.color.poly_underline_text_color);
      contentBuilder.build();
      contentBuilder.setSpan(tvMsg, new OpenPolicyListener(this));
      tvMsg.setText(contentBuilder);
      TextView tvAccept = contentView.findViewById(R.id.tv_accept);
      tvAccept.setOnTouchListener(new TouchFeedbackListener());
      tvAccept.setOnClickListener(new AcceptClickListener(dialog, this, mCallback));
      dialog.getWindow().setBackgroundDrawable(null);
    }
    List<PolyItem> mData = new ArrayList<>();
    // Each trimmed line of poly/category adds exactly one start position and one name, so both
    // lists keep the same length.
    String[] allCategory = AppUtils.readAsset(this, "poly/category").split("\n");
    for (String category : allCategory) {
      category = category.trim();
      categoryStartPositions.add(mData.size());
      String[] polyArray = AppUtils.readAsset(this, "poly/" + category + "/order").split("\n");
      // A row with two or more comma-separated names adds two items from the first two names, a
      // one-name row adds a single item with its third flag true, and blank rows add nothing.
      // Example: rows a,b and c give items a, b, c, so the next category starts 3 positions later.
      for (String poly : polyArray) {
        poly = poly.trim();
        if (!TextUtils.isEmpty(poly)) {
          String[] polys = poly.split(",");
          if (polys.length >= 2) {
            mData.add(new PolyItem(category, polys[0], false, false));
            mData.add(new PolyItem(category, polys[1], false, false));
          } else if (polys.length == 1) {
            mData.add(new PolyItem(category, polys[0], true, false));
          }
        }
      }
      // The display name comes from a string resource named by the lower-cased category, falling
      // back to the raw category text when no such resource exists (id 0).
      int categoryId = getResources().getIdentifier(category.toLowerCase(), "string", getPackageName());
      String categoryName = categoryId > 0 ? getString(categoryId) : category;
      categoryNames.add(categoryName);
    }
    polyAdapter = new RecyclerMainAdapter(mRvPoly, mData);
    mRvPoly.setAdapter(polyAdapter);
    gridLayoutManager = new GridLayoutManager(this, 2);
    gridLayoutManager.setSpanSizeLookup(new SpanLookup(this));
    mRvPoly.setLayoutManager(gridLayoutManager);
    mRvPoly.addOnScrollListener(new ScrollListener(this));
    // The divider decoration gets 2 columns, an 84 dp header height and 3 dp spacing.
    int headerHeight = AppUtils.dpToPx(this, 84.0F);
    int spacing = AppUtils.dpToPx(this, 3.0F);
    mRvPoly.addItemDecoration(
        new GridDividerItemDecoration(2, 1, spacing, headerHeight, spacing, 0, false));
    categoryAdapter = new RecyclerCategoryAdapter(categoryNames);
    categoryAdapter.setOnItemClickListener(new ItemClickListener(this));
    PopupConfig popupConfig = new PopupConfig(this);
    TextView tvCategory = View.inflate(this, R.layout.recycler_item_category_popup, null)
        .findViewById(R.id.tv_category);
    // Popup width is the widest category name, measured with the popup item's own text paint, plus
    // 50 dp of room.
    TextPaint paint = tvCategory.getPaint();
    float maxWidth = 0;
    for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
      maxWidth = Math.max(maxWidth, paint.measureText(categoryAdapter.getItem(i)));
    }
    popupConfig.width = (int) (maxWidth + AppUtils.dpToPx(this, 50.0F));
    popupConfig.height = ViewGroup.LayoutParams.MATCH_PARENT;
    popupConfig.backgroundColor = Color.parseColor("#CC1F1A41");
    popupConfig.outsideTouchable = false;
    // With vertical mode 12 and horizontal mode 670, showCategoryPopupWindow takes the offsetX = 0
    // branch and places the popup just below the anchor.
    popupConfig.horizontalMode = 670;
    popupConfig.verticalMode = 12;
    popupConfig.arrowPercentage = 0f;
    int radius = AppUtils.dpToPx(this, 7.0F);
    if (radius < 0) {
      new Exception("radius must >=0");
    }
    popupConfig.radius = radius;
    popupConfig.layoutManager = new LinearLayoutManager(this);
    popupConfig.adapter = categoryAdapter;
    // These checks run on the config before CategoryPopup is built; layoutManager was set just
    // above, so the null fallback does not run on this path.
    if (popupConfig.width <= 0) {
      throw new NullPointerException("width can not be 0");
    }
    if (popupConfig.arrowPercentage < 0.0F) {
      throw new NullPointerException("arrowercentage can not < 0");
    }
    if (popupConfig.adapter == null) {
      throw new NullPointerException("adapter can not be null");
    }
    if (popupConfig.layoutManager == null) {
      popupConfig.layoutManager =
          new LinearLayoutManager(popupConfig.activity, RecyclerView.VERTICAL, false);
    }
    categoryPopup = new CategoryPopup(popupConfig.activity, popupConfig);
    categoryPopup.dialog.setCanceledOnTouchOutside(true);
    // playCategoryMusic matches this title against categoryNames; a title matching no name would
    // leave the music unchanged.
    if (!categoryNames.isEmpty()) {
      mTvCategory.setText(categoryNames.get(0));
    }
    // Registered only after polyAdapter exists, because updatePolyData uses it; unregistered in
    // onDestroy.
    BusManager.getInstance().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // super.onDestroy runs first, so the analytics logging in MainAnalysisActivity happens before
    // the sound player is released.
    SoundController.Holder.INSTANCE.release();
    BusManager.getInstance().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // BaseActivity.onResume has already resumed music; this then switches to the track for the
    // shown category.
    playCategoryMusic();
  }

  @Override
  public void onStop() {
    super.onStop();
    // After BaseActivity's own check, this screen pauses and resets music on every stop, even when
    // moving to another activity of this app.
    SoundController.Holder.INSTANCE.pauseMusic();
    SoundController.Holder.INSTANCE.resetMusic();
  }

  public void showCategoryPopupWindow(View view) {
    CategoryPopup popup = categoryPopup;
    PopupConfig config = popup.config;
    int verticalMode = config.verticalMode;
    int offsetX;
    // offsetX lines the arrow up with the anchor and is non-zero only for horizontal modes 688 and
    // 689. Example in mode 12 with 688, popup width 200, arrowPercentage 0.25 and anchor width
    // 100: -50 + 50 = 0.
    if (verticalMode != 12 && verticalMode != 13) {
      int horizontalMode = config.horizontalMode;
      if (horizontalMode == 688 || horizontalMode == 689) {
        offsetX = view.getWidth() - popup.arrowSize / 2;
      } else {
        offsetX = 0;
      }
    } else {
      int horizontalMode = config.horizontalMode;
      if (horizontalMode == 688) {
        offsetX = (int) (config.width * config.arrowPercentage) * -1 + view.getWidth() / 2;
      } else if (horizontalMode == 689) {
        int width = config.width;
        offsetX = view.getWidth() / 2 + (width - (int) (width * config.arrowPercentage)) * -1;
      } else {
        offsetX = 0;
      }
    }
    popup.anchorView = view;
    int[] location = new int[2];
    view.getLocationInWindow(location);
    int screenHeight = AppUtils.getScreenSize(popup.activity)[1];
    int screenWidth = AppUtils.getScreenSize(popup.activity)[0];
    // With right gravity x is the distance from the anchor's right edge to the screen's right
    // edge, matching how a window's x is measured under that gravity; with left gravity it is the
    // anchor's left edge.
    int gravity = popup.gravity;
    // horizontal position relative to the anchor, depending on the popup's gravity
    int x = offsetX + ((gravity & Gravity.RIGHT) == Gravity.RIGHT
        ? screenWidth - location[0] - view.getWidth()
        : (gravity & Gravity.LEFT) == Gravity.LEFT ? location[0] : 0);
    // Negative offsets are clamped to 0 so the window does not start off-screen.
    if (x < 0) {
      x = 0;
    }
    int y;
    // Mode 13 measures from the screen bottom, adding the navigation bar height; mode 12 puts the
    // top just under the anchor less half the arrow; any other mode uses the anchor's vertical
    // centre. Example for mode 12: anchor top 100, height 40, arrowSize 20 gives y = 130.
    if (verticalMode == 13) {
      y = screenHeight - location[1] + new ScreenMetrics(popup.activity).navigationBarHeight
          - popup.arrowSize / 2;
    } else if (verticalMode == 12) {
      y = view.getHeight() + location[1] - popup.arrowSize / 2;
    } else {
      y = view.getHeight() / 2 + location[1];
    }
    if (y < 0) {
      y = 0;
    }
    // Layout manager and adapter are reattached on each show, then the dialog window is positioned
    // through its x and y attributes before showing.
    popup.recyclerView.setLayoutManager(popup.config.layoutManager);
    popup.recyclerView.setAdapter(popup.config.adapter);
    Window window = popup.dialog.getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.x = x;
    attributes.y = y;
    window.setAttributes(attributes);
    popup.dialog.show();
  }

  /**
   * The match is case-insensitive because both sides are upper-cased; the first category resets
   * the music, a later index i plays the raw resource named bgm_extra_i, and a title matching no
   * name changes nothing.
   */
  public final void playCategoryMusic() {
    String category = mTvCategory.getText().toString().toUpperCase();
    for (int i = 0; i < categoryNames.size(); i++) {
      String categoryName = categoryNames.get(i).toUpperCase();
      if (categoryName.equals(category)) {
        if (i == 0) {
          SoundController.Holder.INSTANCE.resetMusic();
        } else {
          String bgmName = StringUtils.concat("bgm_extra_", i);
          int bgmId = getResources().getIdentifier(bgmName, "raw", getPackageName());
          SoundController.Holder.INSTANCE.playMusic(bgmId);
        }
        break;
      }
    }
  }

  /**
   * Walks the start positions from the last category back and picks the first one at or before the
   * last fully visible item. Example: starts 0, 10, 25 and last position 12 give index 1. When no
   * item is fully visible the position is -1, nothing matches, and the stored categoryIndex is
   * returned.
   */
  public static int updateCurrentCategory(MainActivity mainActivity) {
    int lastPosition = mainActivity.gridLayoutManager.findLastCompletelyVisibleItemPosition();
    for (int i = mainActivity.categoryStartPositions.size() - 1; i >= 0; i--) {
      if (lastPosition >= mainActivity.categoryStartPositions.get(i)) {
        mainActivity.categoryIndex = i;
        return i;
      }
    }
    return mainActivity.categoryIndex;
  }

  public void openMyWorks() {
    startActivity(new Intent(this, WorkActivity.class));
    SoundController.Holder.INSTANCE.playClick();
  }

  public void openSettings() {
    startActivity(new Intent(this, SettingActivity.class));
    SoundController.Holder.INSTANCE.playClick();
  }

  /**
   * Delivered on the main thread; only events of type updatePolyData are handled, and their data
   * must be a String path or the cast fails.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updatePolyData(PolyEvent event) {
    if (event.type.equals("updatePolyData")) {
      String path = (String) event.data;
      polyAdapter.updatePoly(path);
    }
  }
}
