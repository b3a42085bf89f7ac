/*
 * Holds the mutable share title and message templates that sharing fills in.
 */
package com.evridor.util;

/**
 * Share templates: %s stands for the app label, %u for the store link.
 */
public class UMengUtil {

	public static String sShareTitle = "%s";

	public static String sShareText = "I am playing %s, come and play with me: %u";
}
