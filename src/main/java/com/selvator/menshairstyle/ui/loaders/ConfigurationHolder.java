package com.selvator.menshairstyle.ui.loaders;

import android.content.res.Configuration;

/**
 * Holds a Configuration object for the loader.
 */
public class ConfigurationHolder {
	/**
	 * A fresh default Configuration, not filled from the device.
	 */
	final Configuration configuration = new Configuration(); 
}
