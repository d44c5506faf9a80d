/*
 * Binds the fragment_medic_list layout to fourteen typed child views under a ScrollView root. The
 * views are four buttons, a back image, two LinearLayouts and seven text views. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each child by id in
 * declaration order and calls the private constructor only when every lookup succeeds. If any
 * child is absent, the labeled block is left early and a NullPointerException names the first
 * missing id. The binding keeps no state beyond these final references, so it can be held for as
 * long as the view tree it came from.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentMedicListBinding implements ViewBinding {
  /**
   * Only exposed through getRoot; the cast in bind means the layout's top view must be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCategory;

  @NonNull
  public final MaterialButton btnCenter;

  @NonNull
  public final MaterialButton btnDistance;

  @NonNull
  public final MaterialButton btnProfessional;

  @NonNull
  public final ImageView ivBack;

  /**
   * The containers are bound like any other view, so they too must carry their ids in the layout
   * or bind fails.
   */
  @NonNull
  public final LinearLayout llDoubleButtons;

  @NonNull
  public final LinearLayout llDoubleButtonsUp;

  @NonNull
  public final TextView tvAffiliateName;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvDrugstores;

  @NonNull
  public final TextView tvMedicListSubtitle;

  @NonNull
  public final TextView tvMedicListTitle;

  @NonNull
  public final TextView tvOptics;

  @NonNull
  public final TextView tvTravelAssistance;

  /**
   * Private, so the only way to construct a binding is through bind, which guarantees all fourteen
   * arguments are non-null.
   */
  private FragmentMedicListBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCategory, @NonNull MaterialButton btnCenter,
      @NonNull MaterialButton btnDistance, @NonNull MaterialButton btnProfessional,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDoubleButtons,
      @NonNull LinearLayout llDoubleButtonsUp, @NonNull TextView tvAffiliateName,
      @NonNull TextView tvAudio, @NonNull TextView tvDrugstores,
      @NonNull TextView tvMedicListSubtitle, @NonNull TextView tvMedicListTitle,
      @NonNull TextView tvOptics, @NonNull TextView tvTravelAssistance) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.btnCenter = btnCenter;
    this.btnDistance = btnDistance;
    this.btnProfessional = btnProfessional;
    this.ivBack = ivBack;
    this.llDoubleButtons = llDoubleButtons;
    this.llDoubleButtonsUp = llDoubleButtonsUp;
    this.tvAffiliateName = tvAffiliateName;
    this.tvAudio = tvAudio;
    this.tvDrugstores = tvDrugstores;
    this.tvMedicListSubtitle = tvMedicListSubtitle;
    this.tvMedicListTitle = tvMedicListTitle;
    this.tvOptics = tvOptics;
    this.tvTravelAssistance = tvTravelAssistance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root instead of parent; attaching,
    // if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_medic_list, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id and then searches; on the first null, control leaves the labeled block,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.btnCategory;
      // findChildViewById looks only at views below rootView; if rootView has no children, every
      // lookup returns null and the first id, btnCategory, is the one reported.
      MaterialButton btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnCenter;
      MaterialButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnDistance;
      MaterialButton btnDistance = ViewBindings.findChildViewById(rootView, id);
      if (btnDistance == null) {
        break missingId;
      }

      id = R.id.btnProfessional;
      MaterialButton btnProfessional = ViewBindings.findChildViewById(rootView, id);
      if (btnProfessional == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Containers are looked up by the same rule as the buttons and text views, so a LinearLayout
      // without this id fails bind just as a missing button would.
      id = R.id.llDoubleButtons;
      LinearLayout llDoubleButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleButtons == null) {
        break missingId;
      }

      id = R.id.llDoubleButtonsUp;
      LinearLayout llDoubleButtonsUp = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleButtonsUp == null) {
        break missingId;
      }

      id = R.id.tvAffiliateName;
      TextView tvAffiliateName = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliateName == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvDrugstores;
      TextView tvDrugstores = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugstores == null) {
        break missingId;
      }

      id = R.id.tvMedicListSubtitle;
      TextView tvMedicListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicListSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMedicListTitle;
      TextView tvMedicListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicListTitle == null) {
        break missingId;
      }

      id = R.id.tvOptics;
      TextView tvOptics = ViewBindings.findChildViewById(rootView, id);
      if (tvOptics == null) {
        break missingId;
      }

      id = R.id.tvTravelAssistance;
      TextView tvTravelAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelAssistance == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentMedicListBinding((ScrollView) rootView, btnCategory, btnCenter,
          btnDistance, btnProfessional, ivBack, llDoubleButtons, llDoubleButtonsUp,
          tvAffiliateName, tvAudio, tvDrugstores, tvMedicListSubtitle, tvMedicListTitle, tvOptics,
          tvTravelAssistance);
    }
    // id still holds the value from the failed lookup; for example, if only tvOptics is absent,
    // the thirteen lookups before it succeed and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not a checked exception, so callers of bind and inflate are
    // not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
