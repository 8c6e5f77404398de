/*
 * Declares a public authentication class holding no state or behavior.
 */
package fr.welleza.conforama.auth;

public class AuthenticationHandler
{
}
