/*
 * Plugin entry point: on enable it wires the /al and /alreload command executors and the event
 * listener, copies config defaults to disk, and logs a banner, with a matching banner on disable.
 * The static nonAutorizzati list is the state shared by the listener, which fills and checks it,
 * and the login command, which removes a player once the right password is given.
 */
package it.misarex.anonlogin;

import it.misarex.anonlogin.comandi.Login;
import it.misarex.anonlogin.comandi.Reload;
import it.misarex.anonlogin.eventi.LoginEventi;

import java.util.Vector;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AnonLogin extends JavaPlugin {			
	
	//Instanze
	PluginManager pm = Bukkit.getPluginManager();
	Logger log = Logger.getLogger("Minecraft");
	/**
	 * Descriptor read when the instance is built; only its version is used, in both banners.
	 */
	PluginDescriptionFile pdf = this.getDescription();
	
	//Giocatori non autorizzati
	public static Vector<Player> nonAutorizzati = new Vector<>();
	

	public void onEnable() {
		
		//Comandi
		this.getCommand("al").setExecutor(new Login());
		this.getCommand("alreload").setExecutor(new Reload());
		
		//Eventi
		pm.registerEvents(new LoginEventi(), this);
		
		//Salvataggio config
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
		
		//Console Enabling
		log.info("-----=====[ ANONLOGIN ]=====-----");
		log.info("Plugin abilitato");
		log.info(String.format("Versione: %s", pdf.getVersion()));
		log.info("Seguici su Telegram : @EsempioCanale");
		log.info("-----=====[ ANONLOGIN ]=====-----");

	}
	
	public void onDisable() {
		
		//Console Disabling
		log.info("-----=====[ ANONLOGIN ]=====-----");
		log.info("Plugin disabilitato");
		log.info(String.format("Versione: %s", pdf.getVersion()));
		log.info("Seguici su Telegram : @EsempioCanale");
		log.info("-----=====[ ANONLOGIN ]=====-----");
		
	}

}
