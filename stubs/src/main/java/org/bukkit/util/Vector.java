// Stand-in for org.bukkit.util.Vector (Bukkit 1.8.8 API): an offset in x, y, z.
package org.bukkit.util;

public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }
}
