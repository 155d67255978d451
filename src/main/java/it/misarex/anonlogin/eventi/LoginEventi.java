/*
 * Enforces the lock on players in the shared unauthorized list: joining players with the
 * configured permission are added, quitting players removed, and while listed their movement, chat
 * and any command but the login one are blocked. Only the password check in the login command
 * takes them off otherwise.
 */
package it.misarex.anonlogin.eventi;

import it.misarex.anonlogin.AnonLogin;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LoginEventi implements Listener {
	
	AnonLogin al = AnonLogin.getPlugin(AnonLogin.class); 
	
	//Blocco il movimento
	
	@EventHandler
	public void AnonLoginMove(PlayerMoveEvent e) {
		if (AnonLogin.nonAutorizzati.contains(e.getPlayer())) {
			// Teleporting to the location the player still holds sends them back where they stood,
			// undoing the step.
			e.getPlayer().teleport(e.getPlayer().getLocation());
		}
	}
	
	//Controllo i permessi di chi entra
	
	@EventHandler
	public void AnonLoginJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		
		if(player.hasPermission(al.getConfig().getString("custom-perm"))) {
			AnonLogin.nonAutorizzati.add(player);
		}
	}
	
	//Libero chi esce
	
	@EventHandler
	public void AnonLoginQuit(PlayerQuitEvent e) {
		AnonLogin.nonAutorizzati.remove(e.getPlayer());
	}
	
	//Blocco la chat
	
	@EventHandler
	public void AnonLoginChat(AsyncPlayerChatEvent e) {
		// This event may fire off the main thread; the list is a Vector, whose methods are
		// synchronized.
		if(AnonLogin.nonAutorizzati.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	//Blocco i comandi
	
	@EventHandler
	public void AnonLoginCommand(PlayerCommandPreprocessEvent e) {
		if (AnonLogin.nonAutorizzati.contains(e.getPlayer())) {
		if(!isLoginCommand(e.getMessage())) {
			e.setCancelled(true);
			}
		}
	}
	
	private boolean isLoginCommand(String message) {
		// First word only, e.g. "/AnonLogin:AL secret" gives "anonlogin:al", then "al" once slash
		// and namespace are stripped, which matches.
		String label = message.trim().split("\\s+")[0].toLowerCase();
		if (label.startsWith("/")) {
			label = label.substring(1);
		}
		String namespace = al.getName().toLowerCase() + ":";
		if (label.startsWith(namespace)) {
			label = label.substring(namespace.length());
		}
		if (label.equals("al") || label.equals("login")) {
			return true;
		}
		PluginCommand login = al.getCommand("al");
		return login != null && login.getAliases().contains(label);
	}
	
}
