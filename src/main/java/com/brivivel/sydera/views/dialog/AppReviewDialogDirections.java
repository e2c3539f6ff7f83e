package com.brivivel.sydera.views.dialog;

/**
 * No navigation actions leave this dialog, so the class is empty.
 */
public class AppReviewDialogDirections {
}
