/*
 * Declares an empty class with no fields or methods.
 */
package com.sydera;

public class FileNames {
}
