/*
 * Records one win: the winner's name, the prize and when it was created, used for the newest-first
 * wins list.
 */
package cy.souvlaki.cases.dcase;

import lombok.Data;

@Data
public class LastWin {

    private String player;
    private CaseItem prize;
    private long time;

    public LastWin(String player, CaseItem prize) {
        this.player = player;
        this.prize = prize;
        this.time = System.currentTimeMillis();
    }

}
