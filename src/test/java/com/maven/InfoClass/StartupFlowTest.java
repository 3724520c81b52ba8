/*
 * Drives the splash screen through its first-run notice. After the splash's delay it starts the
 * notice popup for a result, and the popup's answer decides whether the splash goes on to the
 * library browser or to the market page. A helper plays the popup's part by building it from the
 * splash's request, setting the don't-ask-again checkbox, pressing a button and feeding the result
 * code back. A second splash instance then shows whether the choice was remembered: it either
 * skips the notice or shows it again.
 */
package com.maven.InfoClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.maven.list.MusicBrowserActivity;
import com.maven.sunsetplayer.R;
import com.maven.testing.MediaLibrary;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The splash, the notice popup and the way on to the library browser or the market. */
@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {
    /**
     * Its shadow records activities started and service connections bound by every activity in the
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A JVM-wide system property, set before any activity is built and cleared in tearDown so
        // it does not carry into other test classes.
        System.setProperty("robolectric.bindRealServices", "true");
        MediaLibrary.install();
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void confirmOpensTheBrowserAndDontAskAgainSkipsTheNoticeNextTime() {
        ActivityController<LogoActivity> splash = Robolectric.buildActivity(LogoActivity.class).setup();
        LogoActivity logo = splash.get();
        // Advances the main looper's clock by 1.5 seconds; the tests rely on the splash having
        // made its request by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The splash is bound to the playback service.
        assertNotNull(logo.playbackService);
        answerNotice(logo, true, R.id.btnConfirm);
        assertEquals(MusicBrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
        // Destroying the splash must release its service binding, which the empty connection list
        // confirms.
        splash.destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        LogoActivity again = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Straight to the browser, without the notice.
        assertEquals(MusicBrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Nothing else was started after the browser: the second splash did not also ask for the
        // notice.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutDontAskAgainTheNoticeShowsAgain() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Leaving don't-ask-again off means the choice is not remembered.
        answerNotice(logo, false, R.id.btnConfirm);

        LogoActivity again = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(NoticePopupActivity.class.getName(),
                shadowOf(again).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void marketOpensTheMarketPage() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The market button leads to an ACTION_VIEW intent for the market details page and also
        // finishes the splash.
        answerNotice(logo, false, R.id.btnMarket);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.maven.sunsetplayer", market.getDataString());
        assertTrue(logo.isFinishing());
    }

    /** Opens the notice the splash asked for, presses a button and hands its result back. */
    private void answerNotice(LogoActivity logo, boolean dontAskAgain, int button) {
        // Takes the splash's pending request; failing here means the splash never asked for the
        // notice.
        ShadowActivity.IntentForResult request = shadowOf(logo).getNextStartedActivityForResult();
        assertEquals(NoticePopupActivity.class.getName(), request.intent.getComponent().getClassName());
        // Clears earlier starts so the caller's next getNextStartedActivity sees only what the
        // answer caused.
        shadowOf(app).clearNextStartedActivities();
        // Built from the request's own intent, so the popup sees whatever the splash put in it.
        NoticePopupActivity notice = Robolectric.buildActivity(NoticePopupActivity.class, request.intent).setup().get();
        ((CheckBox) notice.findViewById(R.id.cbDontAskAgain)).setChecked(dontAskAgain);
        notice.findViewById(button).performClick();
        assertTrue(notice.isFinishing());
        // Hands the popup's result code back to the splash as Android does on return, with no
        // result data.
        shadowOf(logo).receiveResult(request.intent, shadowOf(notice).getResultCode(), null);
    }
}
