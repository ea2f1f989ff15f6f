// Stand-in for BenioApi's query factory: SQL on MariaDB over JDBC, at once or off the main thread.
package ru.abstractcoder.benioapi.database.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.abstractcoder.benioapi.database.DatabaseSettings;

public class QueryFactory {

    private final DatabaseSettings settings;
    // More than one thread, since a callback may wait on another query.
    private final ExecutorService executor = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "QueryFactory");
        thread.setDaemon(true);
        return thread;
    });

    public QueryFactory(DatabaseSettings settings) {
        this.settings = settings;
    }

    public UncheckedQuery uncheckedQuery() {
        return new UncheckedQuery();
    }

    public CompletableQuery completableQuery() {
        return new CompletableQuery();
    }

    private <T> T run(String sql, ResultHandler<T> handler, Object... params) throws SQLException {
        try (Connection connection = settings.connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            if (handler == null) {
                statement.execute();
                return null;
            }
            try (ResultSet resultSet = statement.executeQuery()) {
                return handler.handle(resultSet);
            }
        }
    }

    public interface ResultHandler<T> {

        T handle(ResultSet resultSet) throws SQLException;
    }

    public class UncheckedQuery {

        public void execute(String sql, Object... params) {
            try {
                run(sql, null, params);
            } catch (SQLException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    public class CompletableQuery {

        public <T> CompletableFuture<T> query(String sql, ResultHandler<T> handler, Object... params) {
            return CompletableFuture.supplyAsync(() -> {
                try {
                    return run(sql, handler, params);
                } catch (SQLException ex) {
                    throw new CompletionException(ex);
                }
            }, executor);
        }

        public CompletableFuture<Object> execute(String sql, Object... params) {
            return query(sql, null, params);
        }
    }
}
