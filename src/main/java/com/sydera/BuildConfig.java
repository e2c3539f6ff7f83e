package com.sydera;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
