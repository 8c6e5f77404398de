/*
 * Declares a public class holding no state and defining no methods.
 */
package fr.welleza.conforama;

public class WebViewActivity
{
}
