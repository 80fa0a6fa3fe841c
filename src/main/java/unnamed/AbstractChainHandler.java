/*
 * Builds a chain-of-responsibility node. handle first asks the subclass's checkLocal whether this
 * node takes the event, and only when that returns false passes the same context and event type to
 * nextHandler, returning its answer, or false at the end of the chain. Chains are built by calling
 * setNextHandler on each node before handle runs, and getNextHandler reads the same single link.
 * Each concrete method also times itself and prints the elapsed milliseconds with a decoded suffix
 * only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

/**
 * 抽象链处理类，负责链中节点的默认实现。
 * 实现了责任链模式，允许每个节点决定是否处理请求或将其传递给下一个处理者。
 */
public abstract class AbstractChainHandler implements ChainHandler {

    // 下一个链处理者
    public ChainHandler nextHandler;

    /**
     * 处理请求的方法。
     * 首先尝试在当前节点中检查是否能处理请求，若不能则传递给下一个处理者。
     *
     * @param context 上下文环境
     * @param eventType 事件类型字符串
     * @return 如果当前节点或某个后续节点处理了请求，则返回 true，否则返回 false
     */
    @Override
    public boolean handle(Context context, String eventType) {
        long methodStartTime = System.currentTimeMillis();
// A true result from checkLocal ends the walk here, so later handlers never see this event.
if (checkLocal(context, eventType)) {
    long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016521L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return true;
}
// Each forwarding step adds one nested handle call, so the call depth grows with the chain length.
if (nextHandler != null) {
    boolean result = nextHandler.handle(context, eventType);
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016521L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return result;
}
// Reached only when this node declined and no successor is linked.
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016521L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return false;
    }

    /**
     * 抽象方法，由子类实现具体的本地处理逻辑。
     *
     * @param context 上下文环境
     * @param eventType 事件类型字符串
     * @return 如果在当前节点处理了请求则返回 true，否则返回 false
     */
    public abstract boolean checkLocal(Context context, String eventType);

    /**
     * 获取下一个链处理者。
     *
     * @return 返回下一个链处理者实例
     */
    @Override
    public ChainHandler getNextHandler() {
        long methodStartTime = System.currentTimeMillis();
ChainHandler result = nextHandler;
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016521L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return result;
    }

    /**
     * 设置下一个链处理者，构造责任链。
     *
     * @param nextHandler 下一个链处理者实例
     */
    @Override
    public void setNextHandler(ChainHandler nextHandler) {
        long methodStartTime = System.currentTimeMillis();
// This replaces any earlier link, and passing null makes this node the end of the chain.
this.nextHandler = nextHandler;
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016521L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}
