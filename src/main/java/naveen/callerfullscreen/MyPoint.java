/*
 * Holds a text label together with an x and y position.
 */
package naveen.callerfullscreen;

public class MyPoint
{
	String text;
	float x;
	float y;
	public MyPoint(String _text, float _x, float _y)
	{
		text = _text;
		x = _x;
		y = _y;
	}
}
