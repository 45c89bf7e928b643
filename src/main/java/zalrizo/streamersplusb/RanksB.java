/*
 * Implements /rranks, which shows each line of the Ranks.rranks list from the config, with every
 * '&' turned into a '§' colour code. A console sender gets the lines on standard output and a
 * player gets them as chat messages; no permission is checked for either.
 */
package zalrizo.streamersplusb;

import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;


public class RanksB extends Command  {

	
	public RanksB() {
		super("rranks");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void execute(CommandSender sender, String[] args) {

		if (!(sender instanceof ProxiedPlayer)) {			
			List<String> ranks = BungeeMain.plugin.getConfig().getStringList("Ranks.rranks");				
			// An empty list sends nothing and the command ends quietly.
			for(int i = 0; i < ranks.size(); i++){					
				String rranks = ranks.get(i);					
				rranks = rranks.replace("&", "§");					
				
					System.out.println(rranks);			   		 
				}return;
			}

		ProxiedPlayer p = (ProxiedPlayer)sender;

			List<String> ranks = BungeeMain.plugin.getConfig().getStringList("Ranks.rranks");
			
			for(int i = 0; i < ranks.size(); i++){
				
				String rranks = ranks.get(i);
				
				rranks = rranks.replace("&", "§");
				
					p.sendMessage(rranks);			   		 
				}			
			}
}
