package com.prirevo.server_essentials.common;

public class Utilities
{
	// Joins the words of a command with single spaces.
	public static String ConcatenateString(String[] words)
	{
		return String.join(" ", words);
	}
}
