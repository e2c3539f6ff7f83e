/*
 * Realm record for the word shown on a given day, with its colour name. WordStamp copies a Word
 * into a plain value object, turning the colour name into an Android colour resource id.
 */
package com.sydera.model.database.word;

import android.support.annotation.ColorRes;

import com.sydera.R;
import com.sydera.utils.CLog;

import io.realm.RealmObject;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

public class Word extends RealmObject {

    @Getter @Setter private int day;
    @Getter @Setter private String word;
    @Getter @Setter private String colour;

    public Word() {}

    /**
     * Lombok generates getters, and equality over day, word and resolved colour id, so two stamps
     * built from equal rows compare equal.
     */
    @Getter
    @EqualsAndHashCode
    public static class WordStamp {
        private int day;
        private String word;
        private @ColorRes int colour;

        /**
         * The fields are read once at construction, so later changes to the Word do not reach the
         * stamp.
         */
        public WordStamp(Word word) {
            this.day = word.getDay();
            this.word = word.getWord();
            this.colour = getColorFromString(word.getColour());
        }

        /**
         * Matching is exact and case-sensitive, so "blue" logs and falls back to brightBlue; a
         * null colour makes the string switch throw NullPointerException.
         */
        private @ColorRes int getColorFromString(String colour) {
            int colourID;
            switch (colour) {
                case "Pink":
                    colourID = R.color.pink;
                    break;
                case "Orange":
                    colourID = R.color.orange;
                    break;
                case "Blue":
                    colourID = R.color.brightBlue;
                    break;
                case "Grey":
                    colourID = R.color.grey6;
                    break;
                case "Green":
                    colourID = R.color.green_bean;
                    break;
                default:
                    CLog.f("Word", "isuue with finding color for: " + colour);
                    colourID = R.color.brightBlue;
                    break;
            }
            return colourID;
        }
    }
}
