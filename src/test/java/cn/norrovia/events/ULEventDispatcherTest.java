package cn.norrovia.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests the shared dispatcher directly, without an activity: it returns false for an event with no
 * listeners, calls listeners by priority, and stops when asked.
 */
public class ULEventDispatcherTest {

    /** Higher priority first, equal ones in the order added; stopImmediatePropagation ends the dispatch. */
    @Test
    public void priorityOrderAndStop() {
        ULEventDispatcher dispatcher = ULEventDispatcher.getInstance();
        final List<String> calls = new ArrayList<>();
        assertFalse(dispatcher.dispatchEventWith("eventTest", "x"));
        dispatcher.addEventListener("eventTest", -1, event -> calls.add("low:" + event.data));
        dispatcher.addEventListener("eventTest", 5, event -> calls.add("high"));
        dispatcher.addEventListener("eventTest", 0, event -> calls.add("zero1"));
        dispatcher.addEventListener("eventTest", 0, event -> {
            calls.add("zero2");
            if ("stop".equals(event.data)) {
                event.stopImmediatePropagation();
            }
        });
        assertTrue(dispatcher.dispatchEventWith("eventTest", "x"));
        // The listeners were added as -1, 5, 0, 0 and are called as 5, 0, 0, -1; only the -1
        // listener records the data.
        assertEquals("[high, zero1, zero2, low:x]", calls.toString());
        calls.clear();
        assertTrue(dispatcher.dispatchEventWith("eventTest", "stop"));
        assertEquals("[high, zero1, zero2]", calls.toString());
        // The dispatcher is a static singleton, so the test removes its event to leave no
        // listeners behind for other tests.
        dispatcher.eventsMap.remove("eventTest");
    }
}
