/*
 * Carries six optional arguments for a two-button destination: title, description, primary and
 * secondary action texts, an icon resource id and a navigation result string. fromBundle fills
 * every key of a private map, using null or -1 for missing entries. toBundle writes all six back
 * and uses the same defaults for any absent key. Builder starts empty or from a copy, its setters
 * chain, and build hands its map to the private constructor, which copies it.
 */
package com.brivivel.sydera.views.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TwoActionButtonFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private TwoActionButtonFragmentArgs() {
  }

  /**
   * Copies the entries, so later builder edits do not reach this instance.
   */
  private TwoActionButtonFragmentArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TwoActionButtonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TwoActionButtonFragmentArgs __result = new TwoActionButtonFragmentArgs();
    bundle.setClassLoader(TwoActionButtonFragmentArgs.class.getClassLoader());
    // Every string argument is optional. An absent key and an explicit null both store null, so no
    // missing string key causes an exception.
    if (bundle.containsKey("title")) {
      String title  =
          bundle.getString("title");
      __result.values.put("title", title);
    } else {
      __result.values.put("title", null);
    }
    if (bundle.containsKey("description")) {
      String description  =
          bundle.getString("description");
      __result.values.put("description", description);
    } else {
      __result.values.put("description", null);
    }
    if (bundle.containsKey("primaryAction")) {
      String primaryAction  =
          bundle.getString("primaryAction");
      __result.values.put("primaryAction", primaryAction);
    } else {
      __result.values.put("primaryAction", null);
    }
    if (bundle.containsKey("secondaryAction")) {
      String secondaryAction  =
          bundle.getString("secondaryAction");
      __result.values.put("secondaryAction", secondaryAction);
    } else {
      __result.values.put("secondaryAction", null);
    }
    // A missing icon id becomes -1, so instances from fromBundle always hold a value for
    // getIconResId to unbox.
    if (bundle.containsKey("iconResId")) {
      int iconResId  =
          bundle.getInt("iconResId");
      __result.values.put("iconResId", iconResId);
    } else {
      __result.values.put("iconResId", -1);
    }
    if (bundle.containsKey("navigationResult")) {
      String navigationResult  =
          bundle.getString("navigationResult");
      __result.values.put("navigationResult", navigationResult);
    } else {
      __result.values.put("navigationResult", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Absent keys are written with their defaults instead of being skipped, so the bundle always
    // holds all six keys. Example: for an empty builder, passing build().toBundle() to fromBundle
    // gives five nulls and -1.
    Bundle __result = new Bundle();
    if (values.containsKey("title")) {
      String title = (String) values.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", null);
    }
    if (values.containsKey("description")) {
      String description = (String) values.get("description");
      __result.putString("description", description);
    } else {
      __result.putString("description", null);
    }
    if (values.containsKey("primaryAction")) {
      String primaryAction = (String) values.get("primaryAction");
      __result.putString("primaryAction", primaryAction);
    } else {
      __result.putString("primaryAction", null);
    }
    if (values.containsKey("secondaryAction")) {
      String secondaryAction = (String) values.get("secondaryAction");
      __result.putString("secondaryAction", secondaryAction);
    } else {
      __result.putString("secondaryAction", null);
    }
    if (values.containsKey("iconResId")) {
      // When the key is present it always holds a boxed int, because only fromBundle and
      // setIconResId store it, and both store an int.
      int iconResId = (int) values.get("iconResId");
      __result.putInt("iconResId", iconResId);
    } else {
      __result.putInt("iconResId", -1);
    }
    if (values.containsKey("navigationResult")) {
      String navigationResult = (String) values.get("navigationResult");
      __result.putString("navigationResult", navigationResult);
    } else {
      __result.putString("navigationResult", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) values.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getDescription() {
    return (String) values.get("description");
  }

  @SuppressWarnings("unchecked")
  public String getPrimaryAction() {
    return (String) values.get("primaryAction");
  }

  @SuppressWarnings("unchecked")
  public String getSecondaryAction() {
    return (String) values.get("secondaryAction");
  }

  /**
   * Unboxes the stored value, so the key must be present. That holds for every instance from
   * fromBundle, but for builder-made instances only after setIconResId.
   */
  @SuppressWarnings("unchecked")
  public int getIconResId() {
    return (int) values.get("iconResId");
  }

  @SuppressWarnings("unchecked")
  public String getNavigationResult() {
    return (String) values.get("navigationResult");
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
    TwoActionButtonFragmentArgs that = (TwoActionButtonFragmentArgs) object;
    // Fields are compared in declaration order, first by key presence and then by value; the icon
    // id is compared as a primitive int.
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (values.containsKey("description") != that.values.containsKey("description")) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (values.containsKey("primaryAction") != that.values.containsKey("primaryAction")) {
      return false;
    }
    if (getPrimaryAction() != null ? !getPrimaryAction().equals(that.getPrimaryAction()) : that.getPrimaryAction() != null) {
      return false;
    }
    if (values.containsKey("secondaryAction") != that.values.containsKey("secondaryAction")) {
      return false;
    }
    if (getSecondaryAction() != null ? !getSecondaryAction().equals(that.getSecondaryAction()) : that.getSecondaryAction() != null) {
      return false;
    }
    if (values.containsKey("iconResId") != that.values.containsKey("iconResId")) {
      return false;
    }
    if (getIconResId() != that.getIconResId()) {
      return false;
    }
    if (values.containsKey("navigationResult") != that.values.containsKey("navigationResult")) {
      return false;
    }
    if (getNavigationResult() != null ? !getNavigationResult().equals(that.getNavigationResult()) : that.getNavigationResult() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
    __result = 31 * __result + (getDescription() != null ? getDescription().hashCode() : 0);
    __result = 31 * __result + (getPrimaryAction() != null ? getPrimaryAction().hashCode() : 0);
    __result = 31 * __result + (getSecondaryAction() != null ? getSecondaryAction().hashCode() : 0);
    // The icon id is added directly rather than hashed. Example: all strings null and icon -1
    // trace 31, 961, 29791, 923521, then 28629150, ending at 887503650.
    __result = 31 * __result + getIconResId();
    __result = 31 * __result + (getNavigationResult() != null ? getNavigationResult().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "TwoActionButtonFragmentArgs{"
        + "title=" + getTitle()
        + ", description=" + getDescription()
        + ", primaryAction=" + getPrimaryAction()
        + ", secondaryAction=" + getSecondaryAction()
        + ", iconResId=" + getIconResId()
        + ", navigationResult=" + getNavigationResult()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap values = new HashMap();

    public Builder(@NonNull TwoActionButtonFragmentArgs original) {
      values.putAll(original.values);
    }

    /**
     * Starts with no keys. Unset strings read back as null, while getIconResId needs setIconResId
     * first.
     */
    public Builder() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TwoActionButtonFragmentArgs build() {
      // Passes only the keys set so far; toBundle later fills the rest with defaults.
      TwoActionButtonFragmentArgs result = new TwoActionButtonFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setTitle(@Nullable String title) {
      this.values.put("title", title);
      return this;
    }

    @NonNull
    public Builder setDescription(@Nullable String description) {
      this.values.put("description", description);
      return this;
    }

    @NonNull
    public Builder setPrimaryAction(@Nullable String primaryAction) {
      this.values.put("primaryAction", primaryAction);
      return this;
    }

    @NonNull
    public Builder setSecondaryAction(@Nullable String secondaryAction) {
      this.values.put("secondaryAction", secondaryAction);
      return this;
    }

    @NonNull
    public Builder setIconResId(int iconResId) {
      // Once set, even to -1, the key is present, so the result matches a fromBundle instance in
      // equals. A builder that never called this lacks the key and does not match.
      this.values.put("iconResId", iconResId);
      return this;
    }

    @NonNull
    public Builder setNavigationResult(@Nullable String navigationResult) {
      this.values.put("navigationResult", navigationResult);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) values.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getDescription() {
      return (String) values.get("description");
    }

    @SuppressWarnings("unchecked")
    public String getPrimaryAction() {
      return (String) values.get("primaryAction");
    }

    @SuppressWarnings("unchecked")
    public String getSecondaryAction() {
      return (String) values.get("secondaryAction");
    }

    /**
     * Unboxes like the outer getter, so call it only after setIconResId, or after copying from an
     * instance that holds the key.
     */
    @SuppressWarnings("unchecked")
    public int getIconResId() {
      return (int) values.get("iconResId");
    }

    @SuppressWarnings("unchecked")
    public String getNavigationResult() {
      return (String) values.get("navigationResult");
    }
  }
}
