package com.massivecraft.factions;

import com.massivecraft.factions.struct.Relation;
import com.massivecraft.factions.zcore.util.TL;

import java.util.List;

import org.bukkit.entity.Player;

// A player under his FactionsUUID name: entity.MPlayer implements it.
public interface FPlayer {
    String getName();
    Player getPlayer();
    boolean hasFaction();
    Faction getFaction();
    Rel getRole();
    boolean isAdminBypassing();
    boolean isInsider();
    void setInsider(boolean insider);

    default Relation getRelationTo(Faction faction) { return faction.getRelationTo(getFaction()); }
    default Relation getRelationTo(FPlayer fplayer) { return getFaction().getRelationTo(fplayer.getFaction()); }
    // The relation to the faction whose land the player stands in
    default Relation getRelationToLocation() { return Board.getInstance().getFactionAt(new FLocation(this)).getRelationTo(this); }

    void msg(String msg);
    default void msg(TL tl) { msg(tl.toString()); }
    default void sendMessage(List<String> msgs) { msgs.forEach(this::msg); }
}
