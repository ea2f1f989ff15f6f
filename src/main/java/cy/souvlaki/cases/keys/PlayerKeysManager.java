/*
 * Stores each player's key count per case in a SQL `keys` table and fronts reads with an in-memory
 * cache. The constructor builds the cache and creates the table. getKeys answers from the cache or
 * else queries asynchronously and caches the result, while setKeys and addKeys drop the cached
 * entry and then send an upsert. All three use the key player + "-" + case, which is also the
 * value written to the unique `record` column, so the upsert's duplicate-key branch hits the row
 * for that same pair.
 */
package cy.souvlaki.cases.keys;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import cy.souvlaki.cases.DonateCasePlugin;
import cy.souvlaki.cases.settings.CaseSettings;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import ru.abstractcoder.benioapi.database.util.QueryFactory;

public class PlayerKeysManager {

    private QueryFactory queryFactory;
    /**
     * Keyed by "player-case", for example "Steve-gold". Entries expire a fixed time after being
     * written, with the time read from the plugin settings in the constructor.
     */
    private Cache<String, Integer> recordCache;

    public PlayerKeysManager(QueryFactory queryFactory) {
        this.queryFactory = queryFactory;

        CaseSettings settings = DonateCasePlugin.getInstance().getSettings();
        this.recordCache = CacheBuilder.newBuilder()
                .concurrencyLevel(4)
                .initialCapacity(1000)
                .expireAfterWrite(settings.getCacheTime().get(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS)
                .build();

        queryFactory.uncheckedQuery().execute("CREATE TABLE IF NOT EXISTS `keys` (`player` VARCHAR(255)," +
                "`case_name` VARCHAR(255)," +
                "`amount` INT(12)," +
                "`record` VARCHAR(255) UNIQUE," +
                "PRIMARY KEY (`record`));"
        );
    }

    public CompletableFuture<Integer> getKeys(String playerName, String caseName) {
        Integer keys = this.recordCache.getIfPresent(playerName + "-" + caseName);
        if(keys != null) {
            return CompletableFuture.completedFuture(keys);
        }

        return DonateCasePlugin.getInstance().getQueryFactory().completableQuery()
                .query("SELECT `amount` FROM `keys` WHERE `player`=? AND `case_name`=?",
                        resultSet -> {
                            // A missing row yields 0, and that 0 is cached like any real count.
                            if (resultSet.next())
                                return resultSet.getInt("amount");
                            else return 0;
                        }, playerName, caseName)
                .thenApply(i -> {
                    recordCache.put(playerName + "-" + caseName, i);
                    return i;
                })
        ;
    }

    public void setKeys(String playerName, String caseName, int amount) {
        // Drops the cached value so the next getKeys reads from the database instead of returning
        // the old count.
        recordCache.invalidate(playerName + "-" + caseName);
        queryFactory.completableQuery()
                .execute("INSERT INTO `keys` (`player`, `case_name`, `amount`, `record`) VALUES (?, ?, ?, ?) ON DUPLICATE KEY UPDATE " +
                                "amount=?", playerName, caseName, amount, playerName + "-" + caseName, amount
                );
    }

    public void addKeys(String playerName, String caseName, int amount) {
        recordCache.invalidate(playerName + "-" + caseName);
        // The addition happens in SQL rather than in Java. With 5 keys stored and amount 3, the
        // row becomes 8. With no row, one is inserted holding 3.
        queryFactory.completableQuery()
                .execute("INSERT INTO `keys` (`player`, `case_name`, `amount`, `record`) VALUES (?, ?, ?, ?) ON DUPLICATE KEY UPDATE " +
                                "amount=amount+?", playerName, caseName, amount, playerName + "-" + caseName, amount
                );
    }
}
