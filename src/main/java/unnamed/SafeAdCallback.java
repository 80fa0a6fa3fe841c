/*
 * Forwards ad events to the listener taken from a bound RequestBuilder2, catching anything the
 * listener throws and reporting it through onAdFailed instead. bindController must run first:
 * until then listener is null, so every event, including the failure raised when onAdRendered
 * reaches the null controller, goes nowhere. After a render it also prepares the controller's
 * dialog and then either shows it over the top activity or registers it.
 */
package unnamed;

import android.app.Activity;

public final class SafeAdCallback implements AdCallback2
{
    private RequestBuilder2 controller;
    private AdCallback2 listener;

    public void bindController(RequestBuilder2 request)
    {
        controller = request;
        listener = request.getListener();
    }


    @Override
    public void onAdLoaded()
    {
        try {
            if (listener != null) {
                listener.onAdLoaded();
            }
        } catch (Throwable e) {
            // A listener failure on load is passed back to the same listener as a failure event.
            onAdFailed(e);
        }
    }


    @Override
    public void onAdFailed(Throwable error)
    {
        try {
            if (listener != null) {
                listener.onAdFailed(error);
            }
        } catch (Throwable e) {
            // onAdFailed only prints what its own listener throws, so a failing listener cannot
            // loop back into onAdFailed.
            e.printStackTrace();
        }
    }


    @Override
    public void onAdClicked()
    {
        try {
            if (listener != null) {
                listener.onAdClicked();
            }
        } catch (Throwable e) {
            onAdFailed(e);
        }
    }

    @Override
    public void onAdClosed()
    {
        try {
            if (listener != null) {
                listener.onAdClosed();
            }
        } catch (Throwable e) {
            onAdFailed(e);
        }
    }


    @Override
    public void onAdReady(UpdateInfo data)
    {
        try {
            if (listener != null) {
                listener.onAdReady(data);
            }
        } catch (Throwable e) {
            onAdFailed(e);
        }
    }


    @Override
    public void onAdRendered(UpdateInfo data)
    {
        try {
            if (listener != null) {
                listener.onAdRendered(data);
            }
            // Runs after the listener, so an exception from the listener skips all of the dialog
            // work.
            BaseDialogController dialog = controller.getSerializer();
            dialog.setPresenter(controller);
            dialog.setConfig(data);
            Activity top = ActivityStackManager.getInstance().getTopActivity();
            // The dialog is shown at once only when the top activity is alive and shouldSkip
            // returns true for this data; otherwise registerDialog is called instead.
            boolean canShow = (UiUtils.isActivityAlive(top)) && (controller.getScheduler().shouldSkip(data));
            if (canShow) {
                DialogUtils.showDialog(dialog.createDialog(top));
            } else {
                dialog.registerDialog();
            }
        } catch (Throwable e) {
            onAdFailed(e);
        }
    }
}
