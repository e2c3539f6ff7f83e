/*
 * Carries two required, non-null string arguments, a PDF address and a title, for an activity
 * destination. fromBundle validates both into a private map, and toBundle writes them back under
 * the same keys. Builder either validates a fresh pair or copies an existing instance, and build
 * passes its map to the private constructor. equals, hashCode and toString read the map through
 * the getters.
 */
package com.brivivel.sydera.views.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PdfViewActivityArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private PdfViewActivityArgs() {
  }

  /**
   * Copies the builder's map, so later builder changes do not alter the built instance.
   */
  private PdfViewActivityArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PdfViewActivityArgs fromBundle(@NonNull Bundle bundle) {
    PdfViewActivityArgs __result = new PdfViewActivityArgs();
    bundle.setClassLoader(PdfViewActivityArgs.class.getClassLoader());
    // The address is checked before the title. A missing key or a null value for either throws
    // IllegalArgumentException, and no instance is returned.
    if (bundle.containsKey("pdf_url")) {
      String pdfUrl  =
          bundle.getString("pdf_url");
      if (pdfUrl == null) {
        throw new IllegalArgumentException("Argument \"pdf_url\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("pdf_url", pdfUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"pdf_url\" is missing and does not have an android:defaultValue");
    }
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when present. Every construction path here sets both, so the output
    // bundle holds both keys and fromBundle accepts it.
    if (values.containsKey("pdf_url")) {
      String pdfUrl = (String) values.get("pdf_url");
      __result.putString("pdf_url", pdfUrl);
    }
    if (values.containsKey("title")) {
      String title = (String) values.get("title");
      __result.putString("title", title);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPdfUrl() {
    return (String) values.get("pdf_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) values.get("title");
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
    PdfViewActivityArgs that = (PdfViewActivityArgs) object;
    // Both fields are compared by key presence and then by value, address first.
    if (values.containsKey("pdf_url") != that.values.containsKey("pdf_url")) {
      return false;
    }
    if (getPdfUrl() != null ? !getPdfUrl().equals(that.getPdfUrl()) : that.getPdfUrl() != null) {
      return false;
    }
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Example: address "A" and title "B" give (31 + 65) * 31 + 66 = 3042; int overflow wraps
    // silently.
    __result = 31 * __result + (getPdfUrl() != null ? getPdfUrl().hashCode() : 0);
    __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "PdfViewActivityArgs{"
        + "pdfUrl=" + getPdfUrl()
        + ", title=" + getTitle()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap values = new HashMap();

    public Builder(@NonNull PdfViewActivityArgs original) {
      values.putAll(original.values);
    }

    /**
     * Checks the arguments in the same order as fromBundle, address first, and stores nothing
     * unless both pass.
     */
    public Builder(@NonNull String pdfUrl, @NonNull String title) {
      if (pdfUrl == null) {
        throw new IllegalArgumentException("Argument \"pdf_url\" is marked as non-null but was passed a null value.");
      }
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("pdf_url", pdfUrl);
      this.values.put("title", title);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PdfViewActivityArgs build() {
      // Can be called repeatedly; each call yields a separate instance with its own copy of the
      // map.
      PdfViewActivityArgs result = new PdfViewActivityArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPdfUrl() {
      return (String) values.get("pdf_url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }
  }
}
