/*
 * Gives Java code Kotlin's parameter null check; a non-null value returns with no effect.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

object NullChecks {

  /** Throws NullPointerException naming [name] when [value] is null, as Kotlin's own check does. */
  @JvmStatic
  fun requireParameter(value: Any?, name: String) {
    Intrinsics.checkNotNullParameter(value, name)
  }
}
