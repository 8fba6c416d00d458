package ixrenex;

import java.util.Random;

public class Encoder
{
	public static int percent = 90;
	public static int size = 0;
	public static int readLimit = 0; //limit the maximum read times.
	public static Random random = new Random();
	public static long seed = 0;
	public static Table table = null;
	public static short alreadyReadCode = -1;
	public static short limitReachedCode = -3;

	public static String encode(short[][] sbox, long s)
	{
		size = sbox.length;
		table = new Table(sbox);
		seed = s;
		// e.g. size 16 gives 256 * 0.9 = 230.4, truncated to 230 reads.
		readLimit = (int) (size * size * ((float) percent / 100.0f));
		Table pwTable = new Table();

		Log.log("---------------------------", Log.currentLevel);

		// The seed must be set before any Position is made so the cell sequence, and the result,
		// depend only on it.
		random.setSeed(seed);

		int readCount = 0;
		char c = ' ';
		String ret = "";

		// Pick a fresh random cell for each character until a NUL character is read.
		while(c != '\0')
		{
			Position p;
			do
			{
				p = new Position();
			}while(!pwTable.write(p, (short)0, (short)0));

			c = (char)table.read(p, (short)readCount);

			ret += c;
			readCount++;
		}
		
		return ret;
	}
}
