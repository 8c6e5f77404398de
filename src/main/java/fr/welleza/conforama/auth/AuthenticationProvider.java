package fr.welleza.conforama.auth;

/**
 * The service that signs the user in to get content.
 */
public interface AuthenticationProvider
{
}
