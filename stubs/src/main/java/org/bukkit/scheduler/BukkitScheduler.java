// Stand-in for the Bukkit API (not the real server): one server thread that runs its tasks in order.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final ExecutorService serverThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Server thread");
        thread.setDaemon(true);
        return thread;
    });

    public void runTask(Plugin plugin, Runnable task) {
        // Ignores plugin; Bukkit refuses a disabled one.
        serverThread.execute(task);
    }

    /** Runs the task on the server thread and waits for its result. */
    public <T> T callOnServerThread(Callable<T> task) throws Exception {
        return serverThread.submit(task).get();
    }
}
