// Stand-in for MassiveCore's Destination (MassiveCore): where a teleport goes.
package com.massivecraft.massivecore.teleport;

import com.massivecraft.massivecore.ps.PS;

public interface Destination {
	PS getPs();
}
