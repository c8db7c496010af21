// Stand-in for net.minecraft.server.v1_8_R3.Packet (Spigot 1.8.8 server internals): a packet sent to a client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
