/*
 * Lists the two orientations that device configuration values are mapped to.
 */
package fr.welleza.conforama.model;

/**
 * The orientation of the device or of displayed content.
 */
public enum Orientation
{
    PORTRAIT, LANDSCAPE
}
