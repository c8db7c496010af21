// Stand-in for org.bukkit.scheduler.BukkitTask (Bukkit 1.8.8 API): a scheduled task: its next tick and, when repeating, its period.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {
	final int id;
	final Plugin owner;
	final Runnable task;
	final long period;
	long next;
	boolean cancelled;

	BukkitTask(int id, Plugin owner, Runnable task, long next, long period) {
		this.id = id;
		this.owner = owner;
		this.task = task;
		this.next = next;
		this.period = period;
	}

	public int getTaskId() { return id; }
}
