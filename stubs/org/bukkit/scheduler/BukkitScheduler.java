// Stand-in for Bukkit's scheduler: each tick runs the tasks that are due, in the order they were scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    // A task runs on the next tick at the soonest; a negative period runs it once.
    public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        // The plug-in is ignored; Bukkit refuses tasks from a disabled one.
        tasks.add(new Task(++lastId, task, currentTick + Math.max(delay, 1), period < 0 ? -1 : Math.max(period, 1)));
        return lastId;
    }

    public synchronized void cancelTask(int taskId) {
        tasks.removeIf(task -> task.id == taskId);
    }

    public void tick() {
        List<Task> due;
        synchronized (this) {
            currentTick++;
            due = tasks.stream().filter(task -> task.nextRun <= currentTick).toList();
        }
        for (Task task : due) {
            synchronized (this) {
                int index = tasks.indexOf(task);
                if (index < 0) {
                    continue;
                } else if (task.period < 0) {
                    tasks.remove(index);
                } else {
                    tasks.set(index, new Task(task.id, task.runnable, task.nextRun + task.period, task.period));
                }
            }
            task.runnable.run();
        }
    }

    private record Task(int id, Runnable runnable, long nextRun, long period) {
    }
}
