package fr.welleza.conforama.utils;

import android.app.Activity;

/**
 * The base of the application's activities.
 */
public class DpsActivity extends Activity
{
}
