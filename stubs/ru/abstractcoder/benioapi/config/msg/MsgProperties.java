// Stand-in for BenioApi's message properties: a key's default text, one value a line.
package ru.abstractcoder.benioapi.config.msg;

import java.util.List;

public class MsgProperties {

    private final List<String> lines;

    private MsgProperties(List<String> lines) {
        this.lines = lines;
    }

    public static MsgProperties create(String... lines) {
        return new MsgProperties(List.of(lines));
    }

    public List<String> getLines() {
        return lines;
    }
}
