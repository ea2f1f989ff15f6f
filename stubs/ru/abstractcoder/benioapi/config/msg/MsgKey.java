// Stand-in for BenioApi's message key: a key with its default lines.
package ru.abstractcoder.benioapi.config.msg;

public interface MsgKey {

    MsgProperties getProperties();
}
