// Stand-in for MassiveCore's MassiveCommand (MassiveCore): a command with aliases, parameters, requirements, children and help.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.Requirement;
import com.massivecraft.massivecore.command.type.Type;
import com.massivecraft.massivecore.util.Txt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MassiveCommand {
	protected final List<String> aliases = new ArrayList<>();
	private final List<Parameter> parameters = new ArrayList<>();
	private final List<Requirement> requirements = new ArrayList<>();
	private final List<MassiveCommand> children = new ArrayList<>();
	private MassiveCommand parent;
	private int nextArg;
	public CommandSender sender;
	public Player me;
	public List<String> args;

	public void addAliases(String... aliases) {
		this.aliases.addAll(Arrays.asList(aliases));
	}

	public void addParameter(Parameter parameter) {
		parameters.add(parameter);
	}

	public void addParameter(Type<?> type) {
		addParameter(type, type.getName());
	}

	public void addParameter(Type<?> type, String name) {
		addParameter(type, name, null);
	}

	public void addParameter(Type<?> type, String name, String defaultDesc) {
		addParameter(new Parameter(null, type, name, defaultDesc));
	}

	public void addRequirements(Requirement... requirements) {
		this.requirements.addAll(Arrays.asList(requirements));
	}

	public void addChild(MassiveCommand child) {
		if (children.isEmpty()) {
			children.add(new Help());
			children.get(0).parent = this;
		}
		child.parent = this;
		children.add(child);
	}

	// Makes this root command run plugin.yml's command named by its first alias.
	public void register(JavaPlugin plugin) {
		plugin.getCommand(aliases.get(0)).setExecutor((s, c, label, a) -> {
			execute(s, Arrays.asList(a));
			return true;
		});
	}

	public void execute(CommandSender sender, List<String> args) {
		for (Requirement r : requirements) {
			if (!r.apply(sender)) {
				sender.sendMessage(r.createErrorMessage(sender));
				return;
			}
		}
		if (!children.isEmpty()) {
			if (args.isEmpty()) {
				children.get(0).execute(sender, args);
				return;
			}
			for (MassiveCommand child : children) {
				for (String alias : child.aliases) {
					if (alias.equalsIgnoreCase(args.get(0))) {
						child.execute(sender, args.subList(1, args.size()));
						return;
					}
				}
			}
			sender.sendMessage("§cNo command \"" + args.get(0) + "\" found. Use " + children.get(0).getUsage() + "§c.");
			return;
		}
		int required = 0;
		for (Parameter p : parameters) if (p.defaultDesc == null) required++;
		if (args.size() < required || args.size() > parameters.size()) {
			sender.sendMessage((args.size() < required ? "§cNot enough arguments." : "§cToo many arguments.") + " Use " + getUsage() + "§c.");
			return;
		}
		this.sender = sender;
		me = sender instanceof Player ? (Player) sender : null;
		this.args = args;
		nextArg = 0;
		try {
			senderFields(true);
			perform();
		} catch (MassiveException e) {
			for (String line : e.getMessage().split("\n")) sender.sendMessage(line);
		} finally {
			senderFields(false);
		}
	}

	// Sets (true) or clears (false) a subclass's own sender fields around perform().
	public void senderFields(boolean set) {
	}

	public void perform() throws MassiveException {
	}

	public String getUsage() {
		StringBuilder s = new StringBuilder(parent == null ? "/" : parent.getUsage() + " ").append(aliases.get(0));
		for (Parameter p : parameters) s.append(' ').append(p);
		return s.toString();
	}

	public boolean argIsSet() {
		return nextArg < args.size();
	}

	public <T> T readArg() throws MassiveException {
		return readArgAt(nextArg++);
	}

	public <T> T readArg(T defaultNotSet) throws MassiveException {
		T value = argIsSet() ? readArgAt(nextArg) : defaultNotSet;
		nextArg++;
		return value;
	}

	@SuppressWarnings("unchecked")
	public <T> T readArgAt(int i) throws MassiveException {
		Parameter p = parameters.get(i);
		if (i >= args.size()) return (T) p.defaultValue;
		try {
			return (T) p.type.read(args.get(i), sender);
		} catch (MassiveException e) {
			throw e.addMsg("§cUse " + getUsage() + "§c.");
		}
	}

	public void msg(String msg) {
		sender.sendMessage(Txt.parse(msg));
	}

	private class Help extends MassiveCommand {
		Help() {
			addAliases("ajuda");
			addParameter(Parameter.getPage());
		}

		@Override
		public void perform() throws MassiveException {
			int page = readArg();
			List<MassiveCommand> all = MassiveCommand.this.children;
			int pages = (all.size() + 9) / 10;
			if (page < 1 || page > pages) throw new MassiveException().addMsg("§cInvalid page. Use 1 to " + pages + ".");
			msg("§6___[ §2Help for " + MassiveCommand.this.getUsage() + " §6" + page + "/" + pages + " ]___");
			for (MassiveCommand c : all.subList(page * 10 - 10, Math.min(page * 10, all.size()))) msg("§b" + c.getUsage());
		}
	}
}
