/*
 * Implements AuthenticationProvider as an injectable app-wide singleton that has no fields or
 * methods of its own.
 */
package fr.welleza.conforama.entitlement;

import fr.welleza.conforama.auth.AuthenticationProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The authentication provider of entitlement-based applications.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider
{
    @Inject
    public EntitlementService()
    {
    }
}
