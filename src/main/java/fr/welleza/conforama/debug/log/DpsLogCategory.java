/*
 * Names the log categories; DpsLog uses each name() as its log tag.
 */
package fr.welleza.conforama.debug.log;

/**
 * The parts of the application that log through {@link DpsLog}.
 */
public enum DpsLogCategory
{
    ACTIVITY, DATABASE, FOLIO_CONTROLLER, FOLIO_VIEW, FOLIO_VIEWMODEL, HTML, JS_BRIDGE
}
