// Stand-in for BenioApi's database settings: where the MariaDB server is and who logs in.
package ru.abstractcoder.benioapi.database;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DatabaseSettings {

    private final String host;
    private final int port;
    private final String database;
    private final String user;
    private final String password;

    @JsonCreator
    public DatabaseSettings(String host, int port, String database, String user, String password) {
        this.host = host;
        this.port = port;
        this.database = database;
        this.user = user;
        this.password = password;
    }

    public Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:mariadb://" + host + ":" + port + "/" + database, user, password);
    }
}
