/*
 * Overlay where the user picks one stop along a route for a get-off alert. setData must run before
 * the view is created, because it copies the route rows from startIndex onward and builds the
 * adapter that bindStops later attaches. Checking a row updates the shared selectedIndex and
 * selectedStop. confirmStop turns that index into the stop count for the confirmation screen and
 * reports the stop to the listener, while removeAlert reports removal; each of these actions ends
 * by dismissing the overlay.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sydera.R;
import com.sydera.utils.BackingListAdapter;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.busstop.busroute.BusRouteRowUIModel;
import com.sydera.views.busstop.busroute.BusRouteUIModel;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCCheckBox;

import java.util.ArrayList;
import java.util.List;

public class PickBusStopForAlertFragment extends OverlayFragment {

  ListView stopList;

  SCButton removeAlertButton;

  SCButton setAlertButton;

  private List<BusRouteRowUIModel> stops;

  private AlertListenerForTimetableResult listener;

  /**
   * Position within stops, not within the full route; null until a row is chosen or matched.
   */
  private Integer selectedIndex = null;

  private BusRouteRowUIModel selectedStop;

  private TimetableBusStopAdapter adapter;

  public void setSelectedTimetableBusStop(BusRouteRowUIModel busStop) {
    selectedStop = busStop;
  }

  public void setData(BusRouteUIModel busRouteUiModel, int startIndex, AlertListenerForTimetableResult listener) {
    this.listener = listener;
    List<BusRouteRowUIModel> applicableStops = new ArrayList<>();
    // Example: with 5 route rows and startIndex 2, stops holds rows 2 to 4 at positions 0 to 2; a
    // startIndex at or past the end gives an empty list.
    for (int i = startIndex; i < busRouteUiModel.getRouteRows().size(); i++) {
      applicableStops.add(busRouteUiModel.getRouteRows().get(i));
    }
    stops = applicableStops;
    adapter = new TimetableBusStopAdapter();
    adapter.setBackingList(stops);
  }

  void bindStops() {
    stopList.setAdapter(adapter);

    // The remove button stays visible only when a stop was preselected through
    // setSelectedTimetableBusStop.
    if (selectedStop == null) {
      removeAlertButton.setVisibility(View.GONE);
    }

    // Finds the preselected stop by equals; if no row matches, selectedIndex keeps its previous
    // value.
    for (int i = 0; i < stops.size(); i++) {
      if(stops.get(i).equals(selectedStop)) selectedIndex = i;
    }
  }

  void cancelSelection() {
    dismissOverlay();
  }

  void confirmStop() {
    // The chosen position becomes stopsUntilGetOff: position 0 gives the get-off-now message and
    // position 3 the three-and-one-stop message.
    if(selectedIndex != null && stops.size() > selectedIndex) {
      navigationProvider.showFragment(SetGetOffAlertConfirmationFragment_.builder()
          .stopsUntilGetOff(selectedIndex)
          .stopName(stops.get(selectedIndex).getName())
          .build(), false);
      if (selectedIndex != null) {
        listener.setAlarmFor(stops.get(selectedIndex));
      }
    } else {
      showToastResource(R.string.please_try_again);
    }
    dismissOverlay();
  }

  void removeAlert() {
    listener.onRemoveAlert();
    dismissOverlay();
  }

  @Override
  protected void dismissOverlay() {
    super.dismissOverlay();
  }

  public interface AlertListenerForTimetableResult extends ButtonSetAlertView.AlertButtonListener {
    void setAlarmFor(BusRouteRowUIModel busStop);
    void onRemoveAlert();
  }

  private class TimetableBusStopAdapter extends BackingListAdapter<BusRouteRowUIModel> {

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        LayoutInflater layoutInflater = (LayoutInflater) PickBusStopForAlertFragment.this.getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.cell_timetable_bus_stop, null);
      }
      SCCheckBox itemCheckBox = (SCCheckBox) convertView.findViewById(R.id.checkBox);
      BusRouteRowUIModel item = (BusRouteRowUIModel) getItem(position);
      itemCheckBox.setText(item.getName());
      itemCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
        // A checked row is reported to the listener only when a different row was already
        // selected; notifyDataSetChanged then redraws the list so the other rows uncheck.
        if (isChecked) {
          if(selectedIndex != null && selectedIndex != position) {
            listener.setAlarmFor(stops.get(position));
          }
          selectedIndex = position;
          selectedStop = (BusRouteRowUIModel) getItem(position);
          notifyDataSetChanged();
        } else if (selectedIndex!= null && selectedIndex == position){
          buttonView.setChecked(true);
        }
      });

      if (selectedIndex!= null) {
        itemCheckBox.setChecked(selectedIndex == position);
      }

      // Compares by reference, unlike the equals match in bindStops.
      if (selectedStop != null && selectedStop == getItem(position)) {
        itemCheckBox.setChecked(true);
      }
      return convertView;
    }
  }
}
