package unnamed;

/**
 * Subscription alert kinds. The alert dialog picks colour, badge and heading by ordinal: 0 plan
 * reminder, 1 trial, 2 expired plan, 3 ended trial.
 */
public enum AlertType {
    PLAN,
    TRIAL,
    EXPIRED,
    TRIAL_ENDED
}
