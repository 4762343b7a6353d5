package com.peldeto.changer.salon.engagement;

/**
 * Told when the user confirms the engagement gate.
 */
public interface EngagementCallback {
    void onComplete();
}
