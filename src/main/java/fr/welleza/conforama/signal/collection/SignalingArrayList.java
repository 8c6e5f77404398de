/*
 * Declares a public class with no fields, methods or behaviour.
 */
package fr.welleza.conforama.signal.collection;

public class SignalingArrayList
{
}
