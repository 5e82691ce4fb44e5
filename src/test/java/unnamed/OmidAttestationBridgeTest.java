/*
 * Checks OmidAttestationBridge: its WebView attest bridge, the am.c and dk.b methods reached
 * through INSTANCE, and its static helpers, imported so that they read as bare calls. Nested
 * classes give Kotlin reflection real descriptors, and the condition, number and mode builders
 * fill the public fields of mn1 and a41 that the matching and flattening helpers read. Each test
 * pins exact results for worked inputs.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.OmidAttestationBridge.*;

import ads_mobile_sdk.a41;
import ads_mobile_sdk.bq;
import ads_mobile_sdk.cw0;
import ads_mobile_sdk.dn1;
import ads_mobile_sdk.gn1;
import ads_mobile_sdk.ib1;
import ads_mobile_sdk.mn1;
import ads_mobile_sdk.u8;
import ads_mobile_sdk.u93;
import ads_mobile_sdk.y11;
import ads_mobile_sdk.zt3;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.webkit.WebView;

import androidx.room.InvalidationLiveDataContainer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.WireFormat;
import com.izphprov2.net.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OmidAttestationBridgeTest {

    static class Base {}

    static class Child extends Base implements Runnable {
        public void run() {}
    }

    static class Bounded<T extends Base> {}

    static class Free<T> {}

    private static ClassDescriptor descriptor(Class<?> type) {
        return ((KClassImpl<?>) Reflection.getOrCreateKotlinClass(type)).getDescriptor();
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    private static mn1 condition(String... path) {
        mn1 condition = new mn1();
        condition.t = Arrays.asList(path);
        return condition;
    }

    /**
     * s is the number compared with. As the number tests show, y asks for greater, z for less, r
     * makes either inclusive, and w switches to a bitmask test.
     */
    private static mn1 number(double value, boolean greater, boolean less, boolean inclusive, boolean bitmask) {
        mn1 condition = condition();
        condition.s = value;
        condition.y = greater;
        condition.z = less;
        condition.r = inclusive;
        condition.w = bitmask;
        return condition;
    }

    /**
     * Joins key and value with =, entries with & and array items with ,. r caps value length when
     * above 0, and x caps the entry count, with null for no cap.
     */
    private static a41 mode(int maxValueLength, Integer limit) {
        a41 mode = new a41();
        mode.v = "=";
        mode.u = "&";
        mode.o = ",";
        mode.r = maxValueLength;
        mode.x = limit;
        return mode;
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void javaScriptListenerPassesAttestRequestsOn() {
        Context app = RuntimeEnvironment.getApplication();
        ib1.b = new ib1(app);
        WebView webView = new WebView(app);
        // Building the bridge alone turns on JavaScript and registers the page object under
        // omidJsAttestationListener.
        OmidAttestationBridge bridge = new OmidAttestationBridge(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        InvalidationLiveDataContainer page =
                (InvalidationLiveDataContainer) shadowOf(webView).getJavascriptInterface("omidJsAttestationListener");

        // Only the first message is logged. Another name, a message without version and
        // attestationArgs, and text that isn't JSON leave no log.
        page.postMessage("attest", "{\"mechanism\":\"m\",\"version\":\"2\",\"attestationArgs\":{\"k\":\"v\"}}");
        page.postMessage("other", "{\"mechanism\":\"m\",\"version\":\"2\",\"attestationArgs\":{}}");
        page.postMessage("attest", "{\"mechanism\":\"m\"}");
        page.postMessage("attest", "not json");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("d1");
        assertEquals(1, logs.size());
        // The log lists the mechanism, then the args with version merged in; the regex accepts
        // either key order.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches("attest m \\{(k=v, version=2|version=2, k=v)}"));
        assertNotSame(bridge, bridge.a_4());
    }

    @Test
    public void supertypeNeighboursAreTheDirectSupertypesClasses() {
        List<String> names = new ArrayList<>();
        // Only direct supertypes come out, superclass first, as class descriptors.
        for (Object neighbour : INSTANCE.a(descriptor(Child.class))) {
            names.add(((ClassDescriptor) neighbour).getName().asString());
        }
        assertEquals(Arrays.asList("Base", "Runnable"), names);
    }

    @Test
    public void byteAccessCopiesAValidRange() {
        zt3 bytes = new zt3(bytes(1, 2, 3, 4));
        assertEquals(3, INSTANCE.a(bytes, 2));
        // Range [1, 3) copies 2 and 3 into a new array, so writing to the copy leaves the source
        // alone.
        zt3 copy = INSTANCE.a(bytes, 1, 3);
        assertArrayEquals(bytes(2, 3), copy.a);
        copy.a[0] = 9;
        assertEquals(2, bytes.a[1]);
        assertEquals(0, INSTANCE.a(bytes, 2, 2).a.length);
        // A start past the end, a negative start and an end past length 4 all throw.
        assertThrows(IndexOutOfBoundsException.class, () -> INSTANCE.a(bytes, 3, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> INSTANCE.a(bytes, -1, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> INSTANCE.a(bytes, 0, 5));
    }

    @Test
    public void styleableSetsAreAscendingFrameworkThenAppAttributes() {
        // Each set must be strictly ascending, the order that obtainStyledAttributes needs for an
        // attribute array.
        int[][] sets = {COLOR_STATE_LIST_ITEM, FONT_FAMILY, FONT_FAMILY_FONT, RECYCLER_VIEW};
        for (int[] set : sets) {
            for (int i = 1; i < set.length; i++) {
                assertTrue(set[i - 1] < set[i]);
            }
        }
        // Framework attribute ids sort below app ids, so framework entries come first: color at 0,
        // before the app's lStar at 4.
        assertEquals(android.R.attr.color, COLOR_STATE_LIST_ITEM[0]);
        assertEquals(R.attr.lStar, COLOR_STATE_LIST_ITEM[4]);
        assertEquals(R.attr.ttcIndex, FONT_FAMILY_FONT[9]);
    }

    @Test
    public void utf8CheckFindsWellFormedMalformedAndCutText() {
        byte[] text = "añ€😀".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        assertEquals(0, malformedUtf8Index(text, 0, text.length));
        // 0x28 is not a continuation byte, so the pair is malformed and gives -1.
        assertEquals(-1, malformedUtf8Index(bytes(0xC3, 0x28), 0, 2));
        // Text cut off mid-character returns its pending bytes as signed values, 8 bits apart:
        // 0xE2 is -30 and 0x82 is -126, giving -30 ^ (-126 << 8).
        assertEquals(-30 ^ (-126 << 8), malformedUtf8Index(bytes(0xE2, 0x82), 0, 2));
    }

    @Test
    public void utf8CheckRejectsOverlongSurrogateOutOfRangeAndBadContinuation() {
        // Overlong forms, a surrogate, code points above U+10FFFF, bad continuation bytes and a
        // stray continuation byte each give -1.
        int[][] malformed = {
            {0xC0, 0x80}, {0xC1, 0xBF}, {0xE0, 0x80, 0x80}, {0xED, 0xA0, 0x80}, {0xF0, 0x80, 0x80, 0x80},
            {0xF4, 0x90, 0x80, 0x80}, {0xF5, 0x80, 0x80, 0x80}, {0xE2, 0x28, 0xA1}, {0xF0, 0x9F, 0x98, 0x28}, {0x80, 0x41},
        };
        for (int[] sequence : malformed) {
            assertEquals(Arrays.toString(sequence), -1, malformedUtf8Index(bytes(sequence), 0, sequence.length));
        }
        // A lone trailing lead byte returns that byte as a signed value: 0xC3 - 256 = -61. The
        // ASCII before it passes.
        assertEquals(0xC3 - 256, malformedUtf8Index(bytes(0x41, 0xC3), 0, 2));
        // Three of four bytes combine as -16, -97 and -104 at shifts 0, 8 and 16.
        assertEquals(-16 ^ (-97 << 8) ^ (-104 << 16), malformedUtf8Index(bytes(0xF0, 0x9F, 0x98), 0, 3));
        assertEquals(-16, malformedUtf8Index(bytes(0xF0), 0, 1));
        // A bad second byte gives -1 even though the text is also cut short, so a malformed byte
        // wins over truncation.
        assertEquals(-1, malformedUtf8Index(bytes(0xF0, 0x28), 0, 2));
    }

    @Test
    public void subclassOfAnyHoldsForClassesAndTypeParametersBoundedByOne() {
        // Child's type counts and Object's own type does not; a type parameter counts only with a
        // class bound like Bounded's.
        assertTrue(isSubclassOfAny(descriptor(Child.class).getDefaultType()));
        assertFalse(isSubclassOfAny(descriptor(Object.class).getDefaultType()));
        assertTrue(isSubclassOfAny(descriptor(Bounded.class).getDeclaredTypeParameters().get(0).getDefaultType()));
        assertFalse(isSubclassOfAny(descriptor(Free.class).getDeclaredTypeParameters().get(0).getDefaultType()));
    }

    @Test
    public void buildVersionSetsThreeNumbersWithTheirBits() {
        // A part that isn't a number still counts as set but reads 0, so 1.x.3 gives 1, 0 and 3,
        // and f reads 7.
        bq version = buildVersion("1.x.3");
        assertEquals(7, bq.f(version));
        assertArrayEquals(new long[] {1, 0, 3}, new long[] {version.b, version.c, version.d});
        assertEquals(0, bq.f(buildVersion("1.2")));
        assertEquals(0, bq.f(buildVersion(null)));
    }

    @Test
    public void conditionsMatchByKind() {
        // u is a pattern matched against the value's text, so a.c matches abc.
        mn1 regex = condition();
        regex.u = "a.c";
        assertTrue(matchesCondition(json("\"abc\""), regex));
        regex.u = "1";
        assertTrue(matchesCondition(json("true"), regex));
        // p asks for a boolean: the string T counts as true, while yes fails.
        mn1 bool = condition();
        bool.p = true;
        assertTrue(matchesCondition(json("\"T\""), bool));
        assertFalse(matchesCondition(json("\"yes\""), bool));
        assertTrue(matchesCondition(json("2"), number(1, true, false, false, false)));
        assertTrue(matchesCondition(json("{}"), condition()));

        // o applies its own condition to array items. One item with id 4 is enough, and a bare
        // object fails because it is not an array.
        mn1 contains = condition();
        contains.o = condition("id");
        contains.o.s = 4.0;
        assertTrue(matchesCondition(json("[{\"id\":3},{\"id\":4}]"), contains));
        assertFalse(matchesCondition(json("{\"id\":4}"), contains));
        // matchesPath follows t, first a and then id, and compares what it finds with s.
        mn1 path = condition("a", "id");
        path.s = 4.0;
        assertTrue(matchesPath(json("{\"a\":{\"id\":4}}").getAsJsonObject(), path));
        assertFalse(matchesPath(json("{\"a\":{\"n\":4}}").getAsJsonObject(), path));
    }

    @Test
    public void numberConditionsCompareParseAndMask() {
        // With r set, 3 >= 3 and 3 <= 3 hold; without r, 3 > 3 and 3 < 3 fail.
        assertTrue(matchesNumber(number(3, true, false, true, false), 3));
        assertFalse(matchesNumber(number(3, true, false, false, false), 3));
        assertTrue(matchesNumber(number(3, false, true, true, false), 3));
        assertFalse(matchesNumber(number(3, false, true, false, false), 3));
        // The bitmask test asks for a shared bit: 6 & 3 = 2 passes, while 4 & 3 = 0 fails.
        assertTrue(matchesNumber(number(3, false, false, false, true), 6));
        assertFalse(matchesNumber(number(3, false, false, false, true), 4));
        assertTrue(matchesNumber(number(3, false, false, false, false), 3));
        assertFalse(matchesNumber(number(3, false, false, false, false), 3.5));

        // String values are parsed as numbers, so 1E3 is 1000, and trailing text makes 1e3x fail.
        mn1 thousand = number(1000, false, false, false, false);
        assertTrue(matchesCondition(json("\"1E3\""), thousand));
        assertFalse(matchesCondition(json("\"1e3x\""), thousand));
        assertTrue(matchesCondition(json("true"), number(1, false, false, false, false)));
        // The number 5 gives TRUE against true; a string that isn't a boolean gives null, not
        // false.
        assertEquals(Boolean.TRUE, matchesBoolean(json("5"), true));
        assertNull(matchesBoolean(json("\"yes\""), true));
    }

    @Test
    public void pathsWalkObjectsAndFallBackToTheTop() {
        JsonObject object = json("{\"a\":{\"b\":1},\"c\":2,\"p\":3}").getAsJsonObject();
        assertEquals(json("1"), findByPath(object, Arrays.asList("a", "b")));
        // c is not under a, so the lookup falls back to the top level and finds 2.
        assertEquals(json("2"), findByPath(object, Arrays.asList("a", "c")));
        // Once a step lands on a value that is not an object, 3 here, the result is null with no
        // fallback.
        assertNull(findByPath(object, Arrays.asList("p", "c")));
        assertNull(findByPath(object, Arrays.asList()));
    }

    @Test
    public void flattenJoinsWithTheModesSeparators() {
        JsonElement element = json("{\"a\":\"x\",\"b\":true,\"c\":[1,2],\"d\":{\"e\":null}}");
        // Strings stay as they are, true becomes 1, array items join with a comma, and a nested
        // object is flattened in place, printing JSON null as null.
        assertEquals("a=x&b=1&c=1,2&d=e=null", flattenToString(element, mode(-1, null)));
    }

    @Test
    public void flattenCapsValuesLimitsEntriesAndTrimsTrailingSeparators() {
        // A value longer than r is dropped whole: long has 4 characters against a cap of 3, so
        // entry b disappears.
        assertEquals("a=x&c=1,2", flattenToString(json("{\"a\":\"x\",\"b\":\"long\",\"c\":[1,2]}"), mode(3, null)));
        // The cap of 2 works on array items too: long goes and 22 stays.
        assertEquals("1,22", flattenToString(json("[1,\"long\",22]"), mode(2, null)));
        assertEquals("1,2", flattenToString(json("[1,2,3]"), mode(0, 2)));
        // Empty strings leave separators at the end, which are trimmed, so the result is just 1.
        assertEquals("1", flattenToString(json("[1,\"\",\"\"]"), mode(0, null)));
    }

    @Test
    public void hiddenDatePatternsStopDateJobs() {
        // Both calls end in IllegalStateException for these inputs.
        assertThrows(IllegalStateException.class, () -> formatDateOffset(0));
        assertThrows(IllegalStateException.class, () -> isExpired("2026-01-01"));
    }

    @Test
    public void cacheIsEmptyUntilItHoldsAFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(isCacheEmpty(app));
        assertTrue(new File(app.getCacheDir(), "entry").createNewFile());
        assertFalse(isCacheEmpty(app));
        // A cache path that is a plain file can't be listed, and isCacheEmpty reports true instead
        // of throwing.
        File notADirectory = new File(app.getCacheDir(), "entry");
        assertTrue(isCacheEmpty(new ContextWrapper(app) {
            @Override
            public File getCacheDir() {
                return notADirectory;
            }
        }));
    }

    @Test
    public void mixHashReadsOnlyTheLow32Bits() {
        assertEquals(-12852L, mixHash(0x12345678L));
        // The high 32 bits are ignored: both inputs share the low bits 0x12345678, so both hash
        // alike.
        assertEquals(mixHash(0x12345678L), mixHash(0x7FFF_0000_1234_5678L));
        assertEquals(2203385339937L, mixHash(1));
    }

    @Test
    public void roundingRejectsNaNAndSaturates() {
        // Halves round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
        assertEquals(3, roundToInt(2.5));
        assertEquals(-2, roundToInt(-2.5));
        // Values out of int range saturate at the bounds instead of wrapping; the long form does
        // the same at Long.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, roundToInt(3e9));
        assertEquals(Integer.MIN_VALUE, roundToInt(-3e9));
        assertEquals(2, roundFloatToInt(1.5f));
        assertEquals(Long.MAX_VALUE, roundToLong(1e30));
        assertThrows(IllegalArgumentException.class, () -> roundToInt(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> roundFloatToInt(Float.NaN));
        assertThrows(IllegalArgumentException.class, () -> roundToLong(Double.NaN));
    }

    @Test
    public void protoMapFieldsSizeMergeAndFreeze() {
        dn1 entry = new dn1(WireFormat.FieldType.STRING, WireFormat.FieldType.INT64);
        gn1 map = newEmptyMap();
        assertEquals(0, computeMapSize(3, map, entry));
        // For a mapped to 1 at field 3, the key takes a tag, a length byte and 1 byte (3 in all)
        // and the value takes a tag and 1 byte (2 in all). The entry's 5 bytes plus its length
        // byte and field tag make 7.
        map.put("a", 1L);
        assertEquals(7, computeMapSize(3, map, entry));
        assertSame(entry.a, getFieldsOf(entry));

        assertSame(gn1.b, mergeMaps(gn1.b, newEmptyMap()));
        gn1 merged = mergeMaps(gn1.b, map);
        assertEquals(Map.of("a", 1L), merged);
        assertTrue(gn1.b.isEmpty());
        assertSame(merged, asMutableMap(merged));
        assertFalse(isImmutable(merged));
        // disableMutations freezes the map in place, after which put throws.
        disableMutations(merged);
        assertTrue(isImmutable(merged));
        assertThrows(UnsupportedOperationException.class, () -> merged.put("b", 2L));
    }

    @Test
    public void adFormatsParseByName() {
        // App_Open_Ad maps to APP_OPEN, but lowercase banner is rejected, so case matters.
        assertEquals(u8.APP_OPEN, parseAdFormat("App_Open_Ad"));
        assertEquals(u8.BANNER, parseAdFormat("BANNER"));
        assertThrows(IllegalArgumentException.class, () -> parseAdFormat("banner"));
    }

    @Test
    public void jsonRequestHoldsFirstLineHeadersAndBody() {
        Uri uri = Uri.parse("https://example.com/a?b=1");
        // The body 1, 2, 3 is encoded as AQID with a trailing newline, and headers become name and
        // value objects.
        JsonObject request = toJsonRequest(new y11(uri, "POST", Map.of("h", "v"), bytes(1, 2, 3)));
        assertEquals(json("{\"firstline\":{\"uri\":\"https://example.com/a?b=1\",\"verb\":\"POST\"},"
                + "\"headers\":[{\"name\":\"h\",\"value\":\"v\"}],\"body\":\"AQID\\n\"}"), request);
        assertFalse(toJsonRequest(new y11(uri, "GET", Map.of(), null)).has("headers"));
    }

    @Test
    public void uriHelpers() {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("example.com");
        // Empty and null values are skipped, so only a=1 reaches the query.
        appendIfNotEmpty(builder, "a", "1");
        appendIfNotEmpty(builder, "b", "");
        appendIfNotEmpty(builder, "c", null);
        assertEquals("https://example.com?a=1", builder.build().toString());
        // Scheme and host are compared ignoring case, and any other host fails.
        assertTrue(isMobileAdsGmsgUri(Uri.parse("GMSG://MobileAds.google.com/click")));
        assertFalse(isMobileAdsGmsgUri(Uri.parse("gmsg://example.com/click")));
        assertTrue(isHttpUri(Uri.parse("HTTPS://example.com")));
        assertFalse(isHttpUri(Uri.parse("ftp://example.com")));
    }

    @Test
    public void fieldValueIsStoredAsHexUnderItsNumber() {
        JsonObject event = new JsonObject();
        // The bytes are written as lowercase two-digit hex, 0aff, keyed by the field number 7 as
        // text.
        putFieldValue(event, new cw0(7), new u93(bytes(0x0A, 0xFF)));
        assertEquals(json("{\"7\":\"0aff\"}"), event);
    }

    @Test
    public void methodSignatureIsNameAndJvmDescriptor() throws Exception {
        // The name is followed by the JVM descriptor: II for two ints, then the String return
        // type.
        assertEquals("substring(II)Ljava/lang/String;", methodSignature(String.class.getMethod("substring", int.class, int.class)));
    }

    @Test
    public void flowExceptionKeepsTheCauseAsSuppressed() throws Exception {
        FlowCollector<Object> collector = (value, continuation) -> Unit.INSTANCE;
        IllegalStateException cause = new IllegalStateException("cause");
        IllegalArgumentException thrown = new IllegalArgumentException("action");
        // When the handler throws a different exception, the original cause is attached to it as
        // suppressed.
        Throwable caught = assertThrows(IllegalArgumentException.class,
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        handleFlowException(collector, (c, t, k) -> { throw thrown; }, cause, continuation)));
        assertArrayEquals(new Throwable[] {cause}, caught.getSuppressed());
        // When the handler rethrows the cause itself, nothing is suppressed, because a throwable
        // can't suppress itself.
        Throwable same = assertThrows(IllegalStateException.class,
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        handleFlowException(collector, (c, t, k) -> { throw cause; }, cause, continuation)));
        assertEquals(0, same.getSuppressed().length);
    }

    @Test
    public void preconditionsThrow() {
        checkArgument(true, "unused");
        // checkArgument passes its message unchanged to the exception.
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> checkArgument(false, "bad")).getMessage());
        checkNonNegative(0);
        assertThrows(IllegalArgumentException.class, () -> checkNonNegative(-1));
        assertEquals("missing", assertThrows(NullPointerException.class, () -> checkNotNull(null, "missing")).getMessage());
    }
}
