package cy.souvlaki.cases.settings;

import com.fasterxml.jackson.annotation.JsonCreator;

import cy.souvlaki.cases.dcase.DonateCase;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.abstractcoder.benioapi.database.DatabaseSettings;

/**
 * The "settings" object of config.conf. Binding it builds every case.
 */
public class CaseSettings {

    private DatabaseSettings database;
    private CacheTime cacheTime;
    /**
     * Group names, lowest first.
     */
    private LinkedList<String> groups;
    private List<DonateCase> cases;

    /**
     * Jackson builds the settings through this constructor; no argument is checked, so a missing
     * section stays null.
     */
    @JsonCreator
    public CaseSettings(DatabaseSettings database, CacheTime cacheTime, LinkedList<String> groups, List<DonateCase> cases) {
        this.database = database;
        this.cacheTime = cacheTime;
        this.groups = groups;
        this.cases = cases;
    }

    public DatabaseSettings getDatabase() {
        return database;
    }

    public CacheTime getCacheTime() {
        return cacheTime;
    }

    /**
     * Returns the list itself, so changes made through it change these settings.
     */
    public LinkedList<String> getGroups() {
        return groups;
    }

    /**
     * How long a key count stays cached, as an amount of a time unit.
     */
    public static class CacheTime {

        private long amount;
        private TimeUnit unit;

        @JsonCreator
        public CacheTime(long amount, TimeUnit unit) {
            this.amount = amount;
            this.unit = unit;
        }

        /**
         * TimeUnit.convert truncates toward zero and saturates on overflow, e.g. 90 SECONDS read
         * as MINUTES gives 1.
         */
        public long get(TimeUnit target) {
            return target.convert(amount, unit);
        }
    }
}
