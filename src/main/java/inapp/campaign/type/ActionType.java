package inapp.campaign.type;

/**
 * Type of action to be performed like {@link ActionType#TRACK_DATA} or any other
 */
public enum ActionType {
    /**
     * Order of constants fixes ordinal values; reordering changes any stored ordinals.
     */
    DISMISS,

    TRACK_DATA,

    NAVIGATE,

    SHARE,

    COPY_TEXT,

    CALL,

    SMS,

    CUSTOM_ACTION,

    CONDITION_ACTION,

    USER_INPUT;

}
