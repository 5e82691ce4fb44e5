/*
 * Process-wide output-device state that any caller may read or set, plus a ProtoList helper.
 */
package unnamed

import ads_mobile_sdk.j

object SdkUtils {

  /** Whether an output device is present: 2 yes, 1 none, 0 unknown. */
  @JvmField var defaultOutputState = 2

  @JvmStatic fun mutableCopy(list: ProtoList): ProtoList = j(list, true)
}
