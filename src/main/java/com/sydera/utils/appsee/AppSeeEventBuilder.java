/*
 * Loads per-event parameter defaults from the appsee_events.json asset into a map keyed by event
 * id. It then merges those defaults with caller-supplied values into the flat map that is sent
 * with an event. loadEvents reads through context, so context must be set before it is called; the
 * generated subclass does this.
 */
package com.sydera.utils.appsee;

import android.content.Context;
import android.util.Log;

import com.sydera.utils.FileUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AppSeeEventBuilder {
    private static final String logTag = AppSeeEventBuilder.class.getSimpleName();

    /**
     * Stays null until loadEvents parses the asset, and stays null if the asset is missing.
     */
    public Map<String, Event> events;

    Context context;

    public void loadEvents() {
        parseEvents(FileUtils.readAssetText("appsee_events.json", context));
    }

    private void parseEvents(String appSeeEvents) {
        if (appSeeEvents != null) {
            events = FileUtils.parseJsonMap(appSeeEvents, String.class, Event.class);
        } else {
            Log.e(logTag, "No appsee_events.json!");
        }
    }

    /**
     * Walks Event's declared fields by reflection and keys each non-null result by field name. A
     * null params returns an empty map before the key check, so an unknown id throws only when
     * params are given. Example: a configured error of null with a passed "x" gives {error=x};
     * both null gives {}.
     */
    public HashMap<String, Object> buildParams(@AppSeeEvent String eventId, Event params) {
        if (params == null)
            return new HashMap<>();
        if (!events.containsKey(eventId)) {
            throw new IllegalStateException("AppSee event is null for passed key");
        }

        Event defaultEvent = events.get(eventId);
        HashMap<String, Object> eventParams = new HashMap<>();

        // Values configured for the event win; the passed params only fill the gaps
        for (Field field : Event.class.getDeclaredFields()) {
            if (field.getName().equals("serialVersionUID"))
                continue;
            try {
                Object value = field.get(defaultEvent);
                if (value == null && params != null)
                    value = field.get(params);
                if (value != null) {
                    eventParams.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return eventParams;
    }

    public static class Event {
        String error;
        public Event() {
        }

        public void setError(String error) {
            this.error = error;
        }

        public Event(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }
}
