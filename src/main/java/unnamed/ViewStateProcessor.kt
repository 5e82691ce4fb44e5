/*
 * buildViewInfo turns one view into JSON, and visitViews fills a caller's state object and passes
 * views to the visitor, ordered by z when sortByZ is set.
 */
package unnamed

import android.view.View
import org.json.JSONObject

/** Builds the state of a view, and hands the views below it to a tree walker. */
interface ViewStateProcessor {

  fun buildViewInfo(view: View?): JSONObject

  fun visitViews(
    view: View?,
    state: JSONObject,
    visitor: ViewVisitor,
    sortByZ: Boolean,
    forwardedFlag: Boolean,
  )
}
