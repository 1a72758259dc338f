// Bukkit stand-in.
package org.bukkit.util.io;

import java.io.*;

public class BukkitObjectOutputStream extends ObjectOutputStream {

    /**
     * Plain Java serialization, without Bukkit's wrapping of ConfigurationSerializable objects.
     */
    public BukkitObjectOutputStream(OutputStream out) throws IOException { super(out); }
}
