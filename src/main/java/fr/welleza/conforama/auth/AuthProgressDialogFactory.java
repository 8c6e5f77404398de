/*
 * Declares a public authentication class with no fields or methods.
 */
package fr.welleza.conforama.auth;

public class AuthProgressDialogFactory
{
}
