/*
 * Holds a task runner, a context and settings. load submits a ConfigLoadTask, given this loader,
 * to the runner and returns the runner's pending result.
 */
package app.ads;

import android.content.Context;

public final class ConfigLoader implements ResultLoader<LoadedConfig> {
	public final TaskRunner taskRunner;
	public final Context context;
	public final Settings settings;

	public ConfigLoader(TaskRunner taskRunner, Context context, Settings settings) {
		this.taskRunner = taskRunner;
		this.context = context;
		this.settings = settings;
	}

	@Override
	public final PendingResult<LoadedConfig> load() {
		return taskRunner.submit(new ConfigLoadTask(this));
	}
}
