/*
 * Declares a public analytics class with no fields or methods.
 */
package fr.welleza.conforama.analytics;

public class TrackerServiceUtils
{
}
