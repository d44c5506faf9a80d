/*
 * Connects the fragment_ome_no_history layout, whose root is a FrameLayout, to five typed child
 * views. inflate creates the root and passes it to bind. bind resolves body_empty, content,
 * description_empty, ivBack and ome_subtitle in that order and throws on the first that is
 * missing. The private constructor sets the fields once, and the root is reached only through
 * getRoot.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

public final class FragmentOmeNoHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyEmpty;

  /**
   * A FrameLayout distinct from the root: the lookup in bind searches below rootView, so this view
   * must be a descendant of it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView descriptionEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView omeSubtitle;

  /**
   * Only bind calls this, passing the five views it has already found.
   */
  private FragmentOmeNoHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyEmpty,
      @NonNull FrameLayout content, @NonNull TextView descriptionEmpty, @NonNull ImageView ivBack,
      @NonNull TextView omeSubtitle) {
    this.rootView = rootView;
    this.bodyEmpty = bodyEmpty;
    this.content = content;
    this.descriptionEmpty = descriptionEmpty;
    this.ivBack = ivBack;
    this.omeSubtitle = omeSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOmeNoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOmeNoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater would return parent, and bind would
    // then cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_ome_no_history, parent, false);
    // A null parent with attachToParent true throws here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOmeNoHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookup order is body_empty first, so a layout missing both body_empty and ome_subtitle
      // reports body_empty.
      id = R.id.body_empty;
      TextView bodyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bodyEmpty == null) {
        break missingId;
      }

      // R.id.content here is the id from the imported app R class, not the platform's
      // android.R.id.content.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description_empty;
      TextView descriptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmpty == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ome_subtitle;
      TextView omeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (omeSubtitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new FragmentOmeNoHistoryBinding((FrameLayout) rootView, bodyEmpty, content,
          descriptionEmpty, ivBack, omeSubtitle);
    }
    // For example, "Missing required view with ID: ar.org.ixsavio.app:id/body_empty". The message
    // uses the id as written, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
