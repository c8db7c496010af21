/*
 * Ranks player factions by the summed economy balances of their members and prints one page of
 * nine per call. Balances come from a static cache that a repeating async task rebuilds, so
 * commands read a snapshot instead of querying the economy per faction. A read-write lock keeps a
 * sort or lookup from seeing a half-replaced map. getSortedFactions, shared with getTopTwenty,
 * drops the wilderness, safe zone and war zone before sorting.
 */
package com.massivecraft.factions.cmd;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.P;
import com.massivecraft.factions.integration.Econ;
import com.massivecraft.factions.struct.Permission;
import com.massivecraft.factions.zcore.util.TL;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CmdBaltop extends FCommand {
    /**
     * Shared by every instance and the static helpers; factions missing from it read as zero.
     */
    private static FactionBalanceCache cache = new FactionBalanceCache();

    public CmdBaltop() {
        this.aliases.add("baltop");
        this.aliases.add("bt");

        this.optionalArgs.put("page", "1");
        this.permission = Permission.TOP.node;
        this.disableOnLock = false;

        this.senderMustBePlayer = false;

        // Rebuilds the cache at once and then every 1200 ticks, about a minute at 20 ticks per
        // second, off the main thread.
        Bukkit.getScheduler().runTaskTimerAsynchronously(P.p, cache::update, 0L, 60*20L);
    }

    @Override
    public void perform() {
        List<Faction> factionList = getSortedFactions();

        final List<String> lines = new ArrayList<>();
        final int pageheight = 9;
        int pagenumber = this.argAsInt(0, 1);
        // Page count rounds up and never drops below one: 20 factions give 19 / 9 + 1 = 3 pages,
        // and an empty list gives -1 / 9 + 1 = 1.
        int pagecount = (factionList.size() - 1) / pageheight + 1;
        if (pagenumber > pagecount) {
            pagenumber = pagecount;
        } else if (pagenumber < 1) {
            pagenumber = 1;
        }

        int start = (pagenumber - 1) * pageheight;
        int end = start + pageheight;
        // The last page is cut at the list's end, e.g. page 3 of 20 factions covers indexes 18 and
        // 19; with no factions start and end are both 0 and only the header is sent.
        if (end > factionList.size()) end = factionList.size();

        lines.add(TL.COMMAND_TOP_TOP.format("BALANCE", pagenumber, pagecount));

        int rank = start + 1;
        for (Faction faction : factionList.subList(start, end)) {
            // Relation colour is only added when the sender is a player; the console gets the bare
            // tag.
            String fac = sender instanceof Player ? faction.getRelationTo(this.fme).getColor() + faction.getTag() : faction.getTag();
            lines.add(TL.COMMAND_TOP_LINE.format(rank, fac, Econ.moneyString(cache.getBalance(faction).doubleValue())));
            rank++;
        }

        this.sendMessage(lines);
    }

    private static BigDecimal getValue(Faction faction) {
        BigDecimal total = BigDecimal.ZERO;

        for (FPlayer p : faction.getFPlayers()) {
            total = total.add(BigDecimal.valueOf(Econ.getBalance(p.getName())));
        }

        // Sums in BigDecimal, then rounds down to cents, e.g. 10.129 becomes 10.12.
        return total.setScale(2, BigDecimal.ROUND_FLOOR);
    }

    public static List<Faction> getTopTwenty() {
        List<Faction> sortedFactions = getSortedFactions();
        return sortedFactions.subList(0, Math.min(20, sortedFactions.size()));
    }

    private static List<Faction> getSortedFactions() {
        ArrayList<Faction> factionList = Factions.getInstance().getAllFactions();
        factionList.remove(Factions.getInstance().getWilderness());
        factionList.remove(Factions.getInstance().getSafeZone());
        factionList.remove(Factions.getInstance().getWarZone());

        // the balances stay the same through the sort: the cache is refreshed on another thread
        cache.lock.readLock().lock();
        try {
            factionList.sort((f1, f2) -> {
                BigDecimal balance1 = cache.getBalance(f1);
                BigDecimal balance2 = cache.getBalance(f2);

                // By balance, then by member count
                int byBalance = -balance1.compareTo(balance2);
                // Highest balance first; on equal balances the faction with fewer members comes
                // first.
                return byBalance == 0 ? Integer.compare(f1.getFPlayers().size(), f2.getFPlayers().size()) : byBalance;
            });
        } finally {
            cache.lock.readLock().unlock();
        }

        return factionList;
    }

    @Override
    public TL getUsageTranslation() {
        return null;
    }

    private static class FactionBalanceCache {

        private final Map<String, BigDecimal> balanceCache = new HashMap<>();

        private final ReadWriteLock lock = new ReentrantReadWriteLock();

        public BigDecimal getBalance(Faction faction)
        {
            lock.readLock().lock();
            try
            {
                // A faction created since the last refresh has no entry and reads as zero.
                return balanceCache.getOrDefault(faction.getId(), BigDecimal.ZERO);

            } finally
            {
                lock.readLock().unlock();
            }
        }

        private void update()
        {
            ArrayList<Faction> factionList = Factions.getInstance().getAllFactions();
            factionList.remove(Factions.getInstance().getWilderness());
            factionList.remove(Factions.getInstance().getSafeZone());
            factionList.remove(Factions.getInstance().getWarZone());

            Map<String, BigDecimal> facBalances = new HashMap<>();

            for (Faction faction : factionList) {
                // Balances are computed before the write lock is taken, so readers wait only for
                // the clear-and-copy, not for the economy queries.
                facBalances.put(faction.getId(), getValue(faction));
            }

            lock.writeLock().lock();
            try
            {
                balanceCache.clear();
                balanceCache.putAll(facBalances);
            } finally
            {
                lock.writeLock().unlock();
            }
        }
    }

}
