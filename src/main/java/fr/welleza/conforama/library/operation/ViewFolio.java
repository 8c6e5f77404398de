/*
 * Declares a public class with no fields, methods or behaviour.
 */
package fr.welleza.conforama.library.operation;

public class ViewFolio
{
}
