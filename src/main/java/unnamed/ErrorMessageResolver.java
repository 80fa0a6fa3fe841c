/*
 * Resolves a throwable to a string resource id through an ExceptionMessageMapper filled by chained
 * mapException calls, and falls back to the id given to the constructor when no mapping exists. It
 * also holds optional settings, such as message, error class, default message id, an EventBus
 * handler and an enabled flag, which callers set directly or through setters.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;

/**
 * Maps throwables to string resource ids, falling back to a default id
 * when no specific mapping exists.
 */
public class ErrorMessageResolver {

    public int defaultMessageRes;
    public String message;
    public Class<?> errorClass;
    public EventBus handler;
    public boolean enabled = true;
    public final Resources resources;
    public final int resId;
    public final int fallbackResId;
    public final ExceptionMessageMapper errorMap;

    public ErrorMessageResolver(final Resources resources, final int rId, final int fallbackResId) {
        this.resources = resources;
        resId = rId;
        this.fallbackResId = fallbackResId;
        this.errorMap = new ExceptionMessageMapper();
    }

    /**
     * The first argument is the throwable class and the second the message id, despite the names;
     * returning this lets mappings be chained after construction.
     */
    public ErrorMessageResolver mapException(final Class<? extends Throwable> msgId, final int exClazz) {
        this.errorMap.putMessageId(msgId, exClazz);
        return this;
    }

    public void setErrorClass(final Class<?> errClazz) {
        this.errorClass = errClazz;
    }

    public void setMessage(final String msg) {
        this.message = msg;
    }

    public void setHandler(final EventBus resHandler) {
        this.handler = resHandler;
    }

    public EventBus getHandler() {
        // When no handler was set, the default EventBus is returned on each call without being
        // stored.
        if (this.handler == null) {
            return EventBus.getDefault();
        }
        return this.handler;
    }

    public int resolveMessageRes(final Throwable t) {
        final Integer messageId = this.errorMap.getMessageId(t);
        if (messageId != null) {
            return messageId;
        }
        Log.d(EventBus.TAG, "No specific message ressource ID found for " + t);
        // Falls back to the constructor's fallbackResId, not to defaultMessageRes.
        return this.fallbackResId;
    }

    public void disable() {
        this.enabled = false;
    }

    public void setDefaultMessageRes(final int defaultMessageRes) {
        this.defaultMessageRes = defaultMessageRes;
    }

}
