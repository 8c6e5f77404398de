/*
 * Declares a public entitlement class that defines no members.
 */
package fr.welleza.conforama.entitlement;

public class DirectEntitlementService
{
}
