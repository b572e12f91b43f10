/*
 * Builds and launches standard Android intents: dialing a number in the phone app and sharing
 * plain text through a chooser.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.moengage.core.MoEUtils;

public class IntentActions {
  /**
   * Null or empty input is rejected; otherwise every character must pass
   * PhoneNumberUtils.isDialable, so a single letter fails the whole string.
   */
  public boolean isDialable(String number) {
    if (MoEUtils.isEmpty(number)) {
      return false;
    }

    for (int i = 0; i < number.length(); i++) {
      if (!PhoneNumberUtils.isDialable(number.charAt(i))) {
        return false;
      }
    }

    return true;
  }

  public void dial(Context context, String number) {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // Uri.encode percent-encodes characters such as '#' before the tel: scheme is added.
    // ACTION_DIAL only fills in the dialer and does not place the call.
    intent.setData(Uri.parse(new StringBuilder("tel:").append(Uri.encode(number)).toString()));
    context.startActivity(intent);
  }

  public void share(Context context, String body) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, body);
    context.startActivity(Intent.createChooser(intent, "Share via"));
  }
}
