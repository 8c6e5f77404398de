/*
 * Declares a public class with no members or behavior of its own.
 */
package fr.welleza.conforama;

public class NativeLibraryFragment
{
}
