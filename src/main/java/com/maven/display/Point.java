/*
 * Mutable pair of float coordinates with public fields and setters.
 */
package com.maven.display;

public class Point {	
	public float x=0;
	public float y=0;		
	public Point(float x, float y) 
	{
		this.x = x;
		this.y = y;
	}
		
    public void setX(float x) {this.x = x;}
    public void setY(float y) {this.y = y;}
}
