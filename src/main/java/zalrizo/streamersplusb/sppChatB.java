/*
 * Implements /spp, a support chat from a player to staff. For a player holding SP.support, the
 * words are joined and sent to each online player holding SP.see, after the Chat.Chat-Style
 * template with %player% set to the sender's name. With no words the player gets Chat.No-Message.
 * Without the permission the player gets a fixed notice, and a console sender gets
 * Messages.console_error.
 */
package zalrizo.streamersplusb;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;



public class sppChatB extends Command{
	
	public sppChatB() {
		super("spp");
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void execute(CommandSender sender, String[] args) {
		
		if(sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer)sender;
			if(p.hasPermission("SP.support")) {
			
		if(args.length > 0) {
			String message = "";
			// Each word is followed by a space, so ["need","help"] gives "need help " with a
			// trailing space.
			for (int i = 0; i < args.length; i++) {
				message += args[i] + " ";
			}
			
			// The sender receives their own message only if they also hold SP.see.
			for(ProxiedPlayer all : BungeeCord.getInstance().getPlayers()) {

				if(all.hasPermission("SP.see")) {
					
					String Message = BungeeMain.plugin.getConfig().getString("Chat.Chat-Style");
					
					Message = Message.replace("%player%", p.getName());
					// Only the style template has '&' converted. The player's words are appended
					// afterwards and stay exactly as typed.
					Message = Message.replace("&", "§");
					
					all.sendMessage(Message + " " + message);
				}
				
			}					
		} else {
			String LText = BungeeMain.plugin.getConfig().getString("Chat.No-Message");
			
			BaseComponent[] lt = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', LText));
			
			p.sendMessage(lt);
			
		} 		
		
	} else {   
		
		String NoPerms = "&d&LSP&5&L+ &8| &7You might be lacking the permission/permissions &c(SP.Support | SP.See)";    
		

		BaseComponent[] NP = TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', NoPerms));  
 
		p.sendMessage(NP);
		         
		         
	}    
			
		} else {
			String ErrorConsole = BungeeMain.plugin.getConfig().getString("Messages.console_error");

			ErrorConsole = ErrorConsole.replace("&", "§"); 

			System.out.println(ErrorConsole);			
			
		}
			
		
	}

}
