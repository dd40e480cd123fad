/*
 * Connects a fragment's layout to its code: the constructor looks up views under a root view by
 * id, stores most of them in fields of the target fragment and attaches a debouncing click
 * listener to each clickable one, all funnelling into the fragment's onViewClicked. Clickable
 * views are also kept in this object's own fields so unbind() can later detach their listeners.
 * The constructor runs once to bind, and unbind() must be called exactly once afterwards to
 * release everything. A second unbind() throws instead of silently repeating the work.
 */
package com.zaldelor.pad.ui.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ShapedImageView;

/**
 * Binds the views of one layout into UserInfoFragment's fields and routes nine clickable views to
 * its single onViewClicked handler. unbind() undoes both steps.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that
   * bindings were already cleared.
   */
  private UserInfoFragment target;

  /**
   * Each of these fields holds one clickable view only so unbind() can remove its listener; the
   * numeric part of the name is simply the field's label and is not read anywhere.
   */
  private View view2131755531;

  private View view2131755800;

  private View view2131755807;

  private View view2131755809;

  private View view2131755810;

  private View view2131755813;

  private View view2131755818;

  /**
   * Holds the recharge button, which has a listener but no matching field in the fragment, so this
   * is the only reference unbind() can use to detach it.
   */
  private View view2131755798;

  /**
   * Same role as the numbered fields, for the part-3 VIP layout.
   */
  private View viewUserInfoPart3VipLayout;

  /**
   * Must run on the UI thread; source is the root view under which every id is searched, so all
   * listed ids must exist in that layout.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing from source,
    // naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    // Checks the found view is a LinearLayout before storing it, so a layout type mismatch fails
    // here at bind time rather than later on first use.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    // Kept before the listener is attached so unbind() can always reach and clear the same view
    // instance.
    view2131755531 = view;
    // The debouncing listener discards a repeated click that arrives before the previous one is
    // handled, so a quick double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click targets share one handler, which must tell them apart using the passed
        // view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Combines lookup and type check in one call for display-only views that need no listener.
    target.userInfoIcon = Utils.findRequiredViewAsType(source, R.id.user_info_icon, "field 'userInfoIcon'", ShapedImageView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
    target.userInfoWechatName = Utils.findRequiredViewAsType(source, R.id.user_info_wechat_name, "field 'userInfoWechatName'", TextView.class);
    // These four status icons are typed as plain ImageView, unlike the avatar above, which needs
    // the project's ShapedImageView.
    target.wxId = Utils.findRequiredViewAsType(source, R.id.wxId, "field 'wxId'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.verifyAndriod = Utils.findRequiredViewAsType(source, R.id.verifyAndriod, "field 'verifyAndriod'", ImageView.class);
    target.verifyIos = Utils.findRequiredViewAsType(source, R.id.verifyIos, "field 'verifyIos'", ImageView.class);
    target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.verifyPhone, "field 'verifyPhone'", ImageView.class);
    target.userInfoSubscribe = Utils.findRequiredViewAsType(source, R.id.user_info_subscribe, "field 'userInfoSubscribe'", TextView.class);
    target.userInfoBalance = Utils.findRequiredViewAsType(source, R.id.user_info_balance, "field 'userInfoBalance'", TextView.class);
    target.userInfoCredits = Utils.findRequiredViewAsType(source, R.id.user_info_credits, "field 'userInfoCredits'", TextView.class);
    target.userInfoCoupons = Utils.findRequiredViewAsType(source, R.id.user_info_coupons, "field 'userInfoCoupons'", TextView.class);
    // Reuses the local variable view; each click target follows the same find, cast, store and
    // listen sequence, and the sequence order matters only within each group.
    view = Utils.findRequiredView(source, R.id.user_info_coupons_layout, "field 'userInfoCouponsLayout' and method 'onViewClicked'");
    target.userInfoCouponsLayout = Utils.castView(view, R.id.user_info_coupons_layout, "field 'userInfoCouponsLayout'", LinearLayout.class);
    view2131755800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPhoneAccount = Utils.findRequiredViewAsType(source, R.id.user_info_phone_account, "field 'userInfoPhoneAccount'", TextView.class);
    target.userInfoPhoneIsBind = Utils.findRequiredViewAsType(source, R.id.user_info_phone_is_bind, "field 'userInfoPhoneIsBind'", ImageView.class);
    target.userInfoVipCardNo = Utils.findRequiredViewAsType(source, R.id.user_info_vip_card_no, "field 'userInfoVipCardNo'", TextView.class);
    target.userInfoVipCardIsBind = Utils.findRequiredViewAsType(source, R.id.user_info_vip_card_is_bind, "field 'userInfoVipCardIsBind'", ImageView.class);
    // Shares the same onViewClicked handler, so tapping this layout is distinguished from the
    // others only by the view passed in.
    view = Utils.findRequiredView(source, R.id.user_info_part3_vip_layout, "field 'userInfoPart3VipLayout' and method 'onViewClicked'");
    target.userInfoPart3VipLayout = Utils.castView(view, R.id.user_info_part3_vip_layout, "field 'userInfoPart3VipLayout'", LinearLayout.class);
    viewUserInfoPart3VipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart4NameTv = Utils.findRequiredViewAsType(source, R.id.user_info_part4_name_tv, "field 'userInfoPart4NameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part4_name_layout, "field 'userInfoPart4NameLayout' and method 'onViewClicked'");
    target.userInfoPart4NameLayout = Utils.castView(view, R.id.user_info_part4_name_layout, "field 'userInfoPart4NameLayout'", LinearLayout.class);
    view2131755807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part4_sex_layout, "field 'userInfoPart4SexLayout' and method 'onViewClicked'");
    target.userInfoPart4SexLayout = Utils.castView(view, R.id.user_info_part4_sex_layout, "field 'userInfoPart4SexLayout'", LinearLayout.class);
    view2131755809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart4BirthTv = Utils.findRequiredViewAsType(source, R.id.user_info_part4_birth_tv, "field 'userInfoPart4BirthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part4_birth_layout, "field 'userInfoPart4BirthLayout' and method 'onViewClicked'");
    target.userInfoPart4BirthLayout = Utils.castView(view, R.id.user_info_part4_birth_layout, "field 'userInfoPart4BirthLayout'", LinearLayout.class);
    view2131755810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the levels text and the discount text sit inside the levels layout bound next, but only
    // the layout receives clicks.
    target.userInfoPart5VipLevelsTv = Utils.findRequiredViewAsType(source, R.id.user_info_part5_vip_levels_tv, "field 'userInfoPart5VipLevelsTv'", TextView.class);
    target.userInfoPart5VipDiscount = Utils.findRequiredViewAsType(source, R.id.user_info_part5_vip_discount, "field 'userInfoPart5VipDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part5_vip_levels_layout, "field 'userInfoPart5VipLevelsLayout' and method 'onViewClicked'");
    target.userInfoPart5VipLevelsLayout = Utils.castView(view, R.id.user_info_part5_vip_levels_layout, "field 'userInfoPart5VipLevelsLayout'", LinearLayout.class);
    view2131755813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart5GroupTv = Utils.findRequiredViewAsType(source, R.id.user_info_part5_group_tv, "field 'userInfoPart5GroupTv'", TextView.class);
    // Bound as a field but given no listener, so tapping this group layout does nothing through
    // this class.
    target.userInfoPart5GroupLayout = Utils.findRequiredViewAsType(source, R.id.user_info_part5_group_layout, "field 'userInfoPart5GroupLayout'", LinearLayout.class);
    target.userInfoPart6Tag1 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag1, "field 'userInfoPart6Tag1'", TextView.class);
    target.userInfoPart6Tag2 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag2, "field 'userInfoPart6Tag2'", TextView.class);
    target.userInfoPart6Tag3 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag3, "field 'userInfoPart6Tag3'", TextView.class);
    target.userInfoPart4AgeTv = Utils.findRequiredViewAsType(source, R.id.user_info_part4_age_tv, "field 'userInfoPart4AgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part6_tag_layout, "field 'userInfoPart6TagLayout' and method 'onViewClicked'");
    target.userInfoPart6TagLayout = Utils.castView(view, R.id.user_info_part6_tag_layout, "field 'userInfoPart6TagLayout'", LinearLayout.class);
    view2131755818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right container is a FrameLayout; the fragment can swap content into it, and this class
    // only stores the reference.
    target.userInfoRightContainer = Utils.findRequiredViewAsType(source, R.id.user_info_right_container, "field 'userInfoRightContainer'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvUnionName = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tvUnionName'", TextView.class);
    // The description mentions only the method because this button is not stored in any fragment
    // field; it is reachable solely through view2131755798.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    view2131755798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers must invoke this at most once per binding; subclasses overriding it must call super so
   * the listeners and fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local so the field can be cleared first while the fragment's fields are still
    // reachable.
    UserInfoFragment target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly instead of
    // dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call, even one reentering from a listener,
    // hits the guard above.
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to the views, so a destroyed
    // view hierarchy is not held alive by a fragment that outlives it.
    target.backLayout = null;
    target.userInfoIcon = null;
    target.userInfoName = null;
    target.userInfoWechatName = null;
    target.wxId = null;
    target.phone = null;
    target.verifyAndriod = null;
    target.verifyIos = null;
    target.verifyPhone = null;
    target.userInfoSubscribe = null;
    target.userInfoBalance = null;
    target.userInfoCredits = null;
    target.userInfoCoupons = null;
    target.userInfoCouponsLayout = null;
    target.userInfoPhoneAccount = null;
    target.userInfoPhoneIsBind = null;
    target.userInfoVipCardNo = null;
    target.userInfoVipCardIsBind = null;
    target.userInfoPart3VipLayout = null;
    target.userInfoPart4NameTv = null;
    target.userInfoPart4NameLayout = null;
    target.sex = null;
    target.userInfoPart4SexLayout = null;
    target.userInfoPart4BirthTv = null;
    target.userInfoPart4BirthLayout = null;
    target.userInfoPart5VipLevelsTv = null;
    target.userInfoPart5VipDiscount = null;
    target.userInfoPart5VipLevelsLayout = null;
    target.userInfoPart5GroupTv = null;
    target.userInfoPart5GroupLayout = null;
    target.userInfoPart6Tag1 = null;
    target.userInfoPart6Tag2 = null;
    target.userInfoPart6Tag3 = null;
    target.userInfoPart4AgeTv = null;
    target.userInfoPart6TagLayout = null;
    // Every field assigned in the constructor is reset here; a field added to the constructor must
    // also be added to this list or it will keep its view.
    target.userInfoRightContainer = null;
    target.toolbarTitle = null;
    target.tvUnionName = null;

    // Removing each listener breaks the link from the view back to the fragment held inside the
    // anonymous listener, then the reference here is dropped too.
    view2131755531.setOnClickListener(null);
    view2131755531 = null;
    view2131755800.setOnClickListener(null);
    view2131755800 = null;
    view2131755807.setOnClickListener(null);
    view2131755807 = null;
    view2131755809.setOnClickListener(null);
    view2131755809 = null;
    view2131755810.setOnClickListener(null);
    view2131755810 = null;
    view2131755813.setOnClickListener(null);
    view2131755813 = null;
    view2131755818.setOnClickListener(null);
    view2131755818 = null;
    // The recharge button is handled like the others even though the fragment never had a field
    // for it.
    view2131755798.setOnClickListener(null);
    view2131755798 = null;
    // Cleared last, out of the constructor's order; the order of these pairs has no effect, since
    // each only touches its own view.
    viewUserInfoPart3VipLayout.setOnClickListener(null);
    viewUserInfoPart3VipLayout = null;
  }
}
