/*
 * Carries three string arguments for an alert destination: a required title and text, and an
 * optional OK-button text that defaults to null. fromBundle validates the bundle and fills a
 * private map, and toBundle turns that map back into a Bundle. Builder creates or copies
 * instances, and build hands its map to the private constructor. Getters, equals, hashCode and
 * toString all read the same map.
 */
package com.brivivel.sydera.views.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BlueErrorAlertFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private BlueErrorAlertFragmentArgs() {
  }

  private BlueErrorAlertFragmentArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BlueErrorAlertFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BlueErrorAlertFragmentArgs __result = new BlueErrorAlertFragmentArgs();
    bundle.setClassLoader(BlueErrorAlertFragmentArgs.class.getClassLoader());
    // Title and text are required and must be non-null. A missing key or a null value throws
    // IllegalArgumentException, and title is checked first, so a bundle lacking both reports only
    // the title.
    if (bundle.containsKey("title")) {
      String title  =
          bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("text")) {
      String text  =
          bundle.getString("text");
      if (text == null) {
        throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("text", text);
    } else {
      throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
    }
    // The button text is optional. An absent key and an explicit null both leave the key mapped to
    // null, so every instance from fromBundle holds all three keys.
    if (bundle.containsKey("ok_button_text")) {
      String okButtonText  =
          bundle.getString("ok_button_text");
      __result.values.put("ok_button_text", okButtonText);
    } else {
      __result.values.put("ok_button_text", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Title and text are written only when present; instances from fromBundle or the two-string
    // Builder always contain both.
    if (values.containsKey("title")) {
      String title = (String) values.get("title");
      __result.putString("title", title);
    }
    if (values.containsKey("text")) {
      String text = (String) values.get("text");
      __result.putString("text", text);
    }
    if (values.containsKey("ok_button_text")) {
      String okButtonText = (String) values.get("ok_button_text");
      __result.putString("ok_button_text", okButtonText);
    } else {
      __result.putString("ok_button_text", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) values.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getText() {
    return (String) values.get("text");
  }

  @SuppressWarnings("unchecked")
  public String getOkButtonText() {
    return (String) values.get("ok_button_text");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BlueErrorAlertFragmentArgs that = (BlueErrorAlertFragmentArgs) object;
    // Each field is compared by key presence and then by value, with two nulls counting as equal;
    // the first mismatch returns false.
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (values.containsKey("text") != that.values.containsKey("text")) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (values.containsKey("ok_button_text") != that.values.containsKey("ok_button_text")) {
      return false;
    }
    if (getOkButtonText() != null ? !getOkButtonText().equals(that.getOkButtonText()) : that.getOkButtonText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Combines the fields in order with the multiplier 31, and a null adds 0; int overflow wraps
    // silently. Example: title "A", text "B" and no button text give ((31 + 65) * 31 + 66) * 31 +
    // 0 = 94302.
    __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
    __result = 31 * __result + (getText() != null ? getText().hashCode() : 0);
    __result = 31 * __result + (getOkButtonText() != null ? getOkButtonText().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "BlueErrorAlertFragmentArgs{"
        + "title=" + getTitle()
        + ", text=" + getText()
        + ", okButtonText=" + getOkButtonText()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap values = new HashMap();

    public Builder(@NonNull BlueErrorAlertFragmentArgs original) {
      values.putAll(original.values);
    }

    /**
     * Validates both required strings before storing either; the button text key stays absent
     * until setOkButtonText is called.
     */
    public Builder(@NonNull String title, @NonNull String text) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      if (text == null) {
        throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
      this.values.put("text", text);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BlueErrorAlertFragmentArgs build() {
      // The private constructor copies this map, so the builder can keep being changed and reused
      // after build.
      BlueErrorAlertFragmentArgs result = new BlueErrorAlertFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setOkButtonText(@Nullable String okButtonText) {
      // Stores null as a present key. An instance built without this call therefore lacks the key
      // and is unequal to one from fromBundle, which always holds it.
      this.values.put("ok_button_text", okButtonText);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getText() {
      return (String) values.get("text");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOkButtonText() {
      return (String) values.get("ok_button_text");
    }
  }
}
