// Stand-in for MassiveCore's DestinationSimple (MassiveCore): a destination at a fixed PS.
package com.massivecraft.massivecore.teleport;

import com.massivecraft.massivecore.ps.PS;

public class DestinationSimple implements Destination {
	private final PS ps;

	public DestinationSimple(PS ps) {
		this.ps = ps;
	}

	@Override
	public PS getPs() {
		return ps;
	}
}
