/*
 * Application delegate that creates a PrivacyConsentManager when attached to the Application. It
 * forwards context attachment and consent callbacks to that manager, timing each call and printing
 * the time only above a fixed threshold. attach(Application) must run first, because the other two
 * methods use the manager it creates.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.PrintStream;

public class TimedModule extends BaseAppDelegate implements AdSettings {
    private PrivacyConsentManager delegate;

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();
        super.attach(application);
        delegate = new PrivacyConsentManager();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420017009L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void attach(Context context) {
        long startTime = System.currentTimeMillis();
        delegate.reset(context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420017009L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void addCallback(ResultCallback2<Boolean> resultCallback2) {
        long startTime = System.currentTimeMillis();
        delegate.fetchConsent(resultCallback2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420017009L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
    }
}
