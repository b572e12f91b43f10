// Stand-in for the MoEngage SDK's in-app rating widget (com.moengage.widgets.MoERatingBar), a RatingBar.
// The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MoERatingBar extends RatingBar {
    public MoERatingBar(Context context) {
        super(context);
    }

    public MoERatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
