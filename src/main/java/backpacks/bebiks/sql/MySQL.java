/*
 * Keeps backpack contents in one MySQL table of id and Base64 text. connect() reads host, port,
 * database, user and password from the plugin config and opens a new connection on every call.
 * loadBackpacks turns each row back into an ItemStack array and passes it to
 * BackpackManager.createBackpack. saveBackpacks writes every backpack in the plugin's list the
 * opposite way. Failures are logged and never thrown to the caller.
 */
package backpacks.bebiks.sql;

import backpacks.bebiks.Backpack;
import backpacks.bebiks.BackpackManager;
import backpacks.bebiks.BackpacksLite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Base64;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class MySQL {

    private Connection connect() throws SQLException {
        FileConfiguration config = BackpacksLite.getInst().getConfig();
        return DriverManager.getConnection("jdbc:mysql://" + config.getString("mysql.host") + ":" + config.getInt("mysql.port") + "/"
                + config.getString("mysql.database"), config.getString("mysql.user"), config.getString("mysql.password"));
    }

    public void loadBackpacks() {
        try (Connection connection = connect()) {
            connection.createStatement().execute("CREATE TABLE IF NOT EXISTS backpacks (id INT PRIMARY KEY, items MEDIUMTEXT)");
            ResultSet resultSet = connection.createStatement().executeQuery("SELECT id, items FROM backpacks");
            while (resultSet.next())
                try {
                    BackpackManager.createBackpack(new Backpack(resultSet.getInt("id"), (ItemStack[]) new BukkitObjectInputStream(
                            new ByteArrayInputStream(Base64.getDecoder().decode(resultSet.getString("items")))).readObject()));
                } catch (Exception exception) {
                    BackpacksLite.getInst().getLogger().warning("Backpack " + resultSet.getInt("id") + ": " + exception);
                }
        } catch (SQLException exception) {
            BackpacksLite.getInst().getLogger().severe(exception.toString());
        }
    }

    public void saveBackpacks() {
        try (Connection connection = connect()) {
            // REPLACE overwrites any row with the same primary key id, so saving again updates a
            // backpack instead of adding a row; the statement is reused with new parameters for
            // each backpack.
            PreparedStatement statement = connection.prepareStatement("REPLACE INTO backpacks (id, items) VALUES (?, ?)");
            for (Backpack backpack : BackpacksLite.getInst().getBackpacks()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The object stream must close before toByteArray, because closing flushes the
                // data it buffers and the bytes could otherwise be cut short.
                try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
                    out.writeObject(backpack.getBackpackItems());
                }
                statement.setInt(1, backpack.getBackpackId());
                statement.setString(2, Base64.getEncoder().encodeToString(bytes.toByteArray()));
                // Under JDBC's default auto-commit each row is committed as it is written, so an
                // exception partway keeps the earlier rows and skips the rest.
                statement.executeUpdate();
            }
        } catch (Exception exception) {
            BackpacksLite.getInst().getLogger().severe(exception.toString());
        }
    }
}
