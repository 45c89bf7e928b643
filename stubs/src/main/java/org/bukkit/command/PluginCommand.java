// Stand-in for the Bukkit API, which no registry here serves: a command declared in a plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, the sender gets the command's usage, "/<label>". */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// No permission check first, unlike Bukkit.
		if (executor.onCommand(sender, this, commandLabel, args)) {
			return true;
		}
		sender.sendMessage("/" + commandLabel);
		return false;
	}
}
