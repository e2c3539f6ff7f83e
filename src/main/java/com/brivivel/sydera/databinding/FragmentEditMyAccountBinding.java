package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.field.FormEditField;
import com.brivivel.sydera.views.field.RegisterFormEditField;
import com.brivivel.sydera.views.field.RegisterFormMobileEditField;
import com.brivivel.sydera.views.field.SpinnerForm;

/**
 * Binding for the account editing form, with 26 required child views and a CoordinatorLayout root.
 * Adding or removing a view means changing the field, the constructor parameter, the lookup and
 * the argument list together.
 */
public final class FragmentEditMyAccountBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootLayout;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final ToolbarWithoutRefreshBinding toolbar;

   @NonNull
   public final RegisterFormEditField firstNameField;

   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final RegisterFormEditField lastNameField;

   @NonNull
   public final RegisterFormEditField emailField;

   @NonNull
   public final RegisterFormMobileEditField mobileField;

   @NonNull
   public final SCButton saveButton;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final LinearLayout formLayout;

   @NonNull
   public final SpinnerForm countrySpinner;

   @NonNull
   public final SCCheckBox marketingCheckBox;

   @NonNull
   public final SCTextView labelText;

   @NonNull
   public final SCTextView hintText;

   @NonNull
   public final LinearLayout genderLayout;

   @NonNull
   public final AppCompatRadioButton maleRadio;

   @NonNull
   public final FormEditField addressLine1Field;

   @NonNull
   public final FormEditField addressLine2Field;

   @NonNull
   public final LinearLayout addressLayout;

   @NonNull
   public final AppCompatRadioButton femaleRadio;

   @NonNull
   public final FormEditField cityField;

   @NonNull
   public final LinearLayout postcodeLayout;

   @NonNull
   public final FormEditField postcodeField;

   @NonNull
   public final FormEditField countyField;

   @NonNull
   public final SpinnerForm regionSpinner;

   /**
    * Parameter order must match the argument order in bind exactly. Several parameters share a
    * type, such as FormEditField, RegisterFormEditField, LinearLayout, SpinnerForm and
    * AppCompatRadioButton, so swapping two of them still compiles but attaches the wrong view.
    */
   private FragmentEditMyAccountBinding(@NonNull CoordinatorLayout rootLayout,
       @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentLayout,
       @NonNull ToolbarWithoutRefreshBinding toolbar,
       @NonNull RegisterFormEditField firstNameField, @NonNull ImageView avatarImage,
       @NonNull RegisterFormEditField lastNameField, @NonNull RegisterFormEditField emailField,
       @NonNull RegisterFormMobileEditField mobileField, @NonNull SCButton saveButton,
       @NonNull NestedScrollView scrollView, @NonNull LinearLayout formLayout,
       @NonNull SpinnerForm countrySpinner, @NonNull SCCheckBox marketingCheckBox,
       @NonNull SCTextView labelText, @NonNull SCTextView hintText,
       @NonNull LinearLayout genderLayout, @NonNull AppCompatRadioButton maleRadio,
       @NonNull FormEditField addressLine1Field, @NonNull FormEditField addressLine2Field,
       @NonNull LinearLayout addressLayout, @NonNull AppCompatRadioButton femaleRadio,
       @NonNull FormEditField cityField, @NonNull LinearLayout postcodeLayout,
       @NonNull FormEditField postcodeField, @NonNull FormEditField countyField,
       @NonNull SpinnerForm regionSpinner) {
      this.rootLayout = rootLayout;
      this.appBarLayout = appBarLayout;
      this.contentLayout = contentLayout;
      this.toolbar = toolbar;
      this.firstNameField = firstNameField;
      this.avatarImage = avatarImage;
      this.lastNameField = lastNameField;
      this.emailField = emailField;
      this.mobileField = mobileField;
      this.saveButton = saveButton;
      this.scrollView = scrollView;
      this.formLayout = formLayout;
      this.countrySpinner = countrySpinner;
      this.marketingCheckBox = marketingCheckBox;
      this.labelText = labelText;
      this.hintText = hintText;
      this.genderLayout = genderLayout;
      this.maleRadio = maleRadio;
      this.addressLine1Field = addressLine1Field;
      this.addressLine2Field = addressLine2Field;
      this.addressLayout = addressLayout;
      this.femaleRadio = femaleRadio;
      this.cityField = cityField;
      this.postcodeLayout = postcodeLayout;
      this.postcodeField = postcodeField;
      this.countyField = countyField;
      this.regionSpinner = regionSpinner;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootLayout;
   }

   /**
    * Checks all 26 children before building anything. Any missing child ends in a
    * NullPointerException naming that child's resource.
    */
   @NonNull
   public static FragmentEditMyAccountBinding bind(@NonNull View rootView) {
      int id;
      // The labelled block lets each failed lookup jump to the single error path while id still
      // holds the failing value.
      missingId: {
        id = 2131361967;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = 2131362560;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = 2131362561;
        // The toolbar is first found as a plain View and then wrapped by its own binding. Failures
        // inside the nested bind propagate from that call and do not go through this method's
        // missingId path.
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }
        ToolbarWithoutRefreshBinding binding_toolbar = ToolbarWithoutRefreshBinding.bind(toolbar);

        id = 2131362580;
        RegisterFormEditField firstNameField = ViewBindings.findChildViewById(rootView, id);
        if (firstNameField == null) {
          break missingId;
        }

        id = 2131362584;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
          break missingId;
        }

        id = 2131362730;
        RegisterFormEditField lastNameField = ViewBindings.findChildViewById(rootView, id);
        if (lastNameField == null) {
          break missingId;
        }

        id = 2131363006;
        RegisterFormEditField emailField = ViewBindings.findChildViewById(rootView, id);
        if (emailField == null) {
          break missingId;
        }

        id = 2131363160;
        RegisterFormMobileEditField mobileField = ViewBindings.findChildViewById(rootView, id);
        if (mobileField == null) {
          break missingId;
        }

        id = 2131363579;
        SCButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
          break missingId;
        }

        // This id comes from the imported R class instead of a literal, so this lookup relies on
        // that class's scrollView value.
        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = 2131363798;
        LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
        if (formLayout == null) {
          break missingId;
        }

        id = 2131363799;
        SpinnerForm countrySpinner = ViewBindings.findChildViewById(rootView, id);
        if (countrySpinner == null) {
          break missingId;
        }

        id = 2131363800;
        SCCheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (marketingCheckBox == null) {
          break missingId;
        }

        id = 2131363801;
        SCTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
          break missingId;
        }

        id = 2131363802;
        SCTextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
          break missingId;
        }

        id = 2131363803;
        LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
        if (genderLayout == null) {
          break missingId;
        }

        id = 2131363804;
        // The male and female radio buttons are separate lookups and fields. This method does not
        // link them into one group.
        AppCompatRadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
        if (maleRadio == null) {
          break missingId;
        }

        id = 2131363805;
        FormEditField addressLine1Field = ViewBindings.findChildViewById(rootView, id);
        if (addressLine1Field == null) {
          break missingId;
        }

        id = 2131363806;
        FormEditField addressLine2Field = ViewBindings.findChildViewById(rootView, id);
        if (addressLine2Field == null) {
          break missingId;
        }

        id = 2131363807;
        LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
        if (addressLayout == null) {
          break missingId;
        }

        id = 2131363808;
        AppCompatRadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
        if (femaleRadio == null) {
          break missingId;
        }

        id = 2131363809;
        FormEditField cityField = ViewBindings.findChildViewById(rootView, id);
        if (cityField == null) {
          break missingId;
        }

        id = 2131363810;
        LinearLayout postcodeLayout = ViewBindings.findChildViewById(rootView, id);
        if (postcodeLayout == null) {
          break missingId;
        }

        id = 2131363811;
        FormEditField postcodeField = ViewBindings.findChildViewById(rootView, id);
        if (postcodeField == null) {
          break missingId;
        }

        id = 2131363812;
        FormEditField countyField = ViewBindings.findChildViewById(rootView, id);
        if (countyField == null) {
          break missingId;
        }

        id = 2131363813;
        SpinnerForm regionSpinner = ViewBindings.findChildViewById(rootView, id);
        if (regionSpinner == null) {
          break missingId;
        }

        // The cast assumes rootView is a CoordinatorLayout. A different root type fails here after
        // all the lookups have succeeded.
        return new FragmentEditMyAccountBinding((CoordinatorLayout) rootView, appBarLayout,
            contentLayout, binding_toolbar, firstNameField, avatarImage, lastNameField, emailField,
            mobileField, saveButton, scrollView, formLayout, countrySpinner, marketingCheckBox,
            labelText, hintText, genderLayout, maleRadio, addressLine1Field, addressLine2Field,
            addressLayout, femaleRadio, cityField, postcodeLayout, postcodeField, countyField,
            regionSpinner);
      }
      // Only the first missing view is reported. Fixing it can reveal the next one in lookup
      // order.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
