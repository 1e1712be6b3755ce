/*
 * Copies the default config, then registers one executor as both the EnterEmail command handler
 * and an event listener.
 */
package me.qualenia.EmailAsker;

import org.bukkit.plugin.java.JavaPlugin;

public class EmailAsker extends JavaPlugin {
	@Override
	public void onEnable() {
		saveDefaultConfig();
		EmailAskerExecuter executer = new EmailAskerExecuter(this);
		getCommand("EnterEmail").setExecutor(executer);
		getServer().getPluginManager().registerEvents(executer, this);
	}
}
