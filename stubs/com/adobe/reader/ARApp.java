/*
 * Stand-in: the PDF reader library's application class cannot be had. The module only names it among
 * its static injections, which the application never performs.
 */
package com.adobe.reader;

public class ARApp
{
}
