/*
 * Carries out the actions attached to an in-app campaign's widgets. performAction is the single
 * dispatcher: it switches on the action's type and hands off to one handler per type. Each handler
 * first checks that the Action is the matching subclass, and logs and returns otherwise. The
 * condition and user-input handlers read a rating widget from the container view and feed their
 * nested actions back into performAction, so actions can nest. Navigation, call, share and SMS end
 * by starting activities, tracking goes through MoEHelper, and custom actions are posted to the
 * main thread through the controller's handler.
 */
package inapp.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.activities.MoEActivity;
import com.moengage.inapp.internal.InAppController;
import com.moengage.widgets.MoERatingBar;

import com.moengage.core.Properties;
import app.intent.IntentActions;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.evaluator.ConditionEvaluator;
import inapp.InAppHelper;
import com.moengage.inapp.internal.model.Campaign;
import inapp.action.model.actions.CallAction;
import inapp.action.model.actions.ConditionAction;
import inapp.action.model.actions.ConditionGroup;
import inapp.action.model.actions.CopyAction;
import inapp.action.model.actions.ShareAction;
import inapp.action.model.actions.SmsAction;
import inapp.action.model.actions.TrackAction;
import inapp.action.model.actions.UserInputAction;
import inapp.campaign.InAppCampaign;
import inapp.campaign.action.Action;
import inapp.campaign.action.CustomAction;
import inapp.campaign.action.NavigationAction;
import inapp.campaign.type.ActionType;
import inapp.campaign.type.NavigationType;
import inapp.stub.Placeholder;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles {@link Action} performed in an in-app.
 */
public class ActionManager extends IntentActions {

  private static final String TAG = "InApp_5.0.00_ActionManager";

  /**
   * Reads the rating widget named by the action, wraps its value in a one-key payload, and runs
   * every condition group whose filter matches that payload. Groups are checked independently, so
   * several groups can fire for one tap. For a widgetId of 5 the view looked up has id 30005, and
   * a rating of 4.0 gives the payload {"rating":4.0}. Any exception, including JSON errors, is
   * caught and logged here.
   */
  public final void conditionAction2(Activity activity, View containerView, Action action,
                                Campaign campaign) {
    try {
      Logger.i(TAG + " conditionAction() : Will try to perform actionType based on " +
          "condition.");
      if (!(action instanceof ConditionAction)) {
        Logger.i(TAG + " conditionAction() : Not a valid Condition actionType. " +
            "Will return. Campaign-id: " + campaign.campaignId);
        return;
      }

      // get action object
      ConditionAction conditionAction = (ConditionAction) action;
      Logger.i(TAG + " conditionAction() : Condition Action: " + conditionAction);

      // get rating widget, widget view ids are offset by 30000
      View view = containerView.findViewById(30000 +
          conditionAction.widgetId);
      if (view == null) {
        Logger.i(TAG + " userInputAction() : Did not find widget with the given id.");
        return;
      }

      if (!(view instanceof MoERatingBar)) {
        Logger.i(TAG + " userInputAction() : Given view is not a rating widget.");
        return;
      }

      // get rating value
      float rating = ((MoERatingBar) view).getRating();
      // create a dummy payload
      JSONObject payload = new JSONObject().put("rating", rating);

      // Each group's single filter is wrapped into a one-element filter list joined by "and"
      // before it is evaluated against the rating payload.
      for (ConditionGroup group : conditionAction.conditionGroups) {
        // build a user attribute condition
        JSONObject condition = new JSONObject();
        condition.put("filter_operator", "and");
        final JSONArray conditions = new JSONArray();
        conditions.put(group.filter);
        condition.put("filters", conditions);

        ConditionEvaluator conditionMatcher = new ConditionEvaluator(condition, payload);

        if (conditionMatcher.evaluate()) {
          // filter matches, trigger all the actions in the given ConditionGroup
          for (Action subAction : group.actions) {
            // Matching sub-actions go back through performAction, which catches its own
            // exceptions, so one failing sub-action does not stop the rest.
            performAction(activity, containerView, subAction, campaign);
          }
        }
      }
    } catch (Exception e) {
      Logger.e(TAG + " conditionAction() : ", e);
    }
  }

  /**
   * Validates the action type on the calling thread, then posts the callback work to the
   * controller's main-thread handler. The listener is read before posting, so the runnable uses
   * the listener that was set at the time of the call.
   */
  public final void customAction2(Action action, Campaign campaign) {
    Logger.i(TAG + " customAction() : will try to trigger a custom action callback");
    if (!(action instanceof CustomAction)) {
      Logger.i(TAG + " customAction() : Not a valid custom action. Camapaign-id: "
          + campaign.campaignId);
      return;
    }

    final CustomAction customAction = (CustomAction) action;
    final Placeholder listener = InAppHelper.getInstance().listener ;

        InAppController.getInstance().mainThreadHandler.post(new Runnable() {
          @Override public void run() {
            // The InAppCampaign pairs the campaign's id and name with the custom action for the
            // callback log line.
            InAppCampaign inapp = new InAppCampaign(campaign.campaignId, campaign.campaignName,
                customAction);
            Objects.requireNonNull(listener);
            Logger.i("InAppMessageListener onCustomAction() : InApp Click custom action triggered. Campaign: "
                + inapp);
          }
        });
  }

  /**
   * Aborts on an empty URL and logs a navigation callback for every type except RICH_LANDING. It
   * then builds one intent per navigation type and starts it from the given activity. A SCREEN URL
   * that names no loadable class throws ClassNotFoundException to the caller; when called through
   * performAction, that exception is caught and logged, and nothing is started.
   */
  public final void navigateAction2(Activity activity, Action action, Campaign campaign)
      throws ClassNotFoundException {
    Logger.i(TAG + " navigateAction() : Will try to navigate user");
    if (!(action instanceof NavigationAction)) {
      Logger.i(TAG + " navigateAction() : Not a valid navigation action. Campaign-id: "
          + campaign.campaignId);
      return;
    }

    NavigationAction navigationAction = (NavigationAction) action;
    Logger.i(TAG + " navigateAction() : Navigation Action: " + navigationAction.toString
        ());
    if (MoEUtils.isEmpty(navigationAction.navigationUrl)) {
      Logger.i(TAG + " navigateAction() : Navigation url empty, aborting action. Campaign " +
          "id: " + campaign.campaignId);
      return;
    }


    final Placeholder listener = InAppHelper.getInstance().listener ;

    // RICH_LANDING skips the navigation callback and instead opens MoEActivity with the web URL
    // below.
    if (navigationAction.navigationType != NavigationType.RICH_LANDING) {
      final InAppCampaign inapp = new InAppCampaign(campaign.campaignId, campaign.campaignName,
              navigationAction);
      Objects.requireNonNull(listener);
      Logger.i("InAppMessageListener onNavigation() : InApp Click navigation callback triggered. Campaign: "
          + inapp);
        }

    Intent navigationIntent = null;
    switch (navigationAction.navigationType) {
      case SCREEN:
        // We assume deeplink url is a class name, the activity with that we populated using
        // dynamic class from class name.
        final Class<?> navigationClass = Class.forName(navigationAction.navigationUrl);
        // creating dynamic intent
        navigationIntent = new Intent(activity, navigationClass);
        Bundle extras = new Bundle();
        // Every value is stored as a string, so {"id": 7} becomes the extra id="7". Extras are
        // attached only when the map is non-null and yields at least one entry.
        if (navigationAction.keyValuePairs != null) {
          for (Map.Entry<String, Object> entry : navigationAction.keyValuePairs.entrySet()) {
            extras.putString(entry.getKey(), String.valueOf(entry.getValue()));
          }
          if (!extras.isEmpty()) {
            navigationIntent.putExtras(extras);
          }
        }
        break;

      // For deep links the key-value pairs go into the URI's query string rather than into intent
      // extras.
      case DEEP_LINKING:
        // We assume it is a web link.
        navigationIntent =
            new Intent(Intent.ACTION_VIEW, buildNavigationUri(navigationAction));
        break;
      // The URL, with its query parameters appended, is passed as the string extra gcm_webUrl
      // alongside isEmbeddedWebView=true.
      case RICH_LANDING:
        navigationIntent = new Intent(activity, MoEActivity.class);
        navigationIntent.putExtra("gcm_webUrl",
            buildNavigationUri(navigationAction).toString());
        navigationIntent.putExtra("isEmbeddedWebView", true);
        break;
    }

    // navigationIntent stays null when the type matches none of the three cases, and then nothing
    // is started.
    if (null != navigationIntent) {
      activity.startActivity(navigationIntent);
    }
  }

  /**
   * Executes an {@link Action} based on action type.
   *
   * @param activity      to preform activity operation
   * @param containerView Container {@link View} on which action is performed.
   * @param action        Which need to be executed
   * @param campaign      campaign for which action is requested
   */
  public void performAction(Activity activity, View containerView, Action action,
                                   Campaign campaign) {
    try {
      // Every handler runs inside this try, so an exception from any of them, including
      // navigation's ClassNotFoundException, is logged rather than thrown. The condition and
      // user-input handlers call back into this method for their nested actions.
      switch (action.actionType) {
        // DISMISS removes the view first and then reports the close; the dismissal uses the
        // application context.
        case DISMISS:
          Logger.i(TAG + " dismissAction() : Will try to dismiss in-app");
          InAppController.getInstance().dismissInApp(campaign,activity.getApplicationContext(), containerView);
          InAppController.getInstance().onInAppClosed(campaign);
          break;
        case TRACK_DATA:
          trackAction2(activity, action, campaign.campaignId);
          break;
        case NAVIGATE:
          navigateAction2(activity, action, campaign);
          break;
        case SHARE:
          shareAction2(activity, action, campaign.campaignId);
          break;
        case COPY_TEXT:
          copyAction2(activity, action, campaign.campaignId);
          break;
        case CALL:
          callAction2(activity, action, campaign.campaignId);
          break;
        case SMS:
          smsAction2(activity, action, campaign.campaignId);
          break;
        case CUSTOM_ACTION:
          customAction2(action, campaign);
          break;
        case CONDITION_ACTION:
          conditionAction2(activity, containerView, action, campaign);
          break;
        case USER_INPUT:
          userInputAction2(activity, containerView, action, campaign);
          break;
        default:
          Logger.i(TAG + " onActionPerformed() : Not a valid action.");
      }
    } catch (Exception e) {
      Logger.e(TAG + " onActionPerformed() : ", e);
    }
  }

  /**
   * Handles {@link ActionType#TRACK_DATA} type action.
   *
   * @param context {@link Context} for the view.
   * @param action  Which is {@link ActionType#TRACK_DATA}.
   */
  public final void trackAction2(Context context, Action action, String campaignId) {
    Logger.i(TAG + " trackAction() : Will try to track data.");
    if (!(action instanceof TrackAction)) {
      Logger.i(TAG + " trackAction() : Not a valid track action. Campaign-id: " +
          campaignId);
      return;
    }

    TrackAction trackAction = (TrackAction) action;
    // EVENT defers to trackEvent2. USER_ATTRIBUTE sets the attribute under the trimmed name with
    // the value passed unchanged. Other track types are ignored.
    switch (trackAction.trackType) {
      case EVENT:
        trackEvent2(context, trackAction, campaignId);
        break;
      case USER_ATTRIBUTE:
        Logger.i(TAG + " trackUserAttribute() : Will try to track user attribute");
        // A name made only of spaces, such as "  ", trims to empty and is rejected.
        if (MoEUtils.isEmpty(trackAction.name.trim())) {
          Logger.i(TAG + " trackUserAttribute() : Cannot track user attribute with empty name. Campaign id: "
                  + campaignId);
          return;
        }
        MoEHelper.getInstance(context).setUserAttribute(trackAction.name.trim(), trackAction.value);
        break;
      default:
        // not an acceptable type
    }
  }

  /**
   * Reads the current value of a rating widget and hands it to the nested actions. TRACK_DATA
   * sub-actions get the rating written into them, and every other sub-action is dispatched
   * unchanged through performAction. Input types other than RATING return before any nested action
   * runs. Exceptions are not caught in this method, so when it is called through performAction
   * they are logged there and the remaining sub-actions are skipped.
   */
  public final void userInputAction2(Activity activity, View containerView, Action action,
                                Campaign campaign) {
    Logger.i(TAG + " userInputAction() : Will try to capture user input.");
    if (!(action instanceof UserInputAction)) {
      Logger.i(TAG + " userInputAction() : Not a valid User-Input action returning. " +
          "Campaign-id:" + campaign);
      return;
    }

    UserInputAction inputAction = (UserInputAction) action;
    Logger.i(TAG + " userInputAction() : User Input Action: " + inputAction);

    // get value for user input based on input type
    float inputValue;
    switch (inputAction.inputType) {
      case RATING:
        // get rating widget, widget view ids are offset by 30000
        View view = containerView.findViewById(30000 +
            inputAction.widgetId);
        if (view == null) {
          Logger.i(TAG + " userInputAction() : Did not find widget with the given id.");
          return;
        }

        if (!(view instanceof MoERatingBar)) {
          Logger.i(TAG + " userInputAction() : Given view is not a rating widget.");
          return;
        }

        // get rating value
        inputValue = ((MoERatingBar) view).getRating();
        break;

      default:
        return;
    }

    // execute all sub action with a additional event parameter for input
    for (Action action_ : inputAction.actions) {
      // A TRACK_DATA sub-action is cast to TrackAction on the strength of its actionType alone. It
      // is handled here rather than in trackAction2 so that the rating can be injected.
      if (action_.actionType == ActionType.TRACK_DATA) {
        TrackAction trackAction = (TrackAction) action_;
        switch (trackAction.trackType) {
          case EVENT:
            // track input value as a rating event
            trackAction.attributes.put("rating", inputValue);
            trackEvent2(activity, trackAction, campaign.campaignId);
            break;
          // For a rating of 3.5 and a name of " score ", the attribute score is set to the float
          // 3.5.
          case USER_ATTRIBUTE: {
            // set input value as a user attribute
            MoEHelper helper = MoEHelper.getInstance(activity);
            String attributeName = trackAction.name.trim();
            Objects.requireNonNull(helper);
            if (attributeName == null) {
              Logger.w("Core_MoEHelper" + " User attribute value cannot be null");
              break;
            }
            // A failure in setUserAttribute is logged and does not stop the remaining sub-actions.
            try {
              helper.setUserAttribute(attributeName.trim(), inputValue);
            } catch (Exception e) {
              Logger.e("Core_MoEHelper setUserAttribute", e);
            }
            break;
          }
        }
      } else {
        performAction(activity, containerView, action_, campaign);
      }
    }
  }


  /**
   * Takes a {@link NavigationAction} and returns a navigation intent data using the navigation url. Appends the query
   * params from the key value pairs provided if any.
   */
  public final Uri buildNavigationUri(NavigationAction action) {
    Uri suppliedDataUri = Uri.parse(action.navigationUrl);
    Map<String, Object> kvPairs = action.keyValuePairs;
    if (kvPairs == null) {
      return suppliedDataUri;
    }
    Uri.Builder builder = suppliedDataUri.buildUpon();

    for (Map.Entry<String, Object> entry : kvPairs.entrySet()) {
      builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return builder.build();
  }


  /**
   * Dials only when the number is non-empty and passes isDialable; both isDialable and dial are
   * inherited rather than defined in this class.
   */
  public final void callAction2(Context context, Action action, String campaignId) {
    Logger.i(TAG + " callAction() : will try to trigger call intent");
    if (!(action instanceof CallAction)) {
      Logger.i(TAG + " callAction() : Not a valid call action. Campaign-id: " +
          campaignId);
      return;
    }

    CallAction callAction = (CallAction) action;
    Logger.i(TAG + " callAction() : Call Action: " + callAction);
    if (MoEUtils.isEmpty(callAction.phoneNumber) ||
        !isDialable(callAction.phoneNumber)) {
      Logger.i(TAG + " callAction() : Phone number is empty, aborting action. " +
          "Campaign-id: " + campaignId);
      return;
    }

    dial(context, callAction.phoneNumber);
  }

  /**
   * Rejects only an action that is not a CopyAction; the text and label are passed to
   * MoEUtils.copyToClipboard as given.
   */
  public final void copyAction2(Context context, Action action, String campaignId) {
    Logger.i(TAG + " copyAction() : will try to copy text on clipboard");
    if (!(action instanceof CopyAction)) {
      Logger.i(TAG + " copyAction() : Not a valid copy action. Campaign-id: " +
          campaignId);
      return;
    }

    CopyAction copyAction = (CopyAction) action;
    Logger.i(TAG + " copyAction() : Copy Action: " + copyAction);
    if (MoEUtils.isEmpty(copyAction.text)) {
      Logger.i(TAG + " copyAction() : Text to copy is empty, aborting action. Campaign " +
          "id: " + campaignId);
      // no return here, the text is copied even when empty
    }
    MoEUtils.copyToClipboard(context, copyAction.text, copyAction.label);
  }

  /**
   * Handles {@link ActionType#SHARE} type action.
   *
   * @param context {@link Context} for the view.
   * @param action  which is {@link ActionType#SHARE} action.
   */
  public final void shareAction2(Context context, Action action, String campaignId) {
    Logger.i(TAG + " shareAction() : will try to share text");
    if (!(action instanceof ShareAction)) {
      Logger.i(TAG + " shareAction() : Not a valid share action. Campaign-id: " +
          campaignId);
      return;
    }

    ShareAction shareAction = (ShareAction) action;
    Logger.i(TAG + " shareAction() : Share Action: " + shareAction);
    if (MoEUtils.isEmpty(shareAction.text)) {
      Logger.i(TAG + " shareAction() : Text to share is empty, aborting action. " +
          "Campaign id: " + campaignId);
    }

    share(context, shareAction.text);
  }

  /**
   * Requires both a number and a body. For the number 12345 the intent targets smsto:12345 and
   * carries the body in the sms_body extra. It is started from the given context, which through
   * performAction is the current activity.
   */
  public final void smsAction2(Context context, Action action, String campaignId) {
    Logger.i(TAG + " smsAction() : will try to trigger sms intent");
    if (!(action instanceof SmsAction)) {
      Logger.i(TAG + " smsAction() : Not a valid sms action returning. Campaign-id: " +
          campaignId);
      return;
    }

    SmsAction smsAction = (SmsAction) action;
    Logger.i(TAG + " smsAction() : Sms Action: " + smsAction);
    if (MoEUtils.isEmpty(smsAction.phoneNumber) || MoEUtils.isEmpty(smsAction.body)) {
      Logger.i(TAG + " smsAction() : Either number or body is null Campaign id: " +
          campaignId);
      return;
    }

    Uri smsUri = Uri.parse("smsto:" + smsAction.phoneNumber);
    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
    smsIntent.putExtra("sms_body", smsAction.body);
    context.startActivity(smsIntent);
  }

  /**
   * Tracks in-app events
   *
   * @param trackAction {@link TrackAction} type of action
   * @param context     {@link Context}
   */
  public final void trackEvent2(Context context, TrackAction trackAction, String campaignId) {
    Logger.i(TAG + " trackEvent() : Will try to track event");
    if (MoEUtils.isEmpty(trackAction.name.trim())) {
      Logger.i(TAG + " trackEvent() : Event name is empty cannot track event. " +
          "Campaign id: " + campaignId);
      return;
    }
    // Attributes are copied one by one into Properties, and a null map yields an event with no
    // attributes. The event name is trimmed, so " Rated " is tracked as "Rated".
    Properties params = new Properties();
    if (trackAction.attributes != null) {
      for (Map.Entry<String, Object> attribute : trackAction.attributes.entrySet()) {
        params.addAttribute(attribute.getKey(), attribute.getValue());
      }
    }
    MoEHelper.getInstance(context).trackEvent(trackAction.name.trim(), params);
  }
}
