// Bukkit stand-in.
package org.bukkit.util.io;

import java.io.*;

public class BukkitObjectInputStream extends ObjectInputStream {

    /**
     * Plain Java deserialization, without Bukkit's handling of ConfigurationSerializable objects.
     */
    public BukkitObjectInputStream(InputStream in) throws IOException { super(in); }
}
