/*
 * Gives typed access to the views of the fragment_home layout, so callers can use them without
 * looking each one up by id. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or by calling bind on a root that is already inflated.
 * bind looks up all ten required children by id and builds the binding only when every one is
 * found; otherwise it throws, naming the first id that was absent. No other state is kept, and the
 * final fields never change after construction.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;
import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCourses;

  @NonNull
  public final MaterialButton btnEmergency;

  @NonNull
  public final MaterialButton btnMedicOrders;

  @NonNull
  public final MaterialButton btnProcedures;

  @NonNull
  public final MaterialButton btnUpdateApp;

  @NonNull
  public final MaterialButton btnUser;

  @NonNull
  public final CardView cvCarousel;

  @NonNull
  public final MaterialButton updatedApp;

  @NonNull
  public final CirclePageIndicator vpIndicator;

  @NonNull
  public final ViewPager vpTutorial;

  /**
   * Private, so instances only come from bind, which passes a non-null view for every parameter.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnCourses,
      @NonNull MaterialButton btnEmergency, @NonNull MaterialButton btnMedicOrders,
      @NonNull MaterialButton btnProcedures, @NonNull MaterialButton btnUpdateApp,
      @NonNull MaterialButton btnUser, @NonNull CardView cvCarousel,
      @NonNull MaterialButton updatedApp, @NonNull CirclePageIndicator vpIndicator,
      @NonNull ViewPager vpTutorial) {
    this.rootView = rootView;
    this.btnCourses = btnCourses;
    this.btnEmergency = btnEmergency;
    this.btnMedicOrders = btnMedicOrders;
    this.btnProcedures = btnProcedures;
    this.btnUpdateApp = btnUpdateApp;
    this.btnUser = btnUser;
    this.cvCarousel = cvCarousel;
    this.updatedApp = updatedApp;
    this.vpIndicator = vpIndicator;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but return the layout's own root rather than parent, which is the view bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and the block is
    // left, id still holds the id that failed.
    missingId: {
      id = R.id.btnCourses;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing has this id.
      MaterialButton btnCourses = ViewBindings.findChildViewById(rootView, id);
      if (btnCourses == null) {
        break missingId;
      }

      id = R.id.btnEmergency;
      MaterialButton btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.btnMedicOrders;
      MaterialButton btnMedicOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnMedicOrders == null) {
        break missingId;
      }

      id = R.id.btnProcedures;
      MaterialButton btnProcedures = ViewBindings.findChildViewById(rootView, id);
      if (btnProcedures == null) {
        break missingId;
      }

      id = R.id.btnUpdateApp;
      MaterialButton btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.btnUser;
      MaterialButton btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.cvCarousel;
      CardView cvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (cvCarousel == null) {
        break missingId;
      }

      id = R.id.updatedApp;
      MaterialButton updatedApp = ViewBindings.findChildViewById(rootView, id);
      if (updatedApp == null) {
        break missingId;
      }

      id = R.id.vpIndicator;
      CirclePageIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vpTutorial;
      ViewPager vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ScrollView.
      return new FragmentHomeBinding((ScrollView) rootView, btnCourses, btnEmergency,
          btnMedicOrders, btnProcedures, btnUpdateApp, btnUser, cvCarousel, updatedApp, vpIndicator,
          vpTutorial);
    }
    // Converts the numeric id to its resource name in package:type/entry form, so a layout without
    // btnUser reports that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
