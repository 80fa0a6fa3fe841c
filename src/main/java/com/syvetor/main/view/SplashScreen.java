/*
 * Runs the launch sequence: onCreate either takes the stored privacy flag as agreement or starts
 * PrivacyManager's check, and agreement may also arrive later from the status callback or an
 * EventBus event. Every agreement path funnels into onAgreed, which asks the main service for
 * permissions; onPermissionReady and onComplete both funnel into openMain, which starts
 * MainActivity and finishes. Two flags make each funnel run once.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.idiom.R;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLauncher;
import unnamed.AppPrefs;
import unnamed.EventBus;
import unnamed.PayStatusListener;
import unnamed.PermissionListener;
import unnamed.PrivacyManager;

/**
 * The launcher: privacy consent first (PrivacyManager's dialog, unless agreed before), then the launcher's
 * after-agreement start, the main service's permission step and the main page. Going on without agreeing
 * opens the main page in the limited mode.
 */
public class SplashScreen extends AppCompatActivity implements PayStatusListener, PermissionListener {

    /** PrivacyManager's status when the user agreed. */
    private static final int PRIVACY_AGREED = 2;

    private IMainBusinessService mainService;
    private boolean agreed;
    private boolean leaving;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_splash);
        mainService = ComponentManager.Companion.getInstance().getMainService();
        // The service hears of the creation before any privacy step, so it has seen this activity
        // by the time onAgreed calls requestPermissionThen.
        mainService.onActivityCreated(this, savedInstanceState);
        // Registered before the check starts, so an agreement event posted while the dialog is up
        // reaches onPrivacyChanged; onDestroy unregisters.
        EventBus.getInstance().register(this);
        if (AppPrefs.getInstance().isSpFlagOn()) {
            onAgreed();
        } else {
            PrivacyManager.getInstance().checkPrivacy(this, this);
        }
    }

    @Override
    public void onStatusChanged(int status) {
        if (status == PRIVACY_AGREED) {
            onAgreed();
        }
    }

    /** The privacy step ended without an agreement: the main page in the limited mode. */
    @Override
    public void onComplete() {
        openMain();
    }

    /** The privacy flag was set elsewhere (AppPrefs): an agreement lets the start go on. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPrivacyChanged(unnamed.PrivacyChangedEvent event) {
        if (event.dataState) {
            onAgreed();
        }
    }

    private void onAgreed() {
        // The saved flag, a status callback and an event can overlap, e.g. the flag and a sticky
        // event both firing; this makes the launcher step and permission request run once.
        if (agreed) {
            return;
        }
        agreed = true;
        AppLauncher.getInstance().onPrivacyAgreed();
        mainService.requestPermissionThen(this);
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onPermissionReady() {
        openMain();
    }

    private void openMain() {
        // onComplete and onPermissionReady can both arrive; only the first starts MainActivity.
        if (leaving) {
            return;
        }
        leaving = true;
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back from the main page does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
