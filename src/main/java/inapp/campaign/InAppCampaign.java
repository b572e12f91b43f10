/*
 * Holds the id and name of one in-app campaign, plus at most one of three payloads: a custom
 * action, a self-handled campaign or a navigation action. Each constructor sets exactly one of
 * these payload fields, or none of them, and leaves the rest null. A consumer tells which kind of
 * campaign it holds by checking which field is non-null. All fields are final, so that choice is
 * fixed once the object is built.
 */
package inapp.campaign;

import inapp.campaign.action.CustomAction;
import inapp.campaign.action.NavigationAction;

/**
 * InAppCampaign contains the In App campaign attributes and campaign actions
 */
public class InAppCampaign {

    /**
     * campaign id identifies the campaign
     */
    public final String campaignId;

    /**
     * campaign name
     */
    public final String campaignName;

    /**
     * custom action for the campaign
     */
    public final CustomAction customAction;

    /**
     * Self handled campaign class
     */
    public final SelfHandledCampaign selfHandledCampaign;

    /**
     * Navigation action class containing properties related to navigation
     */

    public final NavigationAction navigationAction;

    /**
     * Campaign with no payload: customAction, selfHandledCampaign and navigationAction all stay
     * null.
     */
    public InAppCampaign(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = null;
        this.selfHandledCampaign = null;
        this.navigationAction = null;
    }

    /**
     * Self-handled variant: only selfHandledCampaign is set, and both action fields are null.
     */
    public InAppCampaign(String campaignId, String campaignName, SelfHandledCampaign selfHandledCampaign) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = null;
        this.selfHandledCampaign = selfHandledCampaign;
        this.navigationAction = null;
    }

    /**
     * Custom-action variant: only customAction is set.
     */
    public InAppCampaign(String campaignId, String campaignName, CustomAction customAction) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = customAction;
        this.selfHandledCampaign = null;
        this.navigationAction = null;
    }

    /**
     * Navigation variant: only navigationAction is set.
     */
    public InAppCampaign(String campaignId, String campaignName, NavigationAction navigationAction) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = null;
        this.selfHandledCampaign = null;
        this.navigationAction = navigationAction;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString, and any payload field left null
        // prints as null.
        return "MoEInAppCampaign{" +
                "campaignId='" + campaignId + '\'' +
                ", campaignName='" + campaignName + '\'' +
                ", customAction=" + customAction +
                ", selfHandledCampaign=" + selfHandledCampaign +
                ", navigationAction=" + navigationAction +
                '}';
    }
}
