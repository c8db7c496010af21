package com.massivecraft.factions;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Coll;

// The land under its FactionsUUID name: BoardColl extends it.
public abstract class Board extends Coll {
    public static Board getInstance() { return BoardColl.get(); }

    protected Board(String file) { super(file); }

    public abstract Faction getFactionAt(FLocation flocation);
}
