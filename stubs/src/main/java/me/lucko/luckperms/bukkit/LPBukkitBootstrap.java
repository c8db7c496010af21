// Stand-in for LuckPerms' Bukkit plugin (LuckPerms 4.4): provides the API to LuckPerms.getApi(); a user's transient permission becomes the online player's.
package me.lucko.luckperms.bukkit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CompletableFuture;

import me.lucko.luckperms.LuckPerms;
import me.lucko.luckperms.api.DataMutateResult;
import me.lucko.luckperms.api.LuckPermsApi;
import me.lucko.luckperms.api.Node;
import me.lucko.luckperms.api.NodeFactory;
import me.lucko.luckperms.api.User;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LPBukkitBootstrap extends JavaPlugin {
	@Override
	public void onEnable() {
		provider("registerProvider", proxy(LuckPermsApi.class, (api, m, a) -> {
			if (m.getName().equals("getNodeFactory"))
				return proxy(NodeFactory.class, (f, fm, fa) -> fm.getName().equals("newBuilder") ? builder((String) fa[0], true) : refuse(fm));
			if (!m.getName().equals("getUser")) return refuse(m);
			for (Player p : Bukkit.getOnlinePlayers()) if (p.getUniqueId().equals(a[0])) return user(p);
			return null;
		}));
	}

	@Override
	public void onDisable() { provider("unregisterProvider"); }

	private static void provider(String method, Object... api) {
		try {
			Method m = LuckPerms.class.getDeclaredMethod(method, api.length == 0 ? new Class<?>[0] : new Class<?>[] {LuckPermsApi.class});
			m.setAccessible(true);
			m.invoke(null, api);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
	}

	private static Object refuse(Method m) { throw new UnsupportedOperationException("LuckPerms stand-in: " + m.getName()); }

	private static Node.Builder builder(String permission, boolean value) {
		return proxy(Node.Builder.class, (b, m, a) -> m.getName().equals("setValue") ? builder(permission, (Boolean) a[0])
				: !m.getName().equals("build") ? refuse(m)
				: proxy(Node.class, (n, nm, na) -> nm.getName().equals("getPermission") ? permission : nm.getName().equals("getValue") ? value : refuse(nm)));
	}

	private User user(Player player) {
		return proxy(User.class, (u, m, a) -> {
			if (m.getName().equals("refreshCachedData")) return CompletableFuture.completedFuture(null);
			if (!m.getName().equals("setTransientPermission") || a.length != 1) return refuse(m);
			Node node = (Node) a[0];
			player.addAttachment(this, node.getPermission(), node.getValue());
			return DataMutateResult.SUCCESS;
		});
	}
}
