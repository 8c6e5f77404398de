/*
 * Implements AuthenticationProvider as an injectable singleton with no members of its own.
 */
package fr.welleza.conforama.distribution;

import fr.welleza.conforama.auth.AuthenticationProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The authentication provider of content viewers.
 */
@Singleton
public class DistributionService implements AuthenticationProvider
{
    @Inject
    public DistributionService()
    {
    }
}
