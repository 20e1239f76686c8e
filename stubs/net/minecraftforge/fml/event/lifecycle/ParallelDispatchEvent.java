// Stand-in for Forge's ParallelDispatchEvent (47): a setup event whose queued work runs after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        work.add(task);
        // This future never completes. The real one completes when the work runs.
        return new CompletableFuture<>();
    }

    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
    }
}
