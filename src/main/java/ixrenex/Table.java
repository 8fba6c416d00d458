/*
 * A square grid of shorts in which each cell may be written once and read once, with per-table
 * totals capped by Encoder.readLimit. Encoder reads characters from a table built on the array it
 * is given. It uses a second, random-filled table only to pick unused cells.
 */
package ixrenex;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class Table
{
	public short data[][] = null;
	public boolean filled[][] = null;
	public boolean read[][] = null;
	public int writeCount = 0, readCount = 0;

	public Table(short b[][])
	{
		// The caller's array is kept, not copied, so writes change it.
		data = b;
		filled = new boolean[data.length][data.length];
		read = new boolean[data.length][data.length];

		for(int i = 0; i < data.length; i++)
		{
			for(int j = 0; j < data.length; j++)
			{
				filled[i][j] = false;
				read[i][j] = false;
			}
		}
	}

	public Table()
	{
		data = new short[Encoder.size][Encoder.size];
		filled = new boolean[Encoder.size][Encoder.size];
		read = new boolean[Encoder.size][Encoder.size];

		SecureRandom sR = null;

		try {
			sR = SecureRandom.getInstance("SHA1PRNG");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		for(int i = 0 ;i < Encoder.size; i++)
		for(int j = 0; j < Encoder.size; j++)
		{
			// Example: nextInt gives 200, minus 32768 is -32568, and the remainder keeps its sign,
			// giving -56; results lie in -127..127.
			data[i][j] =  (short) sR.nextInt(65536);
			data[i][j] -= 32768;
			data[i][j] %= 128;

			filled[i][j] = false;
			read[i][j] = false;
		}
	}

	public short read(Position p, short key)
	{
		short ret = 0;
		int row, col;

		row = p.row();
		col = p.col();
		// The already-read check comes before the limit check, so a repeat read returns
		// Encoder.alreadyReadCode even once the cap is hit; otherwise the cell is XORed with key,
		// e.g. 72 ^ 1 = 73.
		if(read[row][col])
		{
			return Encoder.alreadyReadCode;
		}
		else if(readCount >= Encoder.readLimit)
		{
			return Encoder.limitReachedCode;
		}
		else
		{
			read[row][col] = true;
			readCount++;
			ret = (short)(data[row][col] ^ key);
			return 	ret;
		}
	}

	public boolean write(Position p, short b, short key)
	{
		int row, col;

		row = p.row();
		col = p.col();
		if(filled[row][col])
		{
			return false;
		}
		else if(writeCount >= Encoder.readLimit)
		{
			return false;
		}
		else
		{
			filled[row][col] = true;
			data[row][col] = b;
			data[row][col] = (short)(data[row][col] ^ key);
			writeCount++;
			return true;
		}
	}

	@Override
	public String toString()
	{
		String indent = "";
		for(int i = 0; i < 3; i++)indent += "\t";

		// Emits Java source for a TableData array initializer, with each value space-padded to
		// width 6.
		String ret = "\tpublic static short TableData[][] = " + System.lineSeparator();
		ret += "\t\t{" + System.lineSeparator();
		for(int i = 0; i < Encoder.size; i++)
		{
			ret += indent + "{";

			for(int j = 0; j < Encoder.size; j++)
			{
				if(j == 0)
					ret += String.format("% 6d", data[i][j]);
				else
					ret += String.format(", % 6d", data[i][j]);
			}
			ret += "}," + System.lineSeparator();
		}
		ret += "\t\t};" + System.lineSeparator();

		return ret;
	}
}
