/*
 * Holds a UI element's ID, position and size.
 */
package com.aldatia.textimagedata;

public class UIObject {
	public String ID;
	/**
	 * Left null by the constructor; only same-package code can set it.
	 */
	UI_Images.ImageName image_id;
	public int x;
	public int y;
	public int width;
	public int height;
	public UIObject(String idstring,int position_x,int position_y,int Width,int Height){
		ID = idstring;
		x = position_x;
		y = position_y;
		width = Width;
		height = Height;
	}
}
