/*
 * Declares a public content class with no fields or methods.
 */
package fr.welleza.conforama.content;

public class MemoryManager
{
}
