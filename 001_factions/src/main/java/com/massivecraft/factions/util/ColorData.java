package com.massivecraft.factions.util;

/* A text in one colour with one letter in the other colour; next() moves that letter along. */
public class ColorData {

	private final String text, color, highlight;
	private int index;

	public ColorData(String text, String color, String highlight) {
		this.text = text;
		this.color = color;
		this.highlight = highlight;
	}

	public void next() {
		index = (index + 1) % text.length();
	}

	public String getMessage() {
		return color + text.substring(0, index) + highlight + text.charAt(index) + color + text.substring(index + 1);
	}
}
