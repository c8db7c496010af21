// Stand-in for org.bukkit.scheduler.BukkitScheduler (Bukkit 1.8.8 API): a tick counter; sync and async tasks both run on the console's thread when their tick comes.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;
	private int ids;

	private BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(++ids, plugin, task, currentTick + Math.max(delay, 1), period == 0 ? 1 : period);
		tasks.add(t);
		return t;
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, -1); }

	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, -1); }

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, -1); }

	public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, -1); }

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, delay, period); }

	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, delay, period); }

	public void cancelTask(int taskId) { tasks.forEach(t -> t.cancelled |= t.id == taskId); }

	public void cancelTasks(Plugin plugin) { tasks.forEach(t -> t.cancelled |= t.owner == plugin); }

	// One tick: the tasks due now run in the order of their due tick and id; repeating ones come again after their period.
	public void tick() {
		currentTick++;
		List<BukkitTask> due = new ArrayList<>();
		for (BukkitTask t : tasks) if (t.next <= currentTick) due.add(t);
		due.sort(Comparator.comparingLong((BukkitTask t) -> t.next).thenComparingInt(t -> t.id));
		for (BukkitTask t : due) {
			if (t.cancelled) continue;
			try {
				t.task.run();
			} catch (Throwable ex) {
				System.err.println("Task #" + t.id + " for " + t.owner.getName() + " generated an exception");
				ex.printStackTrace();
			}
			if (t.period > 0) t.next = currentTick + t.period;
			else t.cancelled = true;
		}
		tasks.removeIf(t -> t.cancelled);
	}
}
