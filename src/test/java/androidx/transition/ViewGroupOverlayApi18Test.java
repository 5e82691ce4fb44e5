/*
 * Checks ViewGroupOverlayApi18 in each role it is built for: proto file serializer, digest data
 * source, view state processor, native-ad media content, main-thread handler, gateway address,
 * HTTP callback, speculative loading config, builder appender and overlay holder. Constructor
 * arguments, an int among them, pick the role. Each test reaches that role through its methods or
 * through mViewGroupOverlay. Robolectric supplies the application, activities and views, and the
 * tests drain its main looper with idleMainLooper.
 */
package androidx.transition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ads_mobile_sdk.bq;
import ads_mobile_sdk.fs3;
import ads_mobile_sdk.gn1;
import ads_mobile_sdk.it1;
import ads_mobile_sdk.m6;
import ads_mobile_sdk.n6;
import ads_mobile_sdk.qu0;
import ads_mobile_sdk.sy0;
import ads_mobile_sdk.te1;
import ads_mobile_sdk.tj3;
import ads_mobile_sdk.tx0;
import ads_mobile_sdk.vu0;
import ads_mobile_sdk.wd1;
import ads_mobile_sdk.wf1;
import ads_mobile_sdk.xu0;
import ads_mobile_sdk.yn1;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.VideoController;
import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownServiceException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MessageBuilder;
import unnamed.OmidAttestationBridge;
import unnamed.ProtoList;
import unnamed.ProtoReadException;
import unnamed.ResponseHandler;
import unnamed.SdkUtils;

@RunWith(RobolectricTestRunner.class)
public class ViewGroupOverlayApi18Test {

    /**
     * Gives each test a fresh directory that is deleted afterwards, so files written by the
     * serializer test never outlive it.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private static FrameLayout group() {
        return new FrameLayout(RuntimeEnvironment.getApplication());
    }

    /** A child laid out in its parent with the given width, so that the walk's order shows. */
    private static View child(FrameLayout parent, int width, float z) {
        View view = new View(parent.getContext());
        // The width doubles as a label: childWidths reads it back, so the order of the widths
        // shows the order of the walk.
        view.layout(0, 0, width, 10);
        // Z is the key that sortByZ orders by; equal z values show that ties keep their index
        // order.
        view.setZ(z);
        parent.addView(view);
        return view;
    }

    /**
     * Collects the widths of the childViews entries in array order. With no such array the list is
     * empty, which is how a walk that recorded nothing shows up.
     */
    private static List<Integer> childWidths(JSONObject state) throws Exception {
        List<Integer> widths = new ArrayList<>();
        JSONArray children = state.optJSONArray("childViews");
        for (int i = 0; children != null && i < children.length(); i++) {
            widths.add(children.getJSONObject(i).getInt("width"));
        }
        return widths;
    }

    @Test
    public void protoFileSerializerRoundTripsAMessage() throws Exception {
        // The bq.o().a() value is the default that getAdObject must return by identity; 0 picks
        // the serializer role.
        bq defaultMessage = (bq) bq.o().a();
        ViewGroupOverlayApi18 serializer = new ViewGroupOverlayApi18(defaultMessage, 0);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            serializer.writeTo(OmidAttestationBridge.buildVersion("7.0.42"), out);
        }
        bq read;
        try (FileInputStream in = new FileInputStream(file)) {
            read = (bq) serializer.readProto(in);
        }
        assertEquals(7, bq.f(read));
        assertArrayEquals(new long[] {7, 0, 42}, new long[] {read.b, read.c, read.d});
        assertSame(defaultMessage, serializer.getAdObject());

        // Tag byte 8 starts field 1 as a varint, and 0x80 has its continuation bit set with no
        // byte after it, so the file ends mid-value.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {8, (byte) 0x80});
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertThrows(ProtoReadException.class, () -> serializer.readProto(in));
        }
    }

    @Test
    public void dataSourceFeedsEachRangeToEveryDigest() throws Exception {
        byte[] bytes = new byte[110];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // The source starts at buffer position 10, so its size is 110 - 10 = 100 and source offset
        // k is array index 10 + k.
        buffer.position(10);
        ViewGroupOverlayApi18 source = new ViewGroupOverlayApi18(buffer);
        assertEquals(100, source.size());

        MessageDigest[] digests = {MessageDigest.getInstance("SHA-256"), MessageDigest.getInstance("MD5")};
        // Ranges may come out of order and overlap: offsets 0, 20 and 5 are array indices 10, 30
        // and 15, which the expected digests replay below.
        source.updateDigests(digests, 0, 10);
        source.updateDigests(digests, 20, 10);
        source.updateDigests(digests, 5, 3);
        for (MessageDigest digest : digests) {
            MessageDigest expected = MessageDigest.getInstance(digest.getAlgorithm());
            expected.update(bytes, 10, 10);
            expected.update(bytes, 30, 10);
            expected.update(bytes, 15, 3);
            assertArrayEquals(expected.digest(), digest.digest());
        }
        // 95 + 10 = 105 passes size 100, so the range is rejected with IllegalArgumentException
        // instead of being cut short.
        assertThrows(IllegalArgumentException.class, () -> source.updateDigests(digests, 95, 10));
    }

    @Test
    public void childViewStateMeasuresAViewAndVisitsChildrenInZOrder() throws Exception {
        ViewGroupOverlayApi18 processor = new ViewGroupOverlayApi18(6);
        // A null view gives 0 for all four values, and comparing the whole string also fixes the
        // key order x, y, width, height.
        assertEquals("{\"x\":0,\"y\":0,\"width\":0,\"height\":0}", processor.buildViewInfo(null).toString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(20, 30);
        // The margins move the view away from the content origin, so reporting 0, 0 relative to
        // the parent would not pass.
        params.setMargins(5, 7, 0, 0);
        View shown = new View(activity);
        activity.setContentView(shown, params);
        ShadowLooper.idleMainLooper();
        // x and y are taken from getLocationOnScreen, so the check holds wherever the window sits;
        // the size is the 20 by 30 from the layout params.
        int[] location = new int[2];
        shown.getLocationOnScreen(location);
        JSONObject info = processor.buildViewInfo(shown);
        assertEquals(Arrays.asList(location[0], location[1], 20, 30),
                Arrays.asList(info.getInt("x"), info.getInt("y"), info.getInt("width"), info.getInt("height")));

        FrameLayout parent = group();
        // Width 20 at z 0; the same view is reused below as a childless view.
        View view = child(parent, 20, 0);

        // Widths 1, 2 and 3 get z 2, 1 and 1. Sorting by ascending z, with ties in index order,
        // gives 20 (z 0), then 2 and 3 (z 1), then 1 (z 2).
        child(parent, 1, 2f);
        child(parent, 2, 1f);
        child(parent, 3, 1f);
        JSONObject sorted = new JSONObject();
        processor.visitViews(parent, sorted, new tj3(), true, false);
        assertEquals(Arrays.asList(20, 2, 3, 1), childWidths(sorted));
        JSONObject indexOrder = new JSONObject();
        processor.visitViews(parent, indexOrder, new tj3(), false, false);
        assertEquals(Arrays.asList(20, 1, 2, 3), childWidths(indexOrder));
        JSONObject none = new JSONObject();
        processor.visitViews(view, none, new tj3(), true, false);
        assertEquals(Collections.emptyList(), childWidths(none));
    }

    @Test
    public void rootViewStateWalksEachVisibleAdSessionRootOnce() throws Exception {
        // Built with 1 around a role-6 processor, this instance adds noOutputDevice to the view
        // info and walks without a starting view.
        ViewGroupOverlayApi18 processor = new ViewGroupOverlayApi18(new ViewGroupOverlayApi18(6), 1);
        assertFalse(processor.buildViewInfo(null).getBoolean("noOutputDevice"));

        n6.c = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = group();
        activity.setContentView(content);
        View shown = child(content, 10, 0);
        View alsoShown = child(content, 11, 0);
        FrameLayout transparent = group();
        transparent.setAlpha(0f);
        content.addView(transparent);
        View hidden = new View(activity);
        transparent.addView(hidden);
        // One m6 wraps the view inside the transparent group and one wraps a view never attached
        // to a window.
        new m6(hidden);
        new m6(new View(activity));
        ShadowLooper.idleMainLooper();
        JSONObject nothingShown = new JSONObject();
        // With no starting view and only those two m6, nothing is recorded.
        processor.visitViews(null, nothingShown, new tj3(), true, false);
        assertEquals(Collections.emptyList(), childWidths(nothingShown));

        new m6(shown);
        new m6(alsoShown);
        JSONObject state = new JSONObject();
        // Both shown views share one root, and the walk records that root once, with its width,
        // not once per m6.
        processor.visitViews(null, state, new tj3(), true, false);
        View root = shown.getRootView();
        assertEquals(Collections.singletonList(root.getWidth()), childWidths(state));
    }

    /**
     * Under the television qualifier, noOutputDevice follows SdkUtils.defaultOutputState.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "television")
    public void rootViewStateOnATelevisionTakesTheDefaultOutputState() throws Exception {
        ViewGroupOverlayApi18 processor = new ViewGroupOverlayApi18(new ViewGroupOverlayApi18(6), 1);
        assertFalse(processor.buildViewInfo(null).getBoolean("noOutputDevice"));
        // 1 says no output device is present, so the flag turns true.
        SdkUtils.defaultOutputState = 1;
        try {
            assertTrue(processor.buildViewInfo(null).getBoolean("noOutputDevice"));
            // With 0, the test expects buildViewInfo to throw NullPointerException.
            SdkUtils.defaultOutputState = 0;
            assertThrows(NullPointerException.class, () -> processor.buildViewInfo(null));
        } finally {
            // The field is a static shared by every test, so the finally block restores the
            // default 2 even when an assertion fails.
            SdkUtils.defaultOutputState = 2;
        }
    }

    /**
     * The aspect-ratio checks read only the intrinsic size, so width / height fixes the expected
     * ratio: 30 by 10 gives 3.
     */
    private static ShapeDrawable drawable(int width, int height) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        return drawable;
    }

    @Test
    public void mediaContentReadsTheNativeAd() {
        // The te1 fields are set directly; h, g and c_3 on the sy0 come back as aspect ratio,
        // current time and duration.
        te1 media = new te1();
        media.a = new it1();
        media.a.l = new sy0();
        media.a.l.h = 1.5f;
        media.a.l.g = 3f;
        media.a.l.c_3 = 9f;
        media.d = new VideoController();
        media.e = true;
        ViewGroupOverlayApi18 content = new ViewGroupOverlayApi18(new InternalNativeAd(media));
        assertEquals(1.5f, content.getAspectRatio(), 0f);
        assertEquals(3f, content.getCurrentTime(), 0f);
        assertEquals(9f, content.getDuration(), 0f);
        assertTrue(content.getHasVideoContent());
        assertSame(media.d, content.getVideoController());
        assertSame(media, content.a().o());

        ShapeDrawable image = drawable(4, 2);
        content.setMainImage(image);
        assertSame(image, content.getMainImage());
        // Once s is 0.5, it wins over the 1.5 in l.h.
        media.a.s = 0.5f;
        assertEquals(0.5f, content.getAspectRatio(), 0f);

        // With l gone, time and duration fall back to 0 instead of throwing.
        media.a.l = null;
        assertEquals(0f, content.getCurrentTime(), 0f);
        assertEquals(0f, content.getDuration(), 0f);
        assertThrows(NullPointerException.class, () -> new ViewGroupOverlayApi18((InternalNativeAd) null));
    }

    @Test
    public void aspectRatioFallsBackInOrder() {
        te1 media = new te1();
        media.a = new it1();
        ViewGroupOverlayApi18 content = new ViewGroupOverlayApi18(new InternalNativeAd(media));
        assertEquals(0f, content.getAspectRatio(), 0f);

        // A 30 by 10 main image gives 30 / 10 = 3, and getMainImage returns that same drawable.
        media.a.f = new wf1();
        media.a.f.a = drawable(30, 10);
        assertEquals(3f, content.getAspectRatio(), 0f);
        assertSame(media.a.f.a, content.getMainImage());
        // The 8 and 2 in d and e on f take over from the drawable's size: 8 / 2 = 4.
        media.a.f.d = 8;
        media.a.f.e = 2;
        assertEquals(4f, content.getAspectRatio(), 0f);
        // The 1920 by 1080 in j wins next, giving 1920 / 1080.
        media.a.j = new tx0(new fs3(1920, 1080));
        assertEquals(1920f / 1080, content.getAspectRatio(), 0f);
        // A zero height in j is passed over instead of being divided by, so the ratio falls back
        // to the 4 from f.
        media.a.j = new tx0(new fs3(1920, 0));
        assertEquals(4f, content.getAspectRatio(), 0f);

        // A drawable in b comes first even without a usable size: a ColorDrawable has no intrinsic
        // size, so the ratio is 0, not the 4 from f.
        media.b = new ColorDrawable();
        assertEquals(0f, content.getAspectRatio(), 0f);
        media.b = drawable(6, 3);
        assertEquals(2f, content.getAspectRatio(), 0f);
    }

    @Test
    public void mainThreadHandlerIsAsynchronousAndRunsWhatIsPosted() throws Exception {
        Handler handler = (Handler) new ViewGroupOverlayApi18(12).mViewGroupOverlay;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        boolean[] ran = {false};
        Message message = Message.obtain(handler, () -> ran[0] = true);
        handler.sendMessage(message);
        // Messages sent through it are marked asynchronous, so a sync barrier on the main queue
        // does not hold them back.
        assertTrue(message.isAsynchronous());
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
    }

    @Test
    public void gatewayAddressAvoidsPrivateRangesInUse() throws Exception {
        // Candidate gateways in order of preference, one from each private IPv4 range.
        List<String> candidates = new ArrayList<>(Arrays.asList("10.0.0.1", "172.16.0.1", "192.168.0.1"));
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                String host = address.getHostAddress();
                if (address instanceof Inet4Address) {
                    candidates.removeIf(candidate -> host.startsWith(candidate.substring(0, 3))
                            && (!candidate.startsWith("172") || host.matches("172\\.(1[6-9]|2\\d|3[01])\\..*")));
                }
            }
        }
        // The link-local address goes last, so at least one candidate always remains.
        candidates.add("169.254.1.1");
        Map<String, Integer> prefixes = Map.of("10.0.0.1", 8, "172.16.0.1", 12, "192.168.0.1", 16, "169.254.1.1", 24);

        // 13 picks the gateway role; its address is chosen at construction and held in
        // mViewGroupOverlay.
        ViewGroupOverlayApi18 gateway = new ViewGroupOverlayApi18(13);
        String address = (String) gateway.mViewGroupOverlay;
        // The instance must pick the same first free candidate.
        assertEquals(candidates.get(0), address);
        assertEquals(address.substring(0, address.length() - 1) + "2", gateway.getPeerAddress());
        assertEquals((int) prefixes.get(address), gateway.getPrefixLength());
        // An address outside the candidate list, given outright, has no peer and a prefix of 0.
        ViewGroupOverlayApi18 other = new ViewGroupOverlayApi18("100.64.0.1", 13);
        assertNull(other.getPeerAddress());
        assertEquals(0, other.getPrefixLength());
    }

    @Test
    public void httpCallbackCompletesTheHandler() {
        Object[] completed = new Object[2];
        ResponseHandler handler = (result, call) -> {
            completed[0] = result;
            completed[1] = call;
        };
        ViewGroupOverlayApi18 callback = new ViewGroupOverlayApi18(handler, 0);
        Request request = new Request.Builder().url("http://localhost/").build();
        Call call = new OkHttpClient().newCall(request);
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();

        // A response is passed on wrapped in xu0, in field a.
        callback.onResponse(call, response);
        assertSame(response, ((xu0) completed[0]).a);

        // UnknownServiceException comes out as vu0: with no message it carries a fixed text,
        // otherwise its own message.
        callback.onFailure(call, new UnknownServiceException());
        assertEquals("Non-retryable OkHttp network error", ((vu0) completed[0]).a);
        callback.onFailure(call, new UnknownServiceException("cleartext"));
        assertEquals("cleartext", ((vu0) completed[0]).a);
        // Any other IOException comes out as qu0, holding the exception itself and NETWORK_ERROR.
        IOException failure = new IOException("reset");
        callback.onFailure(call, failure);
        assertSame(failure, ((qu0) completed[0]).a);
        assertEquals(wd1.NETWORK_ERROR, ((qu0) completed[0]).b);
        assertThrows(NullPointerException.class, () -> callback.onFailure(null, failure));
    }

    @Test
    public void speculativeLoadingConfigIsUnsupported() {
        // Every limit getter of this config throws UnsupportedOperationException, so none returns
        // a value.
        ViewGroupOverlayApi18 config = new ViewGroupOverlayApi18("prefetch", 0);
        assertThrows(UnsupportedOperationException.class, config::getMaxPrefetches);
        assertThrows(UnsupportedOperationException.class, config::getMaxPrerenders);
        assertThrows(UnsupportedOperationException.class, config::getPrefetchTTLSeconds);
    }

    @Test
    public void builderAppendsCopyFrozenFieldsFirst() {
        MessageBuilder builder = new MessageBuilder();
        yn1 message = (yn1) builder.b;
        ProtoList frozen = yn1.b(message);
        gn1 frozenMap = yn1.f(message);
        ViewGroupOverlayApi18 appender = new ViewGroupOverlayApi18(builder, 0);

        appender.copyIntoList(null, new ArrayList<>(Arrays.asList("a", "b")));
        appender.copyIntoList(null, new ArrayList<>(Collections.singletonList("c")));
        appender.copyIntoGroupList(null, new ArrayList<>(Collections.singletonList("g")));
        appender.putAllEntries(null, new LinkedHashMap<>(Map.of("k", 1)));
        appender.putAllEntries(null, new LinkedHashMap<>(Map.of("k", 2)));

        assertEquals(Arrays.asList("a", "b", "c"), yn1.b(message));
        assertEquals(Collections.singletonList("g"), yn1.g(message));
        assertEquals(Map.of("k", 2), yn1.f(message));
        // The list and map taken before any append are still empty, so the appends went to new
        // instances rather than into them.
        assertTrue(frozen.isEmpty());
        assertTrue(frozenMap.isEmpty());
    }

    @Test
    public void overlayHolderHoldsTheGroupsOverlay() {
        FrameLayout group = group();
        assertSame(group.getOverlay(), new ViewGroupOverlayApi18(group).mViewGroupOverlay);
    }
}
