package com.massivecraft.factions.util;

import com.gmail.nossr50.api.ExperienceAPI;

import java.util.List;

public class McMMoAPI {

	// the name at that place (1 = first) of mcMMO's power level ranking, "" when nobody is there
	public static String getTopAll(int place) {
		List<String> top = ExperienceAPI.getPowerLevelTop();
		return place <= top.size() ? top.get(place - 1) : "";
	}
}
