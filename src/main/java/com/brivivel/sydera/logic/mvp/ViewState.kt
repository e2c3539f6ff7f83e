/*
 * Common type for the view states that presenters expose and fragments save.
 */
package com.brivivel.sydera.logic.mvp

interface ViewState
