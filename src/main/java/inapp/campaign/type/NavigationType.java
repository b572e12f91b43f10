package inapp.campaign.type;

/**
 * navigation type for the {@link ActionType#NAVIGATE}
 *
 */
public enum NavigationType {
    /**
     * Target kinds for a navigate action, read alongside navigationUrl.
     */
    SCREEN,
    DEEP_LINKING,
    RICH_LANDING;

}
