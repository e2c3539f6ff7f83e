/*
 * Carries the eight arguments of the walkthrough screen: two int coordinates, four non-null
 * strings, a float bias and a boolean showOnTop. The values are kept boxed in one untyped map.
 * That map is filled either by fromBundle(), which reads and checks a Bundle, or by the nested
 * Builder, whose build() copies its own map into a new instance. The typed getters, toBundle(),
 * equals(), hashCode() and toString() all read back from that map. Each way of building an
 * instance stores all eight keys, and the unboxing getters rely on that.
 */
package com.brivivel.sydera.views.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the walkthrough screen, kept in a map by argument name.
 */
@SuppressWarnings("unused")
public class WalkthroughFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value (Integer, Float, Boolean or String). Because the
   * map uses raw types, the cast in each getter is the only type check, so a value of the wrong
   * type under a key fails only when it is read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle() uses this empty constructor and fills the map afterwards. Both constructors
   * are private, so outside code must go through fromBundle() or the Builder.
   */
  @SuppressWarnings("unchecked")
  private WalkthroughFragmentArgs() {
  }

  /**
   * Used by Builder.build(). Copying the entries instead of sharing the builder's map means later
   * setShowOnTop() calls on the builder do not reach an args object that was already built.
   */
  @SuppressWarnings("unchecked")
  private WalkthroughFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the required keys in a fixed order and throws IllegalArgumentException at the first one
   * that is missing. For example, a bundle lacking both titleText and request reports titleText.
   * String arguments are also rejected when the stored value is null. showOnTop is the only
   * optional key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static WalkthroughFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WalkthroughFragmentArgs __result = new WalkthroughFragmentArgs();
    // Sets the bundle's class loader to this class's loader before any value is read, so anything
    // unparceled from the bundle resolves against the app's classes.
    bundle.setClassLoader(WalkthroughFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("topCoordinate")) {
      int topCoordinate;
      // containsKey has already succeeded, so a value of another type stored under this key is
      // read as 0 instead of raising an error.
      topCoordinate = bundle.getInt("topCoordinate");
      __result.arguments.put("topCoordinate", topCoordinate);
    } else {
      throw new IllegalArgumentException("Required argument \"topCoordinate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("bottomCoordinate")) {
      int bottomCoordinate;
      bottomCoordinate = bundle.getInt("bottomCoordinate");
      __result.arguments.put("bottomCoordinate", bottomCoordinate);
    } else {
      throw new IllegalArgumentException("Required argument \"bottomCoordinate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("titleText")) {
      String titleText;
      // getString returns null both for a stored null and for a value that is not a String, so
      // this check rejects either case.
      titleText = bundle.getString("titleText");
      if (titleText == null) {
        throw new IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("titleText", titleText);
    } else {
      throw new IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("messageText")) {
      String messageText;
      messageText = bundle.getString("messageText");
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageText", messageText);
    } else {
      throw new IllegalArgumentException("Required argument \"messageText\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("buttonText")) {
      String buttonText;
      buttonText = bundle.getString("buttonText");
      if (buttonText == null) {
        throw new IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("buttonText", buttonText);
    } else {
      throw new IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("triangleHorizontalBias")) {
      float triangleHorizontalBias;
      // As with the ints, a value of another type under this key is read as 0.0f.
      triangleHorizontalBias = bundle.getFloat("triangleHorizontalBias");
      __result.arguments.put("triangleHorizontalBias", triangleHorizontalBias);
    } else {
      throw new IllegalArgumentException("Required argument \"triangleHorizontalBias\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("request")) {
      String request;
      request = bundle.getString("request");
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request", request);
    } else {
      throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
    }
    // showOnTop is optional and defaults to true
    if (bundle.containsKey("showOnTop")) {
      boolean showOnTop;
      showOnTop = bundle.getBoolean("showOnTop");
      __result.arguments.put("showOnTop", showOnTop);
    } else {
      __result.arguments.put("showOnTop", true);
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer. This would throw NullPointerException if the key were absent, but
   * every construction path stores it.
   */
  @SuppressWarnings("unchecked")
  public int getTopCoordinate() {
    return (int) arguments.get("topCoordinate");
  }

  @SuppressWarnings("unchecked")
  public int getBottomCoordinate() {
    return (int) arguments.get("bottomCoordinate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitleText() {
    return (String) arguments.get("titleText");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMessageText() {
    return (String) arguments.get("messageText");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getButtonText() {
    return (String) arguments.get("buttonText");
  }

  /**
   * Unboxes the stored Float, under the same rule as the int getters.
   */
  @SuppressWarnings("unchecked")
  public float getTriangleHorizontalBias() {
    return (float) arguments.get("triangleHorizontalBias");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequest() {
    return (String) arguments.get("request");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowOnTop() {
    // fromBundle() and the Builder always store showOnTop.
    return (boolean) arguments.get("showOnTop");
  }

  /**
   * Writes each entry back under the same key, with the same typed put that fromBundle() reads, so
   * fromBundle(args.toBundle()) gives an equal object. A missing showOnTop is written as true,
   * which matches fromBundle()'s default.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("topCoordinate")) {
      int topCoordinate = (int) arguments.get("topCoordinate");
      __result.putInt("topCoordinate", topCoordinate);
    }
    if (arguments.containsKey("bottomCoordinate")) {
      int bottomCoordinate = (int) arguments.get("bottomCoordinate");
      __result.putInt("bottomCoordinate", bottomCoordinate);
    }
    if (arguments.containsKey("titleText")) {
      String titleText = (String) arguments.get("titleText");
      __result.putString("titleText", titleText);
    }
    if (arguments.containsKey("messageText")) {
      String messageText = (String) arguments.get("messageText");
      __result.putString("messageText", messageText);
    }
    if (arguments.containsKey("buttonText")) {
      String buttonText = (String) arguments.get("buttonText");
      __result.putString("buttonText", buttonText);
    }
    if (arguments.containsKey("triangleHorizontalBias")) {
      float triangleHorizontalBias = (float) arguments.get("triangleHorizontalBias");
      __result.putFloat("triangleHorizontalBias", triangleHorizontalBias);
    }
    if (arguments.containsKey("request")) {
      String request = (String) arguments.get("request");
      __result.putString("request", request);
    }
    if (arguments.containsKey("showOnTop")) {
      boolean showOnTop = (boolean) arguments.get("showOnTop");
      __result.putBoolean("showOnTop", showOnTop);
    } else {
      __result.putBoolean("showOnTop", true);
    }
    return __result;
  }

  /**
   * Accepts only an object of exactly the same class. It then checks each argument in declaration
   * order: first that both maps have the key or both lack it, then the value. Strings compare with
   * equals(), with two nulls counted as a match.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WalkthroughFragmentArgs that = (WalkthroughFragmentArgs) object;
    if (arguments.containsKey("topCoordinate") != that.arguments.containsKey("topCoordinate")) {
      return false;
    }
    if (getTopCoordinate() != that.getTopCoordinate()) {
      return false;
    }
    if (arguments.containsKey("bottomCoordinate") != that.arguments.containsKey("bottomCoordinate")) {
      return false;
    }
    if (getBottomCoordinate() != that.getBottomCoordinate()) {
      return false;
    }
    if (arguments.containsKey("titleText") != that.arguments.containsKey("titleText")) {
      return false;
    }
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (arguments.containsKey("messageText") != that.arguments.containsKey("messageText")) {
      return false;
    }
    if (getMessageText() != null ? !getMessageText().equals(that.getMessageText()) : that.getMessageText() != null) {
      return false;
    }
    if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
      return false;
    }
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    if (arguments.containsKey("triangleHorizontalBias") != that.arguments.containsKey("triangleHorizontalBias")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches the
    // bit-based floatToIntBits used in hashCode(), so objects equal here also get equal hashes.
    if (Float.compare(that.getTriangleHorizontalBias(), getTriangleHorizontalBias()) != 0) {
      return false;
    }
    if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
      return false;
    }
    if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
      return false;
    }
    if (arguments.containsKey("showOnTop") != that.arguments.containsKey("showOnTop")) {
      return false;
    }
    if (getShowOnTop() != that.getShowOnTop()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the arguments in the same order as equals(), multiplying by 31 at each step and letting
   * overflow wrap silently. For topCoordinate 1 and bottomCoordinate 2, the first two steps give
   * 31*1+1 = 32, then 31*32+2 = 994. A null string adds 0, and showOnTop adds 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getTopCoordinate();
    result = 31 * result + getBottomCoordinate();
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getMessageText() != null ? getMessageText().hashCode() : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + Float.floatToIntBits(getTriangleHorizontalBias());
    result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
    result = 31 * result + (getShowOnTop() ? 1 : 0);
    return result;
  }

  /**
   * Lists all eight arguments in declaration order through the getters, printing strings as they
   * are, without quotes.
   */
  @Override
  public String toString() {
    return "WalkthroughFragmentArgs{"
        + "topCoordinate=" + getTopCoordinate()
        + ", bottomCoordinate=" + getBottomCoordinate()
        + ", titleText=" + getTitleText()
        + ", messageText=" + getMessageText()
        + ", buttonText=" + getButtonText()
        + ", triangleHorizontalBias=" + getTriangleHorizontalBias()
        + ", request=" + getRequest()
        + ", showOnTop=" + getShowOnTop()
        + "}";
  }

  /**
   * Holds its own map, separate from any args object. The copy constructor seeds it from an
   * existing instance, and the long constructor seeds it from explicit values. showOnTop is the
   * only argument with a setter, so changing any of the other seven means starting a new builder.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WalkthroughFragmentArgs original) {
      // Copies every entry of the original, including its current showOnTop, so calling build()
      // with no further changes yields an object equal to the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes every required argument; showOnTop starts at its default of true and can be changed by
     * setShowOnTop().
     */
    public Builder(int topCoordinate, int bottomCoordinate, @NonNull String titleText, @NonNull String messageText, @NonNull String buttonText, float triangleHorizontalBias, @NonNull String request) {
      // The ints and the float are stored without checks. Only the four strings are null-checked,
      // and a null throws before the builder is ever returned.
      this.arguments.put("topCoordinate", topCoordinate);
      this.arguments.put("bottomCoordinate", bottomCoordinate);
      if (titleText == null) {
        throw new IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleText", titleText);
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageText", messageText);
      if (buttonText == null) {
        throw new IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("buttonText", buttonText);
      this.arguments.put("triangleHorizontalBias", triangleHorizontalBias);
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      this.arguments.put("showOnTop", true);
    }

    public WalkthroughFragmentArgs build() {
      // showOnTop holds either its default of true or the value given to setShowOnTop().
      WalkthroughFragmentArgs result = new WalkthroughFragmentArgs(arguments);
      return result;
    }

    /**
     * Overrides either the default true or the value copied from an original, then returns this
     * builder so calls can be chained before build().
     */
    public Builder setShowOnTop(boolean showOnTop) {
      this.arguments.put("showOnTop", showOnTop);
      return this;
    }

    /**
     * The builder's getters read its current map, so getShowOnTop() reflects any setShowOnTop()
     * call made so far.
     */
    @SuppressWarnings("unchecked")
    public int getTopCoordinate() {
      return (int) arguments.get("topCoordinate");
    }

    @SuppressWarnings("unchecked")
    public int getBottomCoordinate() {
      return (int) arguments.get("bottomCoordinate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitleText() {
      return (String) arguments.get("titleText");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageText() {
      return (String) arguments.get("messageText");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getButtonText() {
      return (String) arguments.get("buttonText");
    }

    @SuppressWarnings("unchecked")
    public float getTriangleHorizontalBias() {
      return (float) arguments.get("triangleHorizontalBias");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequest() {
      return (String) arguments.get("request");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOnTop() {
      return (boolean) arguments.get("showOnTop");
    }
  }
}
