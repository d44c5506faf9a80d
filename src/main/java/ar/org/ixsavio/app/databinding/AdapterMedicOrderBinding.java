/*
 * Binds a list-item layout for one order: a FrameLayout root holding two MaterialButtons, two
 * images, a LinearLayout, a plain View and nine TextViews. inflate builds the tree and passes it
 * to bind. bind resolves all fifteen children by id in declaration order and throws, naming the
 * first one that is missing. Callers then read or change these views through the public final
 * fields.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class AdapterMedicOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnShowMedicList;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final ImageView ivTodayBell;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as plain View, so bind accepts any view class with this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View todayStroke;

  @NonNull
  public final TextView tvChooseProf;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberLabel;

  @NonNull
  public final TextView tvOrderValid;

  @NonNull
  public final TextView tvOrderValidLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSpecial;

  @NonNull
  public final TextView tvTodayTurn;

  @NonNull
  public final TextView tvTurnDate;

  /**
   * The private constructor only stores the references it receives. Nine parameters share the
   * TextView type, so the argument order in bind must match this list; swapping two would compile
   * but bind each field to the wrong view.
   */
  private AdapterMedicOrderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnInfo, @NonNull MaterialButton btnShowMedicList,
      @NonNull ImageView ivSpecial, @NonNull ImageView ivTodayBell,
      @NonNull LinearLayout llContent, @NonNull View todayStroke, @NonNull TextView tvChooseProf,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberLabel,
      @NonNull TextView tvOrderValid, @NonNull TextView tvOrderValidLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSpecial, @NonNull TextView tvTodayTurn,
      @NonNull TextView tvTurnDate) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnShowMedicList = btnShowMedicList;
    this.ivSpecial = ivSpecial;
    this.ivTodayBell = ivTodayBell;
    this.llContent = llContent;
    this.todayStroke = todayStroke;
    this.tvChooseProf = tvChooseProf;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberLabel = tvOrderNumberLabel;
    this.tvOrderValid = tvOrderValid;
    this.tvOrderValidLabel = tvOrderValidLabel;
    this.tvTitle = tvTitle;
    this.tvTitleSpecial = tvTitleSpecial;
    this.tvTodayTurn = tvTodayTurn;
    this.tvTurnDate = tvTurnDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedicOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedicOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row the parent's layout params.
    // The addView below attaches it only on request, and then a null parent would fail.
    View root = inflater.inflate(R.layout.adapter_medic_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedicOrderBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btnInfo through llContent resolve but todayStroke is missing, id remains
    // R.id.todayStroke when the break runs. The nine text lookups after it are skipped, and the
    // message names todayStroke.
    missingId: {
      id = R.id.btnInfo;
      // findChildViewById returns a generic type that is cast on assignment. A view with the right
      // id but a different class therefore throws ClassCastException here instead of taking the
      // missing-view path.
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnShowMedicList;
      MaterialButton btnShowMedicList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMedicList == null) {
        break missingId;
      }

      id = R.id.ivSpecial;
      ImageView ivSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecial == null) {
        break missingId;
      }

      id = R.id.ivTodayBell;
      ImageView ivTodayBell = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayBell == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.todayStroke;
      View todayStroke = ViewBindings.findChildViewById(rootView, id);
      if (todayStroke == null) {
        break missingId;
      }

      id = R.id.tvChooseProf;
      TextView tvChooseProf = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseProf == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberLabel;
      TextView tvOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderValid;
      TextView tvOrderValid = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValid == null) {
        break missingId;
      }

      id = R.id.tvOrderValidLabel;
      TextView tvOrderValidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValidLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSpecial;
      TextView tvTitleSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpecial == null) {
        break missingId;
      }

      id = R.id.tvTodayTurn;
      TextView tvTodayTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTurn == null) {
        break missingId;
      }

      id = R.id.tvTurnDate;
      TextView tvTurnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnDate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // throws ClassCastException at this point.
      return new AdapterMedicOrderBinding((FrameLayout) rootView, btnInfo, btnShowMedicList,
          ivSpecial, ivTodayBell, llContent, todayStroke, tvChooseProf, tvOrderNumber,
          tvOrderNumberLabel, tvOrderValid, tvOrderValidLabel, tvTitle, tvTitleSpecial, tvTodayTurn,
          tvTurnDate);
    }
    // id still holds the first id whose lookup returned null. Its package:type/entry name becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
