package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for MiPush's command result: the command ("register"...) and its arguments. */
public class MiPushCommandMessage implements Serializable {
    /**
     * This keeps no result code or reason, unlike MiPush's command message, whose getResultCode
     * reports a failed command.
     */
    private final String command;
    private final ArrayList<String> commandArguments;

    public MiPushCommandMessage(String command, List<String> commandArguments) {
        this.command = command;
        this.commandArguments = new ArrayList<>(commandArguments);
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments + "}";
    }
}
