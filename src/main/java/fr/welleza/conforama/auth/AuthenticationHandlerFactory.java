/*
 * Declares a public authentication class that defines no members.
 */
package fr.welleza.conforama.auth;

public class AuthenticationHandlerFactory
{
}
