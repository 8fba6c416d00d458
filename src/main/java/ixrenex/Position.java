/*
 * A random grid cell drawn from Encoder.random, so Encoder.size must be positive before
 * construction.
 */
package ixrenex;

public class Position
{
	public int row = Encoder.random.nextInt(Encoder.size);
	public int col = Encoder.random.nextInt(Encoder.size);

	public int row()
	{
		return row;
	}

	public int col()
	{
		return col;
	}
}
