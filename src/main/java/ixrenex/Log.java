/*
 * Prints timestamped messages to standard output only when their level is at most LEVEL_LIMIT (1),
 * so Encoder's level-2 call prints nothing.
 */
package ixrenex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Log
{
	public static int currentLevel = 2;
	public static final int LEVEL_LIMIT;

	static
	{
		LEVEL_LIMIT = 1;
	}

	public static String timestamp()
	{
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// Timestamps are in GMT+8 regardless of the default zone.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		final String utcTime = sdf.format(new Date());

		return "[" + utcTime + "]";
	}

	public static void log(String s, int level)
	{
		if(level <= LEVEL_LIMIT)
		{
			System.out.println(timestamp() + " " + s);
		}
	}
}
