// Stand-in for the MoEngage SDK's condition evaluator (com.moengage.evaluator.ConditionEvaluator; named
// evaluator.FilterEvaluator in the code). The MoEngage SDK is not served by Maven Central and can't run
// here. A condition is {"filter_operator": "and"|"or", "filters": [filter...]}; a filter is
// {"name": key of the payload, "operator": "equal_to"|"not_equal_to"|"greater_than"|"less_than"|
// "between"|"in", "value": ..., "value1": upper bound for "between"}. Numbers compare as numbers,
// anything else as text; a filter on a key the payload lacks does not match.
package com.moengage.evaluator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConditionEvaluator {
    private final JSONObject condition;
    private final JSONObject payload;

    public ConditionEvaluator(JSONObject condition, JSONObject payload) {
        this.condition = condition;
        this.payload = payload;
    }

    public boolean evaluate() throws JSONException {
        boolean and = !"or".equalsIgnoreCase(condition.optString("filter_operator", "and"));
        JSONArray filters = condition.optJSONArray("filters");
        if (filters == null || filters.length() == 0) return true;
        for (int i = 0; i < filters.length(); i++) {
            boolean match = matches(filters.getJSONObject(i));
            if (and && !match) return false;
            if (!and && match) return true;
        }
        return and;
    }

    private boolean matches(JSONObject filter) throws JSONException {
        String name = filter.optString("name", null);
        if (name == null || !payload.has(name)) return false;
        Object actual = payload.get(name);
        Object value = filter.opt("value");
        switch (filter.optString("operator", "equal_to")) {
            case "equal_to":
                return compare(actual, value) == 0;
            case "not_equal_to":
                return compare(actual, value) != 0;
            case "greater_than":
                return compare(actual, value) > 0;
            case "less_than":
                return compare(actual, value) < 0;
            case "between":
                return compare(actual, value) >= 0 && compare(actual, filter.opt("value1")) <= 0;
            case "in": {
                JSONArray values = filter.optJSONArray("value");
                if (values == null) return false;
                for (int i = 0; i < values.length(); i++) {
                    if (compare(actual, values.get(i)) == 0) return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    private static int compare(Object a, Object b) {
        if (b == null) return a == null ? 0 : 1;
        try {
            return Double.compare(Double.parseDouble(String.valueOf(a)), Double.parseDouble(String.valueOf(b)));
        } catch (NumberFormatException e) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }
}
