/*
 * Adjusts one point type of a named faction: give adds, take subtracts and set overwrites. This
 * happens only after the amount is confirmed to be a non-negative number and the type name
 * resolves.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.struct.Permission;
import com.massivecraft.factions.zcore.util.TL;

public class CmdPoints extends FCommand {
    public CmdPoints() {
        this.aliases.add("points");

        this.requiredArgs.add("faction");
        this.requiredArgs.add("action");
        this.requiredArgs.add("points");
        this.requiredArgs.add("type");

        this.permission = Permission.POINTS.node;
    }

    @Override
    public void perform() {
        Faction faction = this.argAsFaction(0);
        // An unresolvable faction ends the command here with nothing more sent from this method.
        if (faction == null) return;

        String action = this.argAsString(1);

        Double points = this.argAsDouble(2);
        if (points == null) {
            msg(TL.POINTS_INVALID_DOUBLE);

            return;
        }

        String typeName = this.argAsString(3);
        Faction.PointsType type = null;
        if (typeName == null || (type = Faction.PointsType.get(typeName)) == null)
        {
            msg(TL.POINTS_INVALID_TYPE);

            return;
        }

        // The amount is checked before the action, so a negative value is refused even for an
        // unknown action; the direction of change comes only from the action word.
        if (points < 0) {
            msg(TL.POINTS_NEGATIVE);

            return;
        }

        switch (action) {
            case "give":
                faction.setPoints(faction.getPoints(type) + points, type);
                break;
            case "take":
                // Take subtracts from the current total, e.g. 5 minus 8 passes -3 to setPoints.
                faction.setPoints(faction.getPoints(type) - points, type);
                break;
            case "set":
                faction.setPoints(points, type);
                break;
            default:
                msg(TL.POINTS_INVALID_ACTION);

                return;
        }

        msg(TL.POINTS_ASSIGNED);
    }

    @Override
    public TL getUsageTranslation() {
        return TL.COMMAND_POINTS_DESCRIPTION;
    }
}
