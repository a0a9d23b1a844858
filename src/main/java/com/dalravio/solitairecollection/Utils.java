/*
 * Reads a raw resource into a string line by line, appending a newline after every line, so a
 * non-empty result always ends with a newline and an empty resource gives an empty string.
 */
package com.dalravio.solitairecollection;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils {
	public static String readRawTextFile(Context ctx, int resId)
	{
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();

		try (buffreader) {
			while (( line = buffreader.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
		} catch (IOException e) {
			// A read failure returns null rather than partial text; try-with-resources still
			// closes the reader.
			return null;
		}
		return text.toString();
	}

}
