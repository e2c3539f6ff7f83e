/*
 * View state with no fields that Parceler can wrap.
 */
package com.brivivel.sydera.logic.mvp

import org.parceler.Parcel

@Parcel
open class EmptyViewState : ViewState
