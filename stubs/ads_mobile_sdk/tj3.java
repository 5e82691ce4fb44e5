package ads_mobile_sdk;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ViewStateProcessor;
import unnamed.ViewVisitor;

/** Stand-in for the ad SDK's view tree walker: records each view under its parent's "childViews". */
public class tj3 implements ViewVisitor {

    public void a(View view, ViewStateProcessor processor, JSONObject parentState, boolean flag) {
        JSONObject state = processor.buildViewInfo(view);
        JSONArray children = parentState.optJSONArray("childViews");
        try {
            if (children == null) {
                children = new JSONArray();
                parentState.put("childViews", children);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        children.put(state);
        processor.visitViews(view, state, this, true, flag);
    }
}
