/*
 * Checks application-level behaviour under Robolectric: the app-open ad on first start, the
 * MyService counter in Constant.startSecond, and the Volley request queue against a local HTTP
 * server. Ad and service work is posted to the main looper, so each test idles it before
 * asserting.
 */
package com.jallabex.musicdrumpads.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.jallabex.musicdrumpads.Constant;
import com.jallabex.musicdrumpads.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Before
    public void setUp() {
        // startSecond is static and outlives a test, so it is zeroed before each one.
        Constant.startSecond = 0;
    }

    /**
     * The ad leaves no view to inspect, so the test reads its showing from the log line
     * AppOpenManager writes.
     */
    private static boolean appOpenAdShown() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("App open ad shown on MainActivity"));
    }

    @Test
    public void appOpenAdShowsWhenAppComesToForeground() {
        // Set before the activity starts, because the flag is read only when the first activity
        // starts.
        AppController.getInstance().isOpenAd = 1;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the queued load answer, which shows the ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appOpenAdShown());
    }

    @Test
    public void appOpenAdStaysOffForZero() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(appOpenAdShown());
    }

    @Test
    public void serviceAddsTwoEveryTwoSecondsUntilDestroyed() {
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        // Adds 2 every 2 seconds: 2 seconds give 2, and 8 more give 10. After destroy, 4 more
        // seconds still leave 10, so nothing runs once the service is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, Constant.startSecond);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(10, Constant.startSecond);

        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(10, Constant.startSecond);
    }

    @Test
    public void requestQueueTagsAndRunsRequests() throws Exception {
        // Port 0 picks a free port. A real server is needed because Volley does its network work
        // on its own threads.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "drums".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AtomicReference<String> answer = new AtomicReference<>();
            StringRequest request = new StringRequest(Request.Method.GET,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/", answer::set, error -> answer.set(error.toString()));
            AppController.getInstance().addToRequestQueue(request);
            // The tag is set during addToRequestQueue, before any response arrives.
            assertEquals(AppController.TAG, request.getTag());

            // Polls up to 500 times at 10 ms, about 5 seconds, idling the main looper each time so
            // Volley can deliver the response there.
            for (int i = 0; i < 500 && answer.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("drums", answer.get());
        } finally {
            server.stop(0);
        }
    }
}
