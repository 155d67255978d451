/*
 * Handles /al: a player holding the configured permission gives a password as first argument; a
 * match removes them from the shared unauthorized list, a mismatch kicks them, and console senders
 * only get a refusal message.
 */
package it.misarex.anonlogin.comandi;

import it.misarex.anonlogin.AnonLogin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Login implements CommandExecutor {
	
	AnonLogin al = AnonLogin.getPlugin(AnonLogin.class);
	/**
	 * Read once when the executor is built, so a later config reload does not change the prefix
	 * used here.
	 */
	String prefix = al.getConfig().getString("prefix").replaceAll("&" , "§");

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(!(cs instanceof Player)) {
			cs.sendMessage(al.getConfig().getString("cmd-console").replaceAll("&", "§").replace("{prefix}", prefix));
			return true;
		}
		
		Player player = (Player) cs;

			if (cmd.getName().equalsIgnoreCase("al")) {
				
				// Same permission that puts a joining player on the list, so only those players
				// can log in.
				if(!(player.hasPermission(al.getConfig().getString("custom-perm"))) ){
				player.sendMessage(al.getConfig().getString("accesso-negato").replaceAll("&", "§").replace("{prefix}", prefix));
				return true;
				}
					
				if(args.length == 0) {
					player.sendMessage(al.getConfig().getString("uso-corretto").replaceAll("&", "§").replace("{prefix}", prefix));
					return true;
				}
				
				String passwordCorretta = al.getConfig().getString("password");
				
				// Exact, case-sensitive match; arguments after the first are ignored.
				if(args[0].equals(passwordCorretta)) {
					AnonLogin.nonAutorizzati.remove(player);
					player.sendMessage(al.getConfig().getString("password-corretta").replaceAll("&", "§").replace("{prefix}", prefix));
					return true;
				}
				
				else {
					player.kickPlayer(al.getConfig().getString("password-errata").replaceAll("&", "§").replace("{prefix}", prefix));
				}
			}
		return true;
		
		}		

			
	}
