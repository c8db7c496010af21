/*
 * Creates a faction from a tag and a name and makes the sender its leader. The first failing rule
 * gives the message: the sender has no faction, the tag is exactly 3 characters, the name is 5 to
 * 20, both are letters and digits only, and neither is taken.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.util.TagsManager;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdFactionsCreate extends FactionsCommand
{
	public CmdFactionsCreate()
	{
		this.addAliases("criar");

		this.addParameter(TypeString.get(), "tag");
		this.addParameter(TypeString.get(), "nome");
	}

	@Override
	public void perform() throws MassiveException
	{
		String tag = this.readArg();
		String name = this.readArg();

		if (msender.hasFaction())
		{
			msg("§cVocê já pertence a uma facção.");
			return;
		}
		if (tag.length() != 3)
		{
			msg("§cA tag da sua facção deve conter 3 caracteres.");
			return;
		}
		if (name.length() < 5 || name.length() > 20)
		{
			msg("§cO nome de sua facção deve conter de 5 a 20 caracteres.");
			return;
		}
		// The length checks above already rule out empty strings, so only other characters fail
		// here: "AB_" is refused, "AB1" passes.
		if (!tag.matches("[a-zA-Z0-9]*") || !name.matches("[a-zA-Z0-9]*"))
		{
			msg("§cO nome e a tag da facção não podem conter caracteres especiais.");
			return;
		}
		if (FactionColl.get().isTagTaken(tag))
		{
			msg("§cOps! Já existe outra facção utilizando a tag \"" + tag + "\".");
			return;
		}
		if (FactionColl.get().isNameTaken(name))
		{
			msg("§cJá existe outra facção utilizando o nome \"" + name + "\".");
			return;
		}

		Faction f = FactionColl.get().create(tag, name);
		msender.setFaction(f);
		msender.setRole(Rel.LEADER);
		msg("§aFacção §f[" + tag + "] " + name + "§a criada com sucesso!");
		// Tags are reloaded last, after the player's faction and role are both set.
		TagsManager.reloadTags(me);
	}
}
