package cy.souvlaki.cases.utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Picks one of its values with probability weight / sum of weights.
 */
public class Randomizator4000<T> {

    private List<T> values = new ArrayList<>();
    private List<Double> weights = new ArrayList<>();
    private double totalWeight;

    public void addValue(T value, double weight) {
        values.add(value);
        weights.add(weight);
        totalWeight += weight;
    }

    public T getRandomValue() {
        // nextDouble throws unless totalWeight is positive, so add a positive weight first.
        double point = ThreadLocalRandom.current().nextDouble(totalWeight);
        for (int i = 0; i < values.size(); i++) {
            // Weights 1 and 3 with point 2.5: 1.5 is left after the first, -1.5 after the second,
            // which is picked.
            point -= weights.get(i);
            if (point < 0) {
                return values.get(i);
            }
        }
        // Rounding can leave the point at the very end; it belongs to the last value.
        return values.get(values.size() - 1);
    }
}
