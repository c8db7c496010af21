package com.massivecraft.factions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.massivecraft.factions.Faction.PointsType;
import com.massivecraft.factions.achievements.rewardtype.RewardType;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayerColl;
import com.massivecraft.factions.struct.Relation;
import com.massivecraft.factions.struct.Role;

// The rules part 002's jobs rest on: Role standing for Rel, Relation from the two wishes, points types.
public class Rules002aTest extends ConsoleCase
{
	@Test
	public void senderRoleRequiredIsComparedWithTheMembersRel()
	{
		Rel[] ranks = {Rel.LEADER, Rel.OFFICER, Rel.MEMBER, Rel.RECRUIT};
		Role[] roles = {Role.ADMIN, Role.MODERATOR, Role.NORMAL, Role.ALT, Role.GUEST};
		for (int i = 0; i < ranks.length; i++) for (int j = 0; j < roles.length; j++) assertEquals(ranks[i] + " " + roles[j], i <= j, Role.of(ranks[i]).isAtLeast(roles[j]));
		assertEquals(Role.GUEST, Role.of(Rel.ALLY));
		twoFactions();
		has(run("Ana /f convidar Caio", "Caio /f aceitar convite ABC", "Caio /f fly"), "[Caio] Your role in the faction must be at least normal.");
		has(run("Ana /f promover Caio", "Caio /f fly", "Caio /f paypal caio@example.com"), "[Caio] You can only fly in", "[Caio] Your role in the faction must be at least admin.");
	}

	@Test
	public void relationIsTheLowerWishSeenThroughPlayers()
	{
		twoFactions();
		com.massivecraft.factions.entity.Faction abc = FactionColl.get().getByName("Guerreiros"), xyz = FactionColl.get().getByName("Piratas");
		FPlayer ana = MPlayerColl.get().getByName("Ana"), bob = MPlayerColl.get().getByName("Bob");
		Rel[] wishes = {Rel.ENEMY, Rel.NEUTRAL, Rel.TRUCE, Rel.ALLY};
		for (Rel a : wishes) for (Rel b : wishes)
		{
			abc.setRelationWish(xyz, a);
			xyz.setRelationWish(abc, b);
			Relation lower = Relation.valueOf((a.compareTo(b) < 0 ? a : b).name());
			assertEquals(a + "/" + b, lower, ana.getRelationTo(bob));
			assertEquals(a + "/" + b, lower, bob.getRelationTo(ana));
		}
		assertEquals(Relation.MEMBER, ana.getRelationTo(ana));
	}

	@Test
	public void pointsTypesByNameAndAchievementPointsHandedToRewardTypes()
	{
		assertEquals(PointsType.ACHIEVEMENTS, PointsType.get("Achievements"));
		assertNull(PointsType.get("gold"));
		twoFactions();
		Faction abc = FactionColl.get().getByName("Guerreiros");
		List<Faction> seen = new ArrayList<>();
		new RewardType("probe")
		{
			@Override
			public void onAchievementPointsChange(Faction faction) { seen.add(faction); }
		};
		try
		{
			abc.setPoints(4, PointsType.ACHIEVEMENTS);
		}
		finally
		{
			RewardType.getRegistrations().remove("probe");
		}
		assertEquals(Collections.singletonList(abc), seen);
		assertEquals(4, abc.getPoints(PointsType.ACHIEVEMENTS), 0);
	}
}
