package com.brivivel.sydera;

public final class BuildConfig {
}
