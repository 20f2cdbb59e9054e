/*
 * Supplies the cluster, root path, and separate server-side and client-side credentials, each side
 * with its own alarm phone and email lists.
 */
package com.meltavex.xcs;

import java.util.List;

/**
 * base configuration.
 */
public interface Configuration {
    String getCluster();
    String getRoot();
    String getServerUsername();
    String getServerPassword();
    List<String> getServerAlarmPhones();
    List<String> getServerAlarmEmails();
    String getClientUsername();
    String getClientPassword();
    List<String> getClientAlarmPhones();
    List<String> getClientAlarmEmails();
}
