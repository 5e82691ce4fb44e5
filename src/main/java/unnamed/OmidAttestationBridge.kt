/*
 * Handles JavaScript messages named "attest" by reading the mechanism, version and arguments and
 * handing them on, and supplies byte-range access and supertype listing through its single-letter
 * interfaces. The companion object holds static helpers used elsewhere. matchesCondition checks
 * JSON values against an mn1 condition and calls matchesNumber, matchesBoolean and, through
 * matchesPath, findByPath, and it recurses into arrays. flattenToString joins nested JSON into
 * text, then trimTrailing strips the separator that a cut-off join leaves. The gn1 helpers share
 * the map's `a` flag, which mergeMaps checks before it writes.
 */
package unnamed

import ads_mobile_sdk.a41
import ads_mobile_sdk.bq
import ads_mobile_sdk.c72
import ads_mobile_sdk.cw0
import ads_mobile_sdk.dn1
import ads_mobile_sdk.en1
import ads_mobile_sdk.gn1
import ads_mobile_sdk.ib1
import ads_mobile_sdk.mn1
import ads_mobile_sdk.u8
import ads_mobile_sdk.u93
import ads_mobile_sdk.y11
import ads_mobile_sdk.yu
import ads_mobile_sdk.zt3
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import androidx.room.InvalidationLiveDataContainer
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.izphprov2.net.R
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

open class OmidAttestationBridge : am.c, w62, e22, dk.b {

  constructor()

  /**
   * Passes the view and this listener to the helper and calls it at once. The no-arg constructor
   * skips this step, and a_4 and INSTANCE use that constructor.
   */
  constructor(view: WebView) {
    InvalidationLiveDataContainer(view, this).`a$1`()
  }

  override fun a_4(): e22 {
    return OmidAttestationBridge()
  }

  /**
   * The listener name returned here goes with the message handler below.
   */
  override fun a(): String {
    return "omidJsAttestationListener"
  }

  /**
   * Only the name "attest" is acted on. A missing "mechanism", "version" or "attestationArgs" key
   * makes getString or getJSONObject throw, and the catch swallows it, so nothing is passed on.
   */
  override fun a(name: String, message: JSONObject) {
    if ("attest" == name) {
      try {
        val mechanism = message.getString("mechanism")
        val version = message.getString("version")
        val map =
          c72.a(message.getJSONObject("attestationArgs")).apply {
            put("version", version)
          }

        // The version is put into the converted argument map before the map is wrapped in en1.
        d1.n0(ib1.b.a.applicationContext, mechanism, en1(map))
      } catch (e: Exception) {
        // Attestation failures are ignored.
      }
    }
  }

  /**
   * Left empty on purpose: no work is done for this callback.
   */
  override fun b() {}

  /**
   * Maps each direct supertype to its declaration and drops those whose declaration is not a
   * ClassDescriptor. The result is a lazy sequence, so it is evaluated again each time it is
   * iterated. A descriptor that is not a ClassDescriptor throws ClassCastException.
   */
  override fun a(descriptor: Any?): Iterable<*> {
    val supertypes = (descriptor as ClassDescriptor).typeConstructor.supertypes

    return supertypes
      .asSequence()
      .mapNotNull { it.constructor.declarationDescriptor as? ClassDescriptor }
      .asIterable()
  }

  override fun a(bytes: zt3, i: Int): Byte {
    return bytes.a(i)
  }

  /**
   * Copies the half-open range [start, end) into a new zt3. For example, size 5, start 1, end 4
   * copies indexes 1 to 3. start == end gives an empty array, and a negative start, start > end or
   * end past the size throws.
   */
  override fun a(bytes: zt3, start: Int, end: Int): zt3 {
    if (start < 0 || start > end || end > bytes.a.size) throw IndexOutOfBoundsException()

    val length = end - start

    return zt3(
      if (length == 0) {
        ByteArray(0)
      } else {
        ByteArray(length).also { copy -> System.arraycopy(bytes.a, start, copy, 0, length) }
      }
    )
  }

  companion object {

    /**
     * Shared instance built with no view attached.
     */
    @JvmField val INSTANCE = OmidAttestationBridge()

    // Styleable attribute sets.
    @JvmField
    val COLOR_STATE_LIST_ITEM =
      intArrayOf(
        android.R.attr.color,
        android.R.attr.alpha,
        android.R.attr.lStar,
        R.attr.alpha,
        R.attr.lStar,
      )

    @JvmField
    val FONT_FAMILY =
      intArrayOf(
        R.attr.fontProviderAuthority,
        R.attr.fontProviderCerts,
        R.attr.fontProviderFetchStrategy,
        R.attr.fontProviderFetchTimeout,
        R.attr.fontProviderPackage,
        R.attr.fontProviderQuery,
        R.attr.fontProviderSystemFontFamily,
      )

    @JvmField
    val FONT_FAMILY_FONT =
      intArrayOf(
        android.R.attr.font,
        android.R.attr.fontWeight,
        android.R.attr.fontStyle,
        android.R.attr.ttcIndex,
        android.R.attr.fontVariationSettings,
        R.attr.font,
        R.attr.fontStyle,
        R.attr.fontVariationSettings,
        R.attr.fontWeight,
        R.attr.ttcIndex,
      )

    /**
     * In each of these arrays the order of entries sets the index that each attribute gets when a
     * styled-attribute array is read.
     */
    @JvmField
    val RECYCLER_VIEW =
      intArrayOf(
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager,
        R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd,
      )

    /**
     * Returns 0 if the range is well-formed UTF-8, -1 if it is malformed, or a state value when it
     * ends inside an incomplete sequence.
     */
    @JvmStatic
    fun malformedUtf8Index(
      bytes: ByteArray,

      start: Int,

      limit: Int,
    ): Int {
      var index = start
      // Fast path: skips leading ASCII bytes, which are non-negative as signed bytes. An all-ASCII
      // range returns 0 here.
      while (index < limit && bytes[index] >= 0) index++

      if (index >= limit) return 0

      while (index < limit) {
        // As signed bytes, continuation bytes 0x80 to 0xBF are -128 to -65, which is why every
        // continuation test below is `<= -65`.
        val first = bytes[index++]

        if (first < 0) {
          if (first < -32) {
            // A two-byte lead with no byte after it returns the lead itself as the state.
            if (index >= limit) return first.toInt()

            // `>= -62` rejects the overlong leads 0xC0 and 0xC1. Stray continuation bytes, read
            // here as leads, also fall through to -1.
            if (first >= -62) {
              if (bytes[index++] <= -65) continue
            }

            return -1
          } else if (first < -16) {
            // A three-byte lead needs two more bytes. If fewer remain, malformedUtf8Tail packs the
            // partial sequence into a state.
            if (index >= limit - 1)
              return malformedUtf8Tail(
                bytes,

                index,

                limit,
              )

            val thirdIndex = index + 1

            val second = bytes[index]

            // After lead 0xE0 (-32) the second byte must be at least 0xA0 (-96), which rules out
            // overlong forms. After 0xED (-19) it must be below 0xA0, which rules out surrogates.
            if (second <= -65 && (first.toInt() != -32 || second >= -96) && (first.toInt() != -19 || second < -96)) {
              index = thirdIndex + 1

              if (bytes[thirdIndex] <= -65) continue
            }

            return -1
          } else {
            // A four-byte lead needs three more bytes, with the same hand-off to
            // malformedUtf8Tail.
            if (index >= limit - 2)
              return malformedUtf8Tail(
                bytes,

                index,

                limit,
              )

            val thirdIndex = index + 1

            val second = bytes[index]

            if (second <= -65) {
              // Packs the lead and second byte so that a single shift checks the range. For lead
              // 0xF0 with second 0x90: -112+112 plus 0 gives 0, which passes. With second 0x8F it
              // gives -1 and fails. Lead 0xF4 with 0x8F gives 0x3FFFFFFF and passes, but with 0x90
              // it gives 0x40000000, so `shr 30` is 1 and the byte is rejected.
              val bits = second.toInt() + 112 + (first.toInt() shl 28)

              if (bits shr 30 == 0) {
                val fourthIndex = thirdIndex + 1

                if (bytes[thirdIndex] <= -65) {
                  index = fourthIndex + 1

                  if (bytes[fourthIndex] <= -65) continue
                }
              }
            }

            return -1
          }
        }
      }

      return 0
    }

    @JvmStatic
    fun isSubclassOfAny(type: KotlinType): Boolean {
      // True at once for any class (per DescriptorUtils.isClass) other than Any. For a type
      // parameter it recurses into its representative upper bound. Any other case is false.
      val classifier = type.constructor.declarationDescriptor

      if (
        classifier != null &&
          DescriptorUtils.isClass(classifier) &&
          DescriptorUtilsKt.getFqNameUnsafe(classifier) != StandardNames.FqNames.any
      ) {
        return true
      }

      val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor

      return typeParameter != null &&
        isSubclassOfAny(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))
    }

    // Fills the three numeric fields from a string of three dot-separated parts.
    @JvmStatic
    fun buildVersion(version: String?): bq {
      val builder = bq.o()

      // A null version is treated like one with no parts, so no field is set.
      val list =
        if (version != null) {
          version.split(".")
        } else {
          emptyList()
        }

      // Only exactly three parts fill the fields. "1.2.x" sets 1, 2 and 0, since a non-numeric
      // part becomes 0. "1.2" leaves the builder at its defaults.
      if (list.size == 3) {
        val first = list[0].toLongOrNull() ?: 0L
        builder.b()
        val message1 = builder.b as bq
        // builder.b() is called before each write. Each field ors its own bit (1, 2 or 4) into the
        // value read by bq.f, then stores the number.
        bq.g(message1, bq.f(message1) or 1)
        bq.h(message1, first)

        val second = list[1].toLongOrNull() ?: 0L
        builder.b()
        val message2 = builder.b as bq
        bq.g(message2, bq.f(message2) or 2)
        bq.o(message2, second)

        val third = list[2].toLongOrNull() ?: 0L
        builder.b()
        val message3 = builder.b as bq
        bq.g(message3, bq.f(message3) or 4)
        bq.m(message3, third)
      }

      return builder.a() as bq
    }

    /**
     * Checks if a [JsonElement] in the object matches the [mn1] condition of [dimension].
     *
     * @return true if the value at the dimension key path matches the condition, true if the key
     *   path does not need to be matched at all or false otherwise.
     */
    @JvmStatic
    fun matchesCondition(jsonElement: JsonElement, dimension: mn1): Boolean {
      // The regex test comes first and wins over every other kind. The whole text must match:
      // strings as they are, booleans as "1"/"0", and anything else as its JSON text (the number 3
      // becomes "3").
      if (dimension.B()) {
        return Regex(
          dimension
            .u()
        )
          .matches(
            if (!jsonElement.isJsonPrimitive || !jsonElement.asJsonPrimitive.isString) {
              if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isBoolean) {
                if (jsonElement.asBoolean) "1" else "0"
              } else {
                jsonElement.toString()
              }
            } else {
              jsonElement.asString
            })
      }

      // When x() holds, the result depends only on the boolean comparison, and unrecognised text
      // counts as false. When none of B, x, A or v holds, the method returns true.
      if (!dimension.x()) {
        if (dimension.A()) {
          if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isNumber) {
            return matchesNumber(dimension, jsonElement.asNumber.toDouble())
          }

          if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isBoolean) {
            return matchesNumber(dimension, if (jsonElement.asBoolean) 1.0 else 0.0)
          }

          val text =
            (if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString) {
                jsonElement.asString
              } else {
                jsonElement.toString()
              })
              .lowercase(Locale.ROOT)

          // The text is lowercased before it is parsed. Text that is no number makes the condition
          // false.
          val doubleValue: Double? = text.toDoubleOrNull()

          return doubleValue?.let { matchesNumber(dimension, it) } ?: false
        }

        if (dimension.v()) {
          val contains = dimension.o()

          // True if any array element matches. With an empty path in the nested condition each
          // element is tested directly; otherwise the element must be an object whose path
          // matches.
          return jsonElement.isJsonArray &&
            jsonElement.asJsonArray.any { element ->
              if (contains.t().isEmpty()) matchesCondition(element, contains)
              else
                element.isJsonObject && matchesPath(element.asJsonObject, contains)
            }
        }
      } else {
        return matchesBoolean(jsonElement, dimension.p()) ?: false
      }

      return true
    }

    @JvmStatic
    fun flattenToString(jsonElement: JsonElement, mode: a41): String =
      when {
        jsonElement.isJsonObject ->
          jsonElement.asJsonObject
            .keySet()
            .mapNotNull { name ->
              val value =
                flattenToString(
                  jsonElement.asJsonObject.get(name)!!,

                  mode,
                )
              // With r() > 0, an entry is dropped when its value text alone is longer than r().
              // The key and separator are not counted.
              if (mode.r() > 0 && value.length > mode.r()) null
              else name + mode.v() + value
            }
            .joinToString(
              mode.u(),

              limit = if (mode.G()) mode.x() else -1,

              truncated = "",
            )
            .let { trimTrailing(it, mode.u()) }

        jsonElement.isJsonArray ->
          jsonElement.asJsonArray
            .mapNotNull { item ->
              flattenToString(
                  item,

                  mode,
                )
                .takeIf { mode.r() <= 0 || it.length <= mode.r() }
            }
            .joinToString(
              mode.o(),

              limit = if (mode.G()) mode.x() else -1,

              truncated = "",
            )
            .let { trimTrailing(it, mode.o()) }

        jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString ->
          jsonElement.asString

        jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isBoolean ->
          if (jsonElement.asJsonPrimitive.asBoolean) "1" else "0"

        else -> jsonElement.toString()
      }

    @JvmStatic
    fun formatDateOffset(period: Int): String {
      val calendar = Calendar.getInstance()

      // Periods 0 to 5 add one hour, 30, 60 or 90 days, six months or one year to the current
      // time. Any other value throws.
      when (period) {
        0 -> calendar.add(Calendar.HOUR, 1)

        1 -> calendar.add(Calendar.DAY_OF_YEAR, 30)

        2 -> calendar.add(Calendar.DAY_OF_YEAR, 60)

        3 -> calendar.add(Calendar.DAY_OF_YEAR, 90)

        4 -> calendar.add(Calendar.MONTH, 6)

        5 -> calendar.add(Calendar.YEAR, 1)

        else -> throw IllegalArgumentException(StringTable.get(-249055195189790L))
      }

      // The formatter uses the default locale and time zone.
      return SimpleDateFormat(StringTable.get(-249119619699230L)).format(calendar.time)
    }

    // Drops trailing occurrences of the first character of [separator].
    private fun trimTrailing(text: String, separator: String): String {
      // Scans back from the end. "a,b,," with separator "," gives "a,b", and text made only of
      // that character gives "".
      var index = text.length - 1

      while (index >= 0) {
        if (text[index] != separator[0]) return text.substring(0, index + 1)
        index--
      }

      return ""
    }

    @JvmStatic
    fun malformedUtf8Tail(
      bytes: ByteArray,

      index: Int,

      limit: Int,
    ): Int {
      // `index` points just past the lead byte, so this is the lead. Leads above 0xF4 (-12) are
      // always rejected.
      val b = bytes[index - 1]

      return when (limit - index) {
        0 ->
          if (b > -12) {
            -1
          } else {
            b.toInt()
          }
        // The state packs the bytes read so far into one int. For lead 0xE2 (-30) and next 0x82
        // (-126), -30 xor (-126 shl 8) = 0x7DE2 = 32226.
        1 -> if (b > -12 || bytes[index] > -65) -1 else b.toInt() xor (bytes[index].toInt() shl 8)

        2 ->
          if (b > -12 || bytes[index] > -65 || bytes[index + 1] > -65) -1
          else b.toInt() xor (bytes[index].toInt() shl 8) xor (bytes[index + 1].toInt() shl 16)

        else -> throw AssertionError()
      }
    }

    @JvmStatic
    fun isCacheEmpty(context: Context) =
      try {
        // Any failure reading the cache is reported as empty.
        LocalCache.entries(context).isEmpty()
      } catch (e: Exception) {
        // Every exception is logged and treated as an empty cache, so callers cannot tell a
        // failure from an empty cache.
        e.printStackTrace()

        true
      }

    @JvmStatic
    fun isExpired(expiredTime: String): Boolean {
      val format = SimpleDateFormat(StringTable.get(-249205519045150L))

      return Date()
        .after(
          try {
            // A string that cannot be parsed surfaces as a RuntimeException, not as false. The
            // result is true only when the current time is strictly after the parsed time.
            format.parse(expiredTime)
          } catch (e: Exception) {
            throw RuntimeException(e)
          }
        )
    }

    // Scrambles the two low 16-bit halves of [k] with rotations and xors.
    @JvmStatic
    fun mixHash(k: Long): Long {
      // Bits 32 and above of k do not affect the result.
      val low = (k and 0xffffL).toInt().toShort()
      val high = ((k ushr 16) and 0xffffL).toInt().toShort()
      val sum = (low + high).toShort()
      val xored = (high.toInt() xor low.toInt()).toShort()

      val rotatedXor = (xored.toInt() ushr 22 or (xored.toInt() shl 10)).toShort()
      val rotatedSum = ((sum.toInt() ushr 23 or (sum.toInt() shl 9)).toShort() + low).toShort().toLong()
      val rotatedLow =
        (((low.toInt() shl 13 or (low.toInt() ushr 19)).toShort().toInt() xor xored.toInt())
            .toShort()
            .toInt() xor (xored.toInt() shl 5))
          .toShort()

      // rotatedLow goes to bits 0 to 15, rotatedXor to bits 16 to 31 and rotatedSum to bits 32 to
      // 47. Converting a Short to a Long sign-extends it, so a negative rotatedLow or rotatedXor
      // sets every higher bit as well.
      return ((rotatedXor.toLong() or (rotatedSum shl 16)) shl 16) or rotatedLow.toLong()
    }

    @JvmStatic
    fun roundToInt(d: Double): Int {
      if (d.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")

      return when {
        // Values outside the int range are clamped before rounding. Math.round rounds halves up:
        // 2.5 gives 3 and -2.5 gives -2.
        d > Int.MAX_VALUE -> Int.MAX_VALUE

        d < Int.MIN_VALUE -> Int.MIN_VALUE

        else -> Math.round(d).toInt()
      }
    }

    @JvmStatic
    fun roundFloatToInt(f: Float) =
      if (f.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
      else Math.round(f)

    @JvmStatic
    fun roundToLong(d: Double): Long {
      if (d.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")

      // Math.round(Double) saturates at the long bounds, and NaN is rejected above.
      return Math.round(d)
    }

    @JvmStatic
    fun computeMapSize(fieldNumber: Int, mapField: Any?, mapEntry: Any?): Int {
      val fields = mapField as gn1
      val entryMetadata = mapEntry as dn1
      var size = 0

      if (!fields.isEmpty()) {
        for (entry in fields.entries) {
          val key = entry.key
          val value = entry.value
          val tagSize = yu.h(fieldNumber)
          val entrySize = dn1.a(entryMetadata.a, key, value)
          // Each entry is counted as its tag, a length prefix sized from the entry body, and the
          // body. An empty map gives 0.
          size += yu.i(entrySize) + entrySize + tagSize
        }
      }

      return size
    }

    @JvmStatic
    fun getFieldsOf(o: Any?) = (o as dn1).a

    @JvmStatic
    fun newEmptyMap(): gn1 = gn1.b.b()

    @JvmStatic
    fun mergeMaps(mutableMap: Any?, other: Any?): gn1 {
      var target = mutableMap as gn1
      val source = other as gn1

      if (!source.isEmpty()) {
        // The `a` flag marks the map as writable. A read-only target is replaced by target.b(), so
        // callers must use the returned map. An empty source returns the target untouched, even
        // when it is read-only.
        if (!target.a) {
          target = target.b()
        }
        if (!target.a) {
          throw UnsupportedOperationException()
        }
        target.putAll(source)
      }

      return target
    }

    @JvmStatic
    fun parseAdFormat(format: String): u8 {
      // Only "app_open_ad" is matched without regard to case. Any other text must equal an enum
      // constant name exactly, or valueOf throws IllegalArgumentException.
      if (format.lowercase(Locale.ROOT) == "app_open_ad") return u8.APP_OPEN

      return u8.valueOf(format)
    }

    @JvmStatic
    fun toJsonRequest(request: y11): JsonObject {
      val json = JsonObject()
      val firstLine = JsonObject()
      firstLine.addProperty("uri", request.a.toString())
      firstLine.addProperty("verb", request.b)
      json.add("firstline", firstLine)

      val headers = request.c
      // The "headers" key is left out when the headers are null or empty. Likewise "body" is left
      // out when the body is null.
      if (headers != null && !headers.isEmpty()) {
        val array = JsonArray()
        for (entry in headers.entries) {
          val header = JsonObject()
          header.addProperty("name", entry.key as String?)
          header.addProperty("value", entry.value as String?)
          array.add(header)
        }
        json.add("headers", array)
      }

      val body = request.d
      if (body != null) {
        // Base64.DEFAULT wraps lines and adds a trailing newline.
        json.addProperty("body", Base64.encodeToString(body, Base64.DEFAULT))
      }

      return json
    }

    @JvmStatic
    fun matchesBoolean(jsonElement: JsonElement, boolean: Boolean): Boolean? =
      when {
        jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isBoolean ->
          jsonElement.asBoolean == boolean

        // Numbers are truncated to a long first, so only values of at least 1 count as true. For
        // example 0.5, 0 and -3 all count as false.
        jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isNumber ->
          boolean == (jsonElement.asJsonPrimitive.asNumber.toLong() > 0L)

        else ->
          (if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString) {
              jsonElement.asString
            } else {
              jsonElement.toString()
            })
            .lowercase(Locale.ROOT)
            .let {
              // Anything outside these six spellings, including JSON null, gives null rather than
              // false.
              when (it) {
                "1",
                "t",
                "true" -> true

                "0",
                "f",
                "false" -> false

                else -> null
              }
            }
            ?.let { value -> boolean == value }
      }

    @JvmStatic
    fun appendIfNotEmpty(builder: Uri.Builder, key: String, value: String?) {
      if (!value.isNullOrEmpty()) {
        builder.appendQueryParameter(key, value)
      }
    }

    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun putFieldValue(partialEvent: JsonObject, field: cw0, value: u93) {
      // The key is the field number in decimal, and the value is the hex text of value.a.
      partialEvent.addProperty(field.number.toString(), value.a.toHexString())
    }

    @JvmStatic
    fun matchesNumber(dimension: mn1, number: Double): Boolean {
      val inclusive = dimension.r()
      val value = dimension.s()

      return when {
        // y() and z() are lower and upper bounds, inclusive when r() holds.
        dimension.y() -> if (inclusive) number >= value else number > value

        dimension.z() -> if (inclusive) number <= value else number < value

        // The bit test truncates both numbers to longs and needs a positive AND. 6 and 3 give 2,
        // which is true; 4 and 3 give 0, which is false.
        dimension.w() -> (number.toLong() and value.toLong()) > 0L

        else -> value == number
      }
    }

    @JvmStatic
    fun isMobileAdsGmsgUri(uri: Uri): Boolean =
      uri.scheme?.equals("gmsg", ignoreCase = true) == true &&
        uri.host?.equals("mobileads.google.com", ignoreCase = true) == true

    @JvmStatic
    fun matchesPath(jsonObject: JsonObject, dimension: mn1): Boolean =
      !dimension.t().isEmpty() &&
        findByPath(jsonObject, dimension.t())?.let { jsonElement ->
          matchesCondition(jsonElement, dimension)
        } ?: false

    @JvmStatic
    fun methodSignature(method: Method): String =
      method.name +
        method.parameterTypes.joinToString("", "(", ")") { ReflectClassUtilKt.getDesc(it) } +
        ReflectClassUtilKt.getDesc(method.returnType)

    @JvmStatic
    suspend fun handleFlowException(
      collector: FlowCollector<Any?>,
      action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
      cause: Throwable?,
    ) {
      // If the action throws something other than the cause, the cause is attached as suppressed
      // before the rethrow. If the action returns normally, the cause is not thrown here.
      try {
        collector.action(cause)
      } catch (t: Throwable) {
        if (cause !== null && cause !== t) {
          t.addSuppressed(cause)
        }

        throw t
      }
    }

    @JvmStatic
    fun asMutableMap(value: Any?): gn1 = value as gn1

    @JvmStatic
    fun findByPath(jsonObject: JsonObject, path: List<*>): JsonElement? {
      var jsonElement: JsonElement? = null

      path.forEach { item ->
        val component = item as String

        // A non-object in the middle of the path gives null.
        jsonElement =
          (if (jsonElement !== null && !jsonElement!!.isJsonObject) {
              return null
            } else jsonElement)
            ?.asJsonObject
            ?.get(component)

        // When the current level has no such key, or at the start, the lookup begins again at the
        // root. So ["a","b"] on {"b":1} returns 1, and an empty path returns null.
        if (jsonElement === null) {
          jsonElement = jsonObject.get(component)
        }
      }

      return jsonElement
    }

    @JvmStatic
    fun isHttpUri(uri: Uri): Boolean =
      uri.scheme.equals("http", ignoreCase = true) ||
        uri.scheme.equals("https", ignoreCase = true)

    /**
     * A cleared `a` flag means read-only. After disableMutations, mergeMaps has to go through b()
     * before it can write.
     */
    @JvmStatic
    fun isImmutable(map: Any?) = !(map as gn1).a

    @JvmStatic
    fun disableMutations(map: Any?) {
      (map as gn1).a = false
    }

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) {
      if (!condition) {
        throw IllegalArgumentException(message)
      }
    }

    @JvmStatic
    fun checkNonNegative(x: Int) {
      // Zero passes, and only negative values throw.
      if (x < 0) {
        throw IllegalArgumentException()
      }
    }

    @JvmStatic
    fun checkNotNull(arg: Any?, message: String) {
      if (arg == null) {
        throw NullPointerException(message)
      }
    }
  }
}
