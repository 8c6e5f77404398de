/*
 * Stores a version as exactly three ints, padding missing parts with zero, and orders versions
 * part by part numerically.
 */
package fr.welleza.conforama.utils;

/**
 * A "major.minor[.patch]" version.
 */
public class Version implements Comparable<Version>
{
    private final int[] _parts;

    public Version(int major, int minor)
    {
        this(new int[] { major, minor, 0 });
    }

    private Version(int[] parts)
    {
        _parts = parts;
    }

    /**
     * @throws NumberFormatException when a part is not a number
     */
    public static Version fromString(String version)
    {
        String[] strings = version.split("\\.");
        int[] parts = new int[3];
        for (int i = 0; i < Math.min(strings.length, parts.length); i++)
        {
            // Spaces around a part are trimmed, so "1 . 2" parses.
            parts[i] = Integer.parseInt(strings[i].trim());
        }
        return new Version(parts);
    }

    @Override
    public int compareTo(Version other)
    {
        for (int i = 0; i < _parts.length; i++)
        {
            if (_parts[i] != other._parts[i])
            {
                // Numeric, not textual: 1.10.0 is greater than 1.9.0 because 10 > 9.
                return _parts[i] < other._parts[i] ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public String toString()
    {
        return _parts[0] + "." + _parts[1] + "." + _parts[2];
    }
}
