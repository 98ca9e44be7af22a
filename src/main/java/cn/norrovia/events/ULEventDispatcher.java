/*
 * Single shared registry mapping event names to listener lists kept sorted by priority; dispatch
 * calls the listeners in list order on the caller's thread.
 */
package cn.norrovia.events;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 事件分发：同一事件的监听者按优先级从高到低执行，同优先级按添加顺序
 */
public class ULEventDispatcher {

    private static final ULEventDispatcher instance = new ULEventDispatcher();

    /**
     * Cleared directly by NorroViaManager.onDestroy and read or edited directly by tests.
     */
    public final HashMap<String, ArrayList<Listener>> eventsMap = new HashMap<>();

    public static ULEventDispatcher getInstance() {
        return instance;
    }

    public void addEventListener(String name, int priority, ULEvent.EventCallBack callBack) {
        ArrayList<Listener> listeners = eventsMap.get(name);
        if (listeners == null) {
            eventsMap.put(name, listeners = new ArrayList<>());
        }
        int index = 0;
        // Skips past every listener of equal or higher priority, so equal priorities keep their
        // insertion order: with [5, 0, -1], a new 0 stops at index 2, just before the -1.
        while (index < listeners.size() && listeners.get(index).priority >= priority) {
            index++;
        }
        listeners.add(index, new Listener(priority, callBack));
    }

    /**
     * @return 是否有监听者接收了该事件
     */
    public boolean dispatchEventWith(String name, Object data) {
        ArrayList<Listener> listeners = eventsMap.get(name);
        if (listeners == null || listeners.isEmpty()) {
            return false;
        }
        ULEvent event = new ULEvent(data);
        // Iterates over a copy, so listeners that a callback adds or removes only take effect from
        // the next dispatch.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.callBack.callEvent(event);
            if (event.stopped) {
                break;
            }
        }
        // True whenever the name has listeners, even if the first one stopped the event.
        return true;
    }

    public static class Listener {
        final int priority;
        final ULEvent.EventCallBack callBack;

        Listener(int priority, ULEvent.EventCallBack callBack) {
            this.priority = priority;
            this.callBack = callBack;
        }
    }
}
