/*
 * Assigns MedicalStructureDetailActivity's twelve view fields from its layout and sends
 * back-button clicks to the activity's onClickView. The constructor finds each required id under
 * the source view and casts it to the field's type. Only the back view gets a listener, which is
 * why it alone is also stored here. unbind clears the activity's fields and that listener; calling
 * it again throws.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class MedicalStructureDetailActivity_ViewBinding implements Unbinder {
  private MedicalStructureDetailActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View viewRlBack;

  public MedicalStructureDetailActivity_ViewBinding(MedicalStructureDetailActivity target) {
    // Defaults the lookup root to the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalStructureDetailActivity_ViewBinding(final MedicalStructureDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with an error naming the field if the layout lacks this id.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // Debounced so that a burst of taps reaches onClickView, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvMarketClassification = Utils.findRequiredViewAsType(source, R.id.tv_market_classification, "field 'tvMarketClassification'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalStructureDetailActivity target = this.target;
    // A second call fails fast rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvHospitalName = null;
    target.tvGrade = null;
    target.tvMarketClassification = null;
    target.tvProvince = null;
    target.tvAddress = null;
    target.tvContacts = null;
    target.tvContactPhone = null;
    target.tvInfo = null;
    target.tvRemark = null;

    // Removing the listener breaks the view's reference to the activity through the anonymous
    // listener class.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
