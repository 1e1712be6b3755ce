/*
 * Handles a player command that records an email address, and greets returning players on join.
 * The command path goes from onCommand, which rejects non-players and missing arguments, to
 * createFile, which writes the first argument under the key "Email" in a YAML file named after the
 * player inside the plugin's data folder. Each player gets one such file: an existing file blocks
 * any later entry. The join handler reads its greeting from the plugin's config key "MESSAGE".
 */
package me.qualenia.EmailAsker;

import java.io.File;
import java.io.IOException;
import java.util.Formatter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EmailAskerExecuter implements CommandExecutor, Listener {
	private Formatter formatter;
	private EmailAsker plugin;
	
	public EmailAskerExecuter(EmailAsker plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Only args[0] is stored and any further arguments are ignored, so callers must pass at least
	 * one argument.
	 */
	public void createFile(Player p, String[] args) {
		File folder = plugin.getDataFolder();
		File file = new File(folder, p.getName() + ".yml");
		// A name holding "../" or a separator could resolve outside the data folder, so it gets
		// the usage message.
		if (!isInFolder(folder, file)) {
			p.sendMessage(ChatColor.RED + "Usage: /EnterEmail <Email>");
			return;
		}
		if (file.exists()) {
			p.sendMessage(ChatColor.RED + "You already put in your Email!");
		} else {
			try {
				file.createNewFile();
				FileConfiguration config = YamlConfiguration.loadConfiguration(file);
				config.set("Email", args[0]);
				config.save(file);
				p.sendMessage(ChatColor.AQUA + "File Created.");
      		} catch(Exception e) {
				// Removing the half-written file keeps a failed save from blocking the player's
				// next attempt as "already put in".
				file.delete();
				p.sendMessage(ChatColor.RED + "Could not save your Email!");
			}
		}
	}
	
	private boolean isInFolder(File folder, File file) {
		try {
			File parent = file.getCanonicalFile().getParentFile();
			// Canonical paths resolve ".." segments, so the file passes only when it sits directly
			// in the data folder and not in a subfolder.
			return parent != null && parent.equals(folder.getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if (args.length <= 0) {
				player.sendMessage(ChatColor.RED + "Usage: /EnterEmail <Email>");
				// Returning false here makes Bukkit also send the command's registered usage text.
				return false;
			}
			createFile(player, args);
		} else {
			sender.sendMessage(ChatColor.RED + "Only players can enter their Email!");
		}
		return true;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// First-time joiners get no message.
		if(player.hasPlayedBefore()) {
		player.sendMessage(ChatColor.AQUA + plugin.getConfig().getString("MESSAGE"));
		}
	}
	

}
