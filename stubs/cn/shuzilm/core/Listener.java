// Stand-in for the shuzilm device-id SDK (not served): the callback its id queries answer through.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
