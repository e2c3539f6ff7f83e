/*
 * Carries one required, non-null RateMyRideUiModel navigation argument, stored under the key
 * "uiModel" in a private map. fromBundle reads the model from a Bundle and rejects a missing key
 * or a null value. toBundle writes the model back as Parcelable or Serializable. The Builder fills
 * the same map from a model or copies another instance. equals, hashCode and toString all read
 * through getUiModel.
 */
package com.brivivel.sydera.views.ratemyride;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.uimodel.ratemyride.RateMyRideUiModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class RateMyRideDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RateMyRideDialogArgs() {
  }

  private RateMyRideDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RateMyRideDialogArgs fromBundle(@NonNull Bundle bundle) {
    RateMyRideDialogArgs __result = new RateMyRideDialogArgs();
    // Points the bundle at this class's class loader so the model class can be resolved when the
    // bundle unmarshals its contents.
    bundle.setClassLoader(RateMyRideDialogArgs.class.getClassLoader());
    if (bundle.containsKey("uiModel")) {
      // This type test gives the same result on every call; if the model type were neither
      // Parcelable nor Serializable, any bundle holding the key would throw here.
      if (Parcelable.class.isAssignableFrom(RateMyRideUiModel.class) || Serializable.class.isAssignableFrom(RateMyRideUiModel.class)) {
        RateMyRideUiModel uiModel = (RateMyRideUiModel) bundle.get("uiModel");
        // A key that is present but holds null is rejected rather than treated as missing, because
        // the argument is declared non-null.
        if (uiModel == null) {
          throw new IllegalArgumentException("Argument \"uiModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("uiModel", uiModel);
      } else {
        throw new UnsupportedOperationException(RateMyRideUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"uiModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public RateMyRideUiModel getUiModel() {
    return (RateMyRideUiModel) arguments.get("uiModel");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uiModel")) {
      RateMyRideUiModel uiModel = (RateMyRideUiModel) arguments.get("uiModel");
      // Parcelable is chosen first when the type implements both interfaces; a null model also
      // takes this branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(RateMyRideUiModel.class) || uiModel == null) {
        __result.putParcelable("uiModel", Parcelable.class.cast(uiModel));
      } else if (Serializable.class.isAssignableFrom(RateMyRideUiModel.class)) {
        __result.putSerializable("uiModel", Serializable.class.cast(uiModel));
      } else {
        throw new UnsupportedOperationException(RateMyRideUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RateMyRideDialogArgs that = (RateMyRideDialogArgs) object;
    // Key presence is compared before the value, so an empty instance and one holding a model
    // never match.
    if (arguments.containsKey("uiModel") != that.arguments.containsKey("uiModel")) {
      return false;
    }
    if (getUiModel() != null ? !getUiModel().equals(that.getUiModel()) : that.getUiModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and folds with 31, so a null model gives 31 and any other model gives 31 plus
    // its hash code.
    result = 31 * result + (getUiModel() != null ? getUiModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RateMyRideDialogArgs{"
        + "uiModel=" + getUiModel()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries only; the model object itself is shared, not cloned.
     */
    public Builder(@NonNull RateMyRideDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RateMyRideUiModel uiModel) {
      // Checks for null at run time, backing the @NonNull annotation, with the same message that
      // fromBundle uses.
      if (uiModel == null) {
        throw new IllegalArgumentException("Argument \"uiModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uiModel", uiModel);
    }

    @NonNull
    public RateMyRideDialogArgs build() {
      RateMyRideDialogArgs result = new RateMyRideDialogArgs(arguments);
      return result;
    }

    @NonNull
    public RateMyRideUiModel getUiModel() {
      return (RateMyRideUiModel) arguments.get("uiModel");
    }
  }
}
