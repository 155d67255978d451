/*
 * Handles /alreload by re-reading the config file and replying with the reload message; console
 * senders reload without any permission check, players need the permission named in the config.
 */
package it.misarex.anonlogin.comandi;

import it.misarex.anonlogin.AnonLogin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {
	
	AnonLogin al = AnonLogin.getPlugin(AnonLogin.class);
	String prefix = al.getConfig().getString("prefix").replaceAll("&" , "§");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!(cs instanceof Player)) {
			al.reloadConfig();
			// The message is read after the reload so it reflects the new file, but the prefix is
			// the value cached at construction.
			cs.sendMessage(al.getConfig().getString("conf-reload").replaceAll("&", "§").replace("{prefix}", prefix));
			return true;
		}
		
		Player player = (Player) cs;
					
		if (cmd.getName().equalsIgnoreCase("alreload")) {	
		
		if(!player.hasPermission(al.getConfig().getString("anonlogin.admin"))) {
		player.sendMessage(al.getConfig().getString("accesso-negato").replaceAll("&", "§").replace("{prefix}", prefix));
		return true;
		}
		
		al.reloadConfig();
		player.sendMessage(al.getConfig().getString("conf-reload").replaceAll("&", "§").replace("{prefix}", prefix));
			return true;
		}
		return true;
		
		}

}
