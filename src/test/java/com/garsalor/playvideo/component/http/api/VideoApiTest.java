/*
 * Sends VideoApi requests to the local ApiServer, records each reply by request id through a
 * ResultDispatcher as the screens would get it, and checks the beans each reply parses into. The
 * last test routes requests through a local proxy that answers with a server error, an HTML page
 * or an empty object. It checks that each reply lands in failure, or in success with an empty or
 * null result.
 */
package com.garsalor.playvideo.component.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garsalor.playvideo.Await;
import com.garsalor.playvideo.common.bean.Channel;
import com.garsalor.playvideo.common.bean.FilterType;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.bean.VideoTypeList;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ResultDispatcher;
import com.sun.net.httpserver.HttpServer;

import host.ApiServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** VideoApi's requests through a ResultDispatcher, as the screens receive them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoApiTest {

    /**
     * Maps each request id to {succeeded, status, response or throwable}; reply() reads it while
     * the callbacks fill it.
     */
    private final Map<Integer, Object[]> done = new ConcurrentHashMap<>();
    private VideoApi api;
    private JsonResponseHandler handler;

    @Before
    public void setUp() {
        ApiServer.ensureStarted();
        api = VideoApi.getInstance(RuntimeEnvironment.getApplication());
        handler = new ResultDispatcher(new JsonResponseHandler() {
            @Override
            public void onRequestSuccess(int id, int status, Header[] headers, HttpResponse response) {
                done.put(id, new Object[] {true, status, response});
            }

            @Override
            public void onRequestFailure(int id, int status, Header[] headers, HttpResponse response, Throwable e) {
                done.put(id, new Object[] {false, status, e});
            }
        });
    }

    private Object[] reply(int id) {
        Await.until("reply " + id, () -> done.containsKey(id));
        return done.get(id);
    }

    private Object result(int id) {
        Object[] r = reply(id);
        // Fails with the stored throwable in the message when the request took the failure path.
        assertEquals("request " + id + " succeeds, not with " + r[2], true, r[0]);
        return ((HttpResponse) r[2]).getResult();
    }

    private static List<?> listOf(Object result, Class<?> type) {
        List<?> list = (List<?>) result;
        // An empty list fails too, so every listOf call also asserts that the server sent at least
        // one item.
        assertFalse(list.isEmpty());
        for (Object o : list) {
            assertTrue(type.isInstance(o));
        }
        return list;
    }

    @Test
    public void listRequestsReachSuccessWithTheirIdAndBeans() {
        // These four calls reply with ids 3, 4, 6 and 9, in call order; all are sent at once and
        // collected afterwards.
        api.getVideoList(1, 0, 0, 0, 1, 18, 0, handler);
        api.getChannel(handler);
        api.getNewTop(2, handler);
        api.search("功夫", 1, 18, handler);
        for (Object v : listOf(result(3), Video.class)) {
            // The list request's first argument is 1, and every video returned must have vType 1.
            assertEquals(1, ((Video) v).getVType());
        }
        assertNotNull(((Channel) listOf(result(4), Channel.class).get(0)).getName());
        listOf(result(6), Video.class);
        boolean found = false;
        for (Object v : listOf(result(9), Video.class)) {
            found |= ((Video) v).getName().contains("功夫");
        }
        assertTrue(found);
    }

    @Test
    public void objectRequestsReachSuccessWithTypedMembers() {
        // Replies come back as ids 2, 7 and 18; the source taken from the detail reply then feeds
        // the sources request, id 8.
        api.getTypeList(1, handler);
        api.getDetail(11, handler);
        api.getDetailPlay(11, handler);
        VideoTypeList types = (VideoTypeList) result(2);
        listOf(types.getTypeList(), FilterType.class);
        listOf(types.getAreaList(), FilterType.class);
        listOf(types.getYearList(), FilterType.class);

        Video video = (Video) result(7);
        assertEquals(11, video.getVid());
        listOf(video.getLikeVideoList(), Video.class);
        FromSource source = (FromSource) listOf(video.getFromSoucce(), FromSource.class).get(0);
        Video play = (Video) result(18);
        assertNotNull(play.getCurrentFromSource().getWebType());
        assertNotNull(play.getVideoPlay().getWebUrl());

        api.getSources(source.getSid(), handler);
        List<?> episodes = listOf(result(8), VideoEpisode.class);
        VideoEpisode first = (VideoEpisode) episodes.get(0);
        assertNotNull(first.getTitle());
        assertTrue(first.getPid() != 0);
    }

    @Test
    public void badRepliesReachFailureOrNullAndTheProxySettingCarriesRequests() throws Exception {
        Set<String> seen = ConcurrentHashMap.newKeySet();
        // Port 0 lets the system pick a free port; the handler records Host plus path, answers
        // /channel with 500, any path ending in getsources with {}, and everything else with an
        // HTML page.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            seen.add(ex.getRequestHeaders().getFirst("Host") + path);
            byte[] body = (path.endsWith("getsources") ? "{}" : "<html>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(path.equals("/channel") ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        proxy.start();
        String port = System.getProperty("http.proxyPort");
        // Pointing http.proxyPort at this server sends the API's requests through it; the old
        // value is put back in finally.
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        try {
            api.getChannel(handler);
            api.updateVideoPlay(5, handler);
            api.getSources(-1, handler);
            api.getDetailPlay(1, handler);
            // The 500 from /channel must reach failure with its status, and the HTML body sent for
            // request 16 must fail too.
            assertEquals(500, reply(4)[1]);
            assertEquals(false, reply(4)[0]);
            assertEquals(false, reply(16)[0]);
            // {} for sources parses to an empty list, and HTML for the play detail gives success
            // with a null result.
            assertTrue(((List<?>) result(8)).isEmpty());
            assertNull(result(18));
            // The recorded Host shows that the request named the API host while passing through
            // the proxy.
            assertTrue(seen.contains("api.media-host.example/channel"));
        } finally {
            System.setProperty("http.proxyPort", port);
            proxy.stop(0);
        }
        // After the setting is restored, the same request id must reach the API server again and
        // succeed.
        done.clear();
        api.getChannel(handler);
        listOf(result(4), Channel.class);
    }
}
