/*
 * Holds error and loading flags, both false when created.
 */
package com.sydera.views.busstop.busroute;

import com.sydera.logic.mvp.ViewState;

public class BusRouteViewState
  implements ViewState
{
  public boolean hasError = false;
  public boolean isLoading = false;
}
