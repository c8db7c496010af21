package com.massivecraft.factions.entity;

import com.massivecraft.factions.Rel;

public enum MPerm
{
	CONTAINER, BUILD, ACCESS;

	public static MPerm getPermContainer() { return CONTAINER; }
	public static MPerm getPermBuild() { return BUILD; }
	public static MPerm getPermAccess() { return ACCESS; }

	// May this player do this in the land of host? Free land and admin mode always may.
	public boolean has(MPlayer mp, Faction host)
	{
		if (mp.isOverriding() || host.isNone()) return true;
		Rel rel = mp.getFaction() == host ? mp.getRole() : mp.getFaction().getRelationTo(host);
		return host.isPermitted(this, rel);
	}
}
