package com.brivivel.sydera.views.home;

/**
 * Empty abstract class: no members, and not instantiable on its own.
 */
public abstract class HomeSecondaryBase { }
