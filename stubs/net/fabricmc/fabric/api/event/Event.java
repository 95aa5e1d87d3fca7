// Stand-in for Fabric API's Event
package net.fabricmc.fabric.api.event;

import java.util.*;

public class Event<T> {
    public static final List<Event<?>> ALL = new ArrayList<>();
    public final List<T> listeners = new ArrayList<>();

    public Event() { ALL.add(this); }

    public void register(T listener) { listeners.add(listener); }
}
