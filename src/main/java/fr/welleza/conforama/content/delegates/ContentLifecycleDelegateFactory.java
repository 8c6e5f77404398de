/*
 * Declares a public delegates class with no members or behavior.
 */
package fr.welleza.conforama.content.delegates;

public class ContentLifecycleDelegateFactory
{
}
