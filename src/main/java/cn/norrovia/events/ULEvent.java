/*
 * Payload and stop flag of one dispatch; the flag is package-private, so only the dispatcher reads
 * it, and each dispatch creates a new event.
 */
package cn.norrovia.events;

/**
 * 事件：携带数据，可停止后续监听者接收
 */
public class ULEvent {

    public Object data;
    boolean stopped = false;

    public ULEvent(Object data) {
        this.data = data;
    }

    /**
     * 停止该事件继续传递给后面的监听者
     */
    public void stopImmediatePropagation() {
        stopped = true;
    }

    public interface EventCallBack {
        void callEvent(ULEvent event);
    }
}
