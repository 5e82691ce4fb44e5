/*
 * Wraps one object in a single holder whose type and role depend on the constructor used, and the
 * int mode picks the branch in the view methods. One instance reads and writes proto files, hashes
 * ranges of a byte buffer, picks a private gateway address with its peer and prefix, passes OkHttp
 * results to a ResponseHandler, turns views into JSON and walks view trees, serves media data from
 * a native ad, or adds values to repeated and map fields of a builder's message. Every method
 * casts the shared field to the type it needs, so a method only works on an instance built with
 * the matching object.
 */
package androidx.transition;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.bd3;
import ads_mobile_sdk.bu0;
import ads_mobile_sdk.c72;
import ads_mobile_sdk.cu0;
import ads_mobile_sdk.fs3;
import ads_mobile_sdk.gn1;
import ads_mobile_sdk.it1;
import ads_mobile_sdk.m6;
import ads_mobile_sdk.n6;
import ads_mobile_sdk.nl0;
import ads_mobile_sdk.o11;
import ads_mobile_sdk.oj0;
import ads_mobile_sdk.p11;
import ads_mobile_sdk.pj0;
import ads_mobile_sdk.pu0;
import ads_mobile_sdk.qu0;
import ads_mobile_sdk.su;
import ads_mobile_sdk.sy0;
import ads_mobile_sdk.te1;
import ads_mobile_sdk.tj3;
import ads_mobile_sdk.tx0;
import ads_mobile_sdk.vu0;
import ads_mobile_sdk.wd1;
import ads_mobile_sdk.wf1;
import ads_mobile_sdk.xu0;
import ads_mobile_sdk.yi1;
import ads_mobile_sdk.yn1;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.webkit.WebViewCompat;

import com.google.android.libraries.ads.mobile.sdk.common.VideoController;
import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownServiceException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataSource;
import unnamed.FileSerializer;
import unnamed.MessageBuilder;
import unnamed.MissingFieldsException;
import unnamed.NullChecks;
import unnamed.ProtoList;
import unnamed.ProtoMessage;
import unnamed.ProtoParser;
import unnamed.ProtoReadException;
import unnamed.ResponseHandler;
import unnamed.SdkUtils;
import unnamed.ThrowHelper;
import unnamed.ViewStateProcessor;
import unnamed.ViewVisitor;

public final class ViewGroupOverlayApi18 implements FileSerializer, DataSource, ViewStateProcessor, MediaContent,
        WebViewCompat.d, SpeculativeLoadingConfigBoundaryInterface {

    /**
     * Only mode 6 has its own branch in buildViewInfo and visitViews, and every other value takes
     * the default branch. The int constructor also gives 6, 12 and 13 their own setup.
     */
    public final int mode;
    /**
     * Its type depends on the constructor: an overlay, a native ad, an int[2], a Handler, an
     * address String, a ByteBuffer slice, an ArrayList or any caller object. A method whose cast
     * does not match throws ClassCastException.
     */
    public final Object mViewGroupOverlay;

    public ViewGroupOverlayApi18(ViewGroup group) {
        mode = 0;
        mViewGroupOverlay = group.getOverlay();
    }

    /**
     * Mode 7 is the shape the MediaContent methods and a() expect.
     */
    public ViewGroupOverlayApi18(InternalNativeAd internalNativeAd) {
        mode = 7;
        NullChecks.requireParameter(internalNativeAd, "internalNativeAd");
        this.mViewGroupOverlay = internalNativeAd;
    }

    /**
     * The caller pairs the mode with the object. For example, the default branch of visitViews
     * casts the stored object to ViewStateProcessor.
     */
    public ViewGroupOverlayApi18(Object obj, int mode) {
        this.mode = mode;
        mViewGroupOverlay = obj;
    }

    /**
     * Mode 6 stores the int[2] that buildViewInfo reuses for screen locations, 12 a main-looper
     * Handler, 13 a gateway address, and any other mode an empty ArrayList.
     */
    public ViewGroupOverlayApi18(int mode) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, SocketException {
        this.mode = mode;
        if (mode == 6) {
            mViewGroupOverlay = new int[2];
        } else if (mode == 12) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Messages from this handler are asynchronous, so synchronization barriers on the
                // main looper do not hold them back.
                handler = Handler.createAsync(mainLooper);
            } else {
                // Before API 28 the async constructor is only reachable through reflection.
                try {
                    // The boolean argument is the async flag, and TRUE asks for an asynchronous
                    // handler.
                    handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If the constructor can't be found, reached or built, the code falls back to
                    // an ordinary synchronous handler on the main looper.
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is rethrown as its original type when it is
                    // unchecked, and a checked cause is wrapped in RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    } else if (cause instanceof Error) {
                        throw ((Error) cause);
                    } else {
                        throw new RuntimeException(cause);
                    }
                }
            }
            mViewGroupOverlay = handler;
        } else if (mode == 13) {
            // Picks a private gateway address whose subnet is not used by any local interface.
            ArrayList candidates = new ArrayList();
            // The order of the list sets the preference, and the first candidate still present
            // after the scan is chosen.
            candidates.add("10.0.0.1");
            candidates.add("172.16.0.1");
            candidates.add("192.168.0.1");
            candidates.add("169.254.1.1");
            try {
                // Any failure here, such as no interfaces being returned, is caught and leaves the
                // remaining candidates as they are.
                Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                while (it.hasNext()) {
                    Iterator addresses = Collections.list(((NetworkInterface) it.next()).getInetAddresses()).iterator();
                    while (addresses.hasNext()) {
                        InetAddress inetAddress = (InetAddress) addresses.next();
                        if (inetAddress instanceof Inet4Address) {
                            String hostAddress = inetAddress.getHostAddress();
                            if (hostAddress.startsWith("10.")) {
                                candidates.remove("10.0.0.1");
                            } else if (hostAddress.length() >= 6 && hostAddress.substring(0, 6).compareTo("172.16") >= 0 && hostAddress.substring(0, 6).compareTo("172.31") <= 0) {
                                candidates.remove("172.16.0.1");
                            } else if (hostAddress.startsWith("192.168")) {
                                candidates.remove("192.168.0.1");
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // For example, a device with addresses on 10.x and 192.168.x removes both of those
            // candidates, which leaves 172.16.0.1.
            if (candidates.size() > 0) {
                mViewGroupOverlay = candidates.get(0);
            } else {
                mViewGroupOverlay = "172.16.0.1";
            }
        } else {
            mViewGroupOverlay = new ArrayList<>();
        }
    }

    @Override
    public final Object readProto(FileInputStream stream) {
        try {
            // The parser comes from the stored message, so this needs the cu0 object passed to the
            // generic constructor. The parsed message must also pass the cu0.a_4 check.
            ProtoParser parser = ((cu0) mViewGroupOverlay).i();
            nl0 registry = nl0.a();
            su input = new su(stream);
            cu0 message = cu0.a(((bu0) parser).a, input, registry);
            input.a(0);
            if (cu0.a_4(message)) {
                return message;
            }
            // A failed check is turned into yi1 so that the single catch wraps it the same way as
            // a parse error. Exceptions of any other type pass through unwrapped.
            throw new yi1(new MissingFieldsException().getMessage());
        } catch (yi1 e2) {
            throw new ProtoReadException("Cannot read proto.", e2);
        }
    }

    /**
     * The slice starts at the caller's current position and has its own position and limit. For
     * example, a buffer at position 10 with limit 110 gives a slice whose capacity, and so size(),
     * is 100.
     */
    public ViewGroupOverlayApi18(ByteBuffer realBuffer) {
        this.mode = 2;
        this.mViewGroupOverlay = realBuffer.slice();
    }

    @Override
    public final InternalNativeAd a() {
        return (InternalNativeAd) this.mViewGroupOverlay;
    }

    @Override
    public final Object getAdObject() {
        return (ProtoMessage) this.mViewGroupOverlay;
    }

    @Override
    public final void writeTo(Object message, FileOutputStream stream) throws IOException {
        ((ads_mobile_sdk.g) message).a(stream);
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer byteBuffer;
        // Position and limit are changed on the shared buffer, so the lock keeps concurrent
        // callers from slicing each other's ranges. The slice gets its own position and limit, so
        // hashing happens outside the lock. For example, offset 100 and length 50 cover bytes 100
        // to 149. The limit is set before the position, so a range may start past the previous
        // range's end. A range past capacity makes limit throw IllegalArgumentException.
        synchronized ((ByteBuffer) this.mViewGroupOverlay) {
            ((Buffer) this.mViewGroupOverlay).limit(((int) offset) + length);
            ((Buffer) this.mViewGroupOverlay).position((int) offset);
            byteBuffer = ((ByteBuffer) this.mViewGroupOverlay).slice();
        }
        // Each digest's update consumes the slice and moves its position to the limit. Resetting
        // the position to 0 gives every digest the same bytes, and without it every digest after
        // the first would get none.
        for (MessageDigest messageDigest : digests) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer);
        }
    }

    public final String getPeerAddress() {
        if (((String) this.mViewGroupOverlay).compareTo("10.0.0.1") == 0) {
            return "10.0.0.2";
        }
        if (((String) this.mViewGroupOverlay).compareTo("172.16.0.1") == 0) {
            return "172.16.0.2";
        }
        if (((String) this.mViewGroupOverlay).compareTo("192.168.0.1") == 0) {
            return "192.168.0.2";
        }
        return ((String) this.mViewGroupOverlay).compareTo("169.254.1.1") == 0 ? "169.254.1.2" : null;
    }

    public final int getPrefixLength() {
        if (((String) this.mViewGroupOverlay).compareTo("10.0.0.1") == 0) {
            return 8;
        }
        if (((String) this.mViewGroupOverlay).compareTo("172.16.0.1") == 0) {
            return 12;
        }
        if (((String) this.mViewGroupOverlay).compareTo("192.168.0.1") == 0) {
            return 16;
        }
        return ((String) this.mViewGroupOverlay).compareTo("169.254.1.1") == 0 ? 24 : 0;
    }

    /**
     * An UnknownServiceException becomes a vu0 that carries its message, or the fixed text when
     * the message is null. Any other IOException becomes a qu0 tagged NETWORK_ERROR. Either error
     * goes to the handler together with the call wrapped in o11.
     */
    public final void onFailure(Call call, IOException exception) {
        NullChecks.requireParameter(call, "call");
        String message;
        pu0 error = exception instanceof UnknownServiceException
                ? new vu0((message = exception.getMessage()) == null ? "Non-retryable OkHttp network error" : message, exception)
                : new qu0(exception, wd1.NETWORK_ERROR, null, 4);
        ((ResponseHandler) this.mViewGroupOverlay).complete(error, new o11(call));
    }

    /**
     * The response is only wrapped and passed on, and it is not read or closed here.
     */
    public final void onResponse(Call call, Response response) {
        ((ResponseHandler) this.mViewGroupOverlay).complete(new xu0(response), new p11(call));
    }

    /**
     * In mode 6 the view's screen position and size are passed to c72.a, and a null view gives all
     * zeros. The location array is reused across calls instead of being allocated each time.
     */
    public final JSONObject buildViewInfo(View view) {
        switch (this.mode) {
            case 6: {
                int x;
                int y;
                int width;
                int height;
                if (view == null) {
                    x = 0;
                    y = 0;
                    width = 0;
                    height = 0;
                } else {
                    width = view.getWidth();
                    height = view.getHeight();
                    int[] location = (int[]) this.mViewGroupOverlay;
                    view.getLocationOnScreen(location);
                    x = location[0];
                    y = location[1];
                }
                return c72.a(x, y, width, height);
            }
            default: {
                // The default branch gives zeros plus a noOutputDevice flag. When bd3.a() is not 1
                // the state is 2, so the flag is false. Otherwise the state comes from
                // SdkUtils.defaultOutputState, where 1 sets the flag true and 0 throws
                // NullPointerException.
                JSONObject viewState = c72.a(0, 0, 0, 0);
                int outputState;
                if (bd3.a() != 1) {
                    outputState = 2;
                } else {
                    outputState = SdkUtils.defaultOutputState;
                }
                if (outputState == 0) {
                    throw null;
                }
                try {
                    // If put fails, the object is returned without the key.
                    viewState.put("noOutputDevice", outputState == 1);
                } catch (JSONException ignored) {
                }
                return viewState;
            }
        }
    }

    /**
     * In mode 6 only the direct children of a ViewGroup are visited, and any other view visits
     * nothing. This instance is passed to the visitor as the processor.
     */
    public final void visitViews(View view, JSONObject state, ViewVisitor visitor, boolean sortByZ, boolean forwardedFlag) {
        switch (this.mode) {
            case 6: {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int index = 0;
                    // Children are grouped by exact z value, groups are visited in ascending z,
                    // and index order is kept within a group. For example, children with z values
                    // 2, 0 and 2 are visited as index 1, then 0, then 2.
                    if (sortByZ) {
                        HashMap childrenByZ = new HashMap();
                        while (index < viewGroup.getChildCount()) {
                            ArrayList sameZ;
                            View child = viewGroup.getChildAt(index);
                            if ((sameZ = (ArrayList) childrenByZ.get(Float.valueOf(child.getZ()))) == null) {
                                sameZ = new ArrayList();
                                childrenByZ.put(Float.valueOf(child.getZ()), sameZ);
                            }
                            sameZ.add(child);
                            index++;
                        }
                        ArrayList zValues = new ArrayList(childrenByZ.keySet());
                        Collections.sort(zValues);
                        Iterator it = zValues.iterator();
                        while (it.hasNext()) {
                            Iterator children = ((ArrayList) childrenByZ.get(it.next())).iterator();
                            while (children.hasNext()) {
                                ((tj3) visitor).a((View) children.next(), this, state, forwardedFlag);
                            }
                        }
                        return;
                    }
                    while (index < viewGroup.getChildCount()) {
                        ((tj3) visitor).a(viewGroup.getChildAt(index), this, state, forwardedFlag);
                        index++;
                    }
                }
                return;
            }
            default: {
                // The default branch visits the distinct root views of visible ad views, taken
                // from the session registry. No registry means no visits.
                ArrayList rootViews = new ArrayList();
                n6 registry = n6.c;
                if (registry != null) {
                    Collection sessions = Collections.unmodifiableCollection(registry.b);
                    IdentityHashMap seenRoots = new IdentityHashMap((sessions.size() * 2) + 3);
                    for (m6 session : (Collection<m6>) sessions) {
                        // Sessions whose view comes back null are skipped.
                        View adView = (View) session.c.get();
                        if (adView != null) {
                            // Visible only when attached, shown and no ancestor is fully transparent.
                            boolean visible = false;
                            if (adView.isAttachedToWindow() && adView.isShown()) {
                                visible = true;
                                View current = adView;
                                while (current != null) {
                                    if (current.getAlpha() == 0.0f) {
                                        visible = false;
                                        break;
                                    }
                                    ViewParent parent = current.getParent();
                                    // A non-View parent, such as the window's root parent, ends
                                    // the walk.
                                    current = parent instanceof View ? (View) parent : null;
                                }
                            }
                            if (visible) {
                                View rootView = adView.getRootView();
                                // Roots are compared by identity, so a root shared by several ad
                                // views is visited once.
                                if (rootView != null && !seenRoots.containsKey(rootView)) {
                                    seenRoots.put(rootView, rootView);
                                    float rootZ = rootView.getZ();
                                    int position = rootViews.size();
                                    // Insertion sort by ascending z that stops at an equal z, so
                                    // roots with the same z keep the order they were first seen
                                    // in. For example, roots with z values 1, 0 and 1 end up as 0,
                                    // then the first 1, then the second 1.
                                    while (position > 0 && ((View) rootViews.get(position - 1)).getZ() > rootZ) {
                                        position--;
                                    }
                                    rootViews.add(position, rootView);
                                }
                            }
                        }
                    }
                }
                Iterator it = rootViews.iterator();
                while (it.hasNext()) {
                    ((tj3) visitor).a((View) it.next(), (ViewStateProcessor) this.mViewGroupOverlay, state, forwardedFlag);
                }
                return;
            }
        }
    }

    /**
     * Each source is tried in turn: a nonzero declared ratio, then the player's ratio read under
     * its lock even when it is 0, then the drawable set through setMainImage, then video width
     * over height, then the image's dimensions, then its drawable, and finally 0. For example, a
     * 1920x1080 video with no earlier source gives about 1.778.
     */
    @Override
    public final float getAspectRatio() {
        float aspectRatio;
        te1 mediaState = ((InternalNativeAd) this.mViewGroupOverlay).o();
        it1 adData = mediaState.a;
        float declaredRatio = adData.s;
        if (declaredRatio != 0) {
            return declaredRatio;
        }
        sy0 player = adData.l;
        if (player != null) {
            synchronized (player.f) {
                aspectRatio = player.h;
            }
            return aspectRatio;
        }
        Drawable drawable = mediaState.b;
        if (drawable == null) {
            tx0 videoSource = adData.j;
            if (videoSource != null) {
                fs3 videoSize = videoSource.e();
                int videoHeight = videoSize.c;
                if (videoHeight > 0) {
                    return (float) videoSize.b / videoHeight;
                }
            }
            it1 currentData = mediaState.a;
            wf1 image = currentData.f;
            Float imageRatio;
            if (image != null) {
                // A -1 dimension marks it as unknown. That gives a ratio of 0, which falls through
                // to the image drawable.
                if (image.d != -1 && image.e != -1) {
                    imageRatio = (float) image.d / image.e;
                } else {
                    imageRatio = 0.0f;
                }
            } else {
                imageRatio = null;
            }
            if (imageRatio != null && imageRatio.floatValue() != 0.0f) {
                return imageRatio.floatValue();
            }
            wf1 fallbackImage = currentData.f;
            if (fallbackImage != null) {
                Drawable imageDrawable = fallbackImage.a;
                if (imageDrawable != null && imageDrawable.getIntrinsicWidth() != -1 && imageDrawable.getIntrinsicHeight() != -1) {
                    return ((float) imageDrawable.getIntrinsicWidth()) / imageDrawable.getIntrinsicHeight();
                }
            }
            return 0.0f;
        }
        // Drawables without an intrinsic size report -1, and that case gives 0 rather than a
        // negative ratio.
        if (drawable.getIntrinsicWidth() == -1 || drawable.getIntrinsicHeight() == -1) {
            return 0.0f;
        }
        return ((float) drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
    }

    @Override
    public final float getCurrentTime() {
        float currentTime;
        sy0 player = ((InternalNativeAd) this.mViewGroupOverlay).o().a.l;
        if (player == null) {
            return 0.0f;
        }
        synchronized (player.f) {
            currentTime = player.g;
        }
        return currentTime;
    }

    @Override
    public final float getDuration() {
        float duration;
        sy0 player = ((InternalNativeAd) this.mViewGroupOverlay).o().a.l;
        if (player == null) {
            return 0.0f;
        }
        synchronized (player.f) {
            duration = player.c_3;
        }
        return duration;
    }

    @Override
    public final boolean getHasVideoContent() {
        return ((InternalNativeAd) this.mViewGroupOverlay).o().e;
    }

    @Override
    public final Drawable getMainImage() {
        te1 mediaState = ((InternalNativeAd) this.mViewGroupOverlay).o();
        Drawable drawable = mediaState.c;
        if (drawable != null) {
            return drawable;
        }
        wf1 image = mediaState.a.f;
        if (image != null) {
            return image.a;
        }
        return null;
    }

    @Override
    public final VideoController getVideoController() {
        return ((InternalNativeAd) this.mViewGroupOverlay).o().d;
    }

    @Override
    public final void setMainImage(Drawable drawable) {
        te1 mediaState = ((InternalNativeAd) this.mViewGroupOverlay).o();
        mediaState.b = drawable;
        mediaState.c = drawable;
    }

    @Override
    public final int getMaxPrefetches() {
        ThrowHelper.unsupported(this.mViewGroupOverlay);
        throw null;
    }

    @Override
    public final int getMaxPrerenders() {
        ThrowHelper.unsupported(this.mViewGroupOverlay);
        throw null;
    }

    @Override
    public final int getPrefetchTTLSeconds() {
        ThrowHelper.unsupported(this.mViewGroupOverlay);
        throw null;
    }

    @Override
    public final long size() {
        return ((ByteBuffer) this.mViewGroupOverlay).capacity();
    }

    /**
     * When the repeated field's flag is false, the field is replaced with a mutable copy before
     * the values are appended. That way a shared list is never changed, and existing entries stay
     * ahead of the new ones.
     */
    public final void copyIntoList(oj0 oj0, ArrayList values) {
        MessageBuilder builder = (MessageBuilder) this.mViewGroupOverlay;
        builder.b();
        yn1 message = (yn1) builder.b;
        ProtoList entries = yn1.b(message);
        if (!((ads_mobile_sdk.j) entries).a) {
            yn1.h(message, SdkUtils.mutableCopy(entries));
        }
        au0.a(values, yn1.b(message));
    }

    /**
     * Works like copyIntoList, but on the other repeated field of the message.
     */
    public final void copyIntoGroupList(oj0 oj0, ArrayList values) {
        MessageBuilder builder = (MessageBuilder) this.mViewGroupOverlay;
        builder.b();
        yn1 message = (yn1) builder.b;
        ProtoList groups = yn1.g(message);
        if (!((ads_mobile_sdk.j) groups).a) {
            yn1.o(message, SdkUtils.mutableCopy(groups));
        }
        au0.a(values, yn1.g(message));
    }

    /**
     * When the map's flag is false, the map is replaced by its b() copy first. putAll then adds
     * the values in the order of the LinkedHashMap, and a key that already exists takes the new
     * value.
     */
    public final void putAllEntries(pj0 pj0, LinkedHashMap values) {
        MessageBuilder builder = (MessageBuilder) this.mViewGroupOverlay;
        builder.b();
        yn1 message = (yn1) builder.b;
        gn1 entries = yn1.f(message);
        if (!entries.a) {
            yn1.m(message, entries.b());
        }
        yn1.f(message).putAll(values);
    }
}
