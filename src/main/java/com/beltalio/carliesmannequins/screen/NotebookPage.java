/*
 * Lists the four pages the mannequin screen switches between.
 */
package com.beltalio.carliesmannequins.screen;

public enum NotebookPage {
    APPEARANCE,
    CUSTOM_SKIN,
    POSE,
    EQUIPMENT
}
