/*
 * Wraps an inflated layout with a CoordinatorLayout root and exposes twenty-six descendants as
 * typed, non-null fields. These are form edit fields, a save button, two radio buttons, a
 * checkbox, spinners, text views and layouts, plus a nested binding for an included toolbar. The
 * static bind method finds each child by ID in a fixed order, and at the first ID that yields no
 * view it throws a NullPointerException naming that resource. On success it passes every view, in
 * constructor order, to the private constructor. Many fields are bound to IDs whose names differ
 * from the field names, so the lookup in bind decides which layout view each field holds.
 */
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

public final class FragmentEditMyAccountBinding implements ViewBinding {

   /**
    * The view given to bind, cast to CoordinatorLayout; exposed only through getRoot.
    */
   @NonNull
   private final CoordinatorLayout rootLayout;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final LinearLayout contentLayout;

   /**
    * Nested binding built from the view with R.id.toolbar, not the raw view, so the toolbar's
    * children are reached through it.
    */
   @NonNull
   public final ToolbarWithoutRefreshBinding toolbar;

   @NonNull
   public final RegisterFormEditField firstNameEditField;

   /**
    * Bound from R.id.avatarImage.
    */
   @NonNull
   public final ImageView emailInfoImage;

   @NonNull
   public final RegisterFormEditField lastNameEditField;

   @NonNull
   public final RegisterFormEditField emailEditField;

   @NonNull
   public final RegisterFormMobileEditField mobileField;

   @NonNull
   public final SCButton saveButton;

   @NonNull
   public final NestedScrollView scrollView;

   /**
    * Bound from R.id.form_layout.
    */
   @NonNull
   public final LinearLayout studentCourseDetailsLayout;

   /**
    * Bound from R.id.countrySpinner; studentCourseLengthSpinner likewise comes from
    * R.id.regionSpinner.
    */
   @NonNull
   public final SpinnerForm studentYearSpinner;

   @NonNull
   public final SCCheckBox marketingCheckBox;

   @NonNull
   public final SCTextView studentDetailsIdTextView;

   @NonNull
   public final SCTextView studentDetailsDescriptionTextView;

   /**
    * Bound from R.id.genderLayout.
    */
   @NonNull
   public final LinearLayout studentDontHaveIdLayout;

   /**
    * Both maleRadio and femaleRadio are required, and bind fails if either is absent; nothing in
    * this class links the two as a group.
    */
   @NonNull
   public final AppCompatRadioButton maleRadio;

   /**
    * Bound from R.id.addressLine1Field; studentLastNameEditField comes from
    * R.id.addressLine2Field.
    */
   @NonNull
   public final FormEditField studentFirstNameEditField;

   @NonNull
   public final FormEditField studentLastNameEditField;

   /**
    * Bound from R.id.addressLayout2; studentHaveIdLayout comes from R.id.postcodeLayout.
    */
   @NonNull
   public final LinearLayout studentIdLayout;

   @NonNull
   public final AppCompatRadioButton femaleRadio;

   /**
    * Bound from R.id.cityField; the two establishment fields come from R.id.postcodeField and
    * R.id.countyField.
    */
   @NonNull
   public final FormEditField studentIdEditField;

   @NonNull
   public final LinearLayout studentHaveIdLayout;

   @NonNull
   public final FormEditField studentEstablishmentField;

   @NonNull
   public final FormEditField studentOtherEstablishmentField;

   @NonNull
   public final SpinnerForm studentCourseLengthSpinner;

   /**
    * Private and called only from bind. Many parameters share a type (five LinearLayout, five
    * FormEditField, three RegisterFormEditField), so swapping two arguments in bind's call
    * compiles without error yet puts the wrong view in a field. Keep this list, the field order
    * and that call aligned.
    */
   private FragmentEditMyAccountBinding(@NonNull CoordinatorLayout rootLayout,
       @NonNull AppBarLayout appBar, @NonNull LinearLayout contentLayout,
       @NonNull ToolbarWithoutRefreshBinding toolbar,
       @NonNull RegisterFormEditField firstNameEditField, @NonNull ImageView emailInfoImage,
       @NonNull RegisterFormEditField lastNameEditField, @NonNull RegisterFormEditField emailEditField,
       @NonNull RegisterFormMobileEditField mobileField, @NonNull SCButton saveButton,
       @NonNull NestedScrollView scrollView, @NonNull LinearLayout studentCourseDetailsLayout,
       @NonNull SpinnerForm studentYearSpinner, @NonNull SCCheckBox marketingCheckBox,
       @NonNull SCTextView studentDetailsIdTextView, @NonNull SCTextView studentDetailsDescriptionTextView,
       @NonNull LinearLayout studentDontHaveIdLayout, @NonNull AppCompatRadioButton maleRadio,
       @NonNull FormEditField studentFirstNameEditField, @NonNull FormEditField studentLastNameEditField,
       @NonNull LinearLayout studentIdLayout, @NonNull AppCompatRadioButton femaleRadio,
       @NonNull FormEditField studentIdEditField, @NonNull LinearLayout studentHaveIdLayout,
       @NonNull FormEditField studentEstablishmentField, @NonNull FormEditField studentOtherEstablishmentField,
       @NonNull SpinnerForm studentCourseLengthSpinner) {
      this.rootLayout = rootLayout;
      this.appBar = appBar;
      this.contentLayout = contentLayout;
      this.toolbar = toolbar;
      this.firstNameEditField = firstNameEditField;
      this.emailInfoImage = emailInfoImage;
      this.lastNameEditField = lastNameEditField;
      this.emailEditField = emailEditField;
      this.mobileField = mobileField;
      this.saveButton = saveButton;
      this.scrollView = scrollView;
      this.studentCourseDetailsLayout = studentCourseDetailsLayout;
      this.studentYearSpinner = studentYearSpinner;
      this.marketingCheckBox = marketingCheckBox;
      this.studentDetailsIdTextView = studentDetailsIdTextView;
      this.studentDetailsDescriptionTextView = studentDetailsDescriptionTextView;
      this.studentDontHaveIdLayout = studentDontHaveIdLayout;
      this.maleRadio = maleRadio;
      this.studentFirstNameEditField = studentFirstNameEditField;
      this.studentLastNameEditField = studentLastNameEditField;
      this.studentIdLayout = studentIdLayout;
      this.femaleRadio = femaleRadio;
      this.studentIdEditField = studentIdEditField;
      this.studentHaveIdLayout = studentHaveIdLayout;
      this.studentEstablishmentField = studentEstablishmentField;
      this.studentOtherEstablishmentField = studentOtherEstablishmentField;
      this.studentCourseLengthSpinner = studentCourseLengthSpinner;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static FragmentEditMyAccountBinding bind(@NonNull View rootView) {
      // Holds the ID of the current lookup so that, after a break, the code below the block knows
      // which view was missing.
      int id;
      // Any null lookup breaks out of this block and skips the return. For example, if
      // R.id.saveButton is absent, id equals R.id.saveButton at the exit, and the seventeen
      // lookups after it never run.
      missingId: {
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
          break missingId;
        }

        // contentLayout is bound from R.id.contentLayout2.
        id = R.id.contentLayout2;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }
        // Built as soon as the toolbar view is found, before the remaining lookups; if one of
        // those later fails, this nested binding is dropped along with everything else.
        ToolbarWithoutRefreshBinding binding_toolbar = ToolbarWithoutRefreshBinding.bind(toolbar);

        id = R.id.firstNameField;
        RegisterFormEditField firstNameEditField = ViewBindings.findChildViewById(rootView, id);
        if (firstNameEditField == null) {
          break missingId;
        }

        id = R.id.avatarImage;
        ImageView emailInfoImage = ViewBindings.findChildViewById(rootView, id);
        if (emailInfoImage == null) {
          break missingId;
        }

        id = R.id.lastNameField;
        RegisterFormEditField lastNameEditField = ViewBindings.findChildViewById(rootView, id);
        if (lastNameEditField == null) {
          break missingId;
        }

        id = R.id.emailField;
        RegisterFormEditField emailEditField = ViewBindings.findChildViewById(rootView, id);
        if (emailEditField == null) {
          break missingId;
        }

        id = R.id.mobileField;
        RegisterFormMobileEditField mobileField = ViewBindings.findChildViewById(rootView, id);
        if (mobileField == null) {
          break missingId;
        }

        id = R.id.saveButton;
        SCButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
          break missingId;
        }

        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.form_layout;
        LinearLayout studentCourseDetailsLayout = ViewBindings.findChildViewById(rootView, id);
        if (studentCourseDetailsLayout == null) {
          break missingId;
        }

        id = R.id.countrySpinner;
        SpinnerForm studentYearSpinner = ViewBindings.findChildViewById(rootView, id);
        if (studentYearSpinner == null) {
          break missingId;
        }

        id = R.id.marketingCheckBox;
        SCCheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (marketingCheckBox == null) {
          break missingId;
        }

        // The two student detail text views come from R.id.labelText3 and R.id.hintText2.
        id = R.id.labelText3;
        SCTextView studentDetailsIdTextView = ViewBindings.findChildViewById(rootView, id);
        if (studentDetailsIdTextView == null) {
          break missingId;
        }

        id = R.id.hintText2;
        SCTextView studentDetailsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (studentDetailsDescriptionTextView == null) {
          break missingId;
        }

        id = R.id.genderLayout;
        LinearLayout studentDontHaveIdLayout = ViewBindings.findChildViewById(rootView, id);
        if (studentDontHaveIdLayout == null) {
          break missingId;
        }

        id = R.id.maleRadio;
        AppCompatRadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
        if (maleRadio == null) {
          break missingId;
        }

        id = R.id.addressLine1Field;
        FormEditField studentFirstNameEditField = ViewBindings.findChildViewById(rootView, id);
        if (studentFirstNameEditField == null) {
          break missingId;
        }

        id = R.id.addressLine2Field;
        FormEditField studentLastNameEditField = ViewBindings.findChildViewById(rootView, id);
        if (studentLastNameEditField == null) {
          break missingId;
        }

        id = R.id.addressLayout2;
        LinearLayout studentIdLayout = ViewBindings.findChildViewById(rootView, id);
        if (studentIdLayout == null) {
          break missingId;
        }

        id = R.id.femaleRadio;
        AppCompatRadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
        if (femaleRadio == null) {
          break missingId;
        }

        id = R.id.cityField;
        FormEditField studentIdEditField = ViewBindings.findChildViewById(rootView, id);
        if (studentIdEditField == null) {
          break missingId;
        }

        id = R.id.postcodeLayout;
        LinearLayout studentHaveIdLayout = ViewBindings.findChildViewById(rootView, id);
        if (studentHaveIdLayout == null) {
          break missingId;
        }

        id = R.id.postcodeField;
        FormEditField studentEstablishmentField = ViewBindings.findChildViewById(rootView, id);
        if (studentEstablishmentField == null) {
          break missingId;
        }

        id = R.id.countyField;
        FormEditField studentOtherEstablishmentField = ViewBindings.findChildViewById(rootView, id);
        if (studentOtherEstablishmentField == null) {
          break missingId;
        }

        id = R.id.regionSpinner;
        SpinnerForm studentCourseLengthSpinner = ViewBindings.findChildViewById(rootView, id);
        if (studentCourseLengthSpinner == null) {
          break missingId;
        }

        // Reached only once all twenty-six lookups have succeeded; the cast throws
        // ClassCastException if the root is not a CoordinatorLayout.
        return new FragmentEditMyAccountBinding((CoordinatorLayout) rootView, appBar,
            contentLayout, binding_toolbar, firstNameEditField, emailInfoImage, lastNameEditField, emailEditField,
            mobileField, saveButton, scrollView, studentCourseDetailsLayout, studentYearSpinner, marketingCheckBox,
            studentDetailsIdTextView, studentDetailsDescriptionTextView, studentDontHaveIdLayout, maleRadio, studentFirstNameEditField, studentLastNameEditField,
            studentIdLayout, femaleRadio, studentIdEditField, studentHaveIdLayout, studentEstablishmentField, studentOtherEstablishmentField,
            studentCourseLengthSpinner);
      }
      // getResourceName maps the numeric ID back to its full resource name for the message and
      // throws Resources.NotFoundException if the ID is not known to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Callers get this exception instead of a null field, so every public field can be used
      // without a null check once bind returns.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
