// Bukkit stand-in.
package org.bukkit;

public class Location { }
