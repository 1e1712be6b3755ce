// Bukkit API stand-in; it also stands in for the server and its plugin manager.
package org.bukkit.plugin.java;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

public class JavaPlugin {
	private File dataFolder = new File("plugins", getClass().getSimpleName());
	private Command command = new Command();
	private Listener listener;

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		// Rereads the file each call; Bukkit caches one instance.
		return FileConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveDefaultConfig() {
		try {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
		} catch (Exception e) {}
	}

	public Command getCommand(String name) {
		// Ignores the name; Bukkit returns null for undeclared commands.
		return command;
	}

	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public void callEvent(Object event) throws Exception {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			// Calls unannotated methods too; Bukkit needs @EventHandler.
			if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
	}
}
