/*
 * Holds alarm developer lists in one static, thread-safe map shared by the whole process, keyed by
 * service name and version joined with a colon.
 */
package com.meltavex.xcs;

import com.meltavex.ad.datacenter.find.bean.Developer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AlarmInfoManager {
    private static ConcurrentMap<String, List<Developer>> alarmInfoCache = new ConcurrentHashMap<String, List<Developer>>();
    
    /**
     * Returns null when nothing was stored for this service and version.
     */
    public static List<Developer> getAlarmInfo(String serviceName, String version) {
        return alarmInfoCache.get(getKey(serviceName, version));
    }
    
    public static void putAlarmInfo(String serviceName, int version, List<Developer> developers) {
        // The int version is turned into its decimal text, so version 3 of "pay" is stored under
        // "pay:3" and read back with getAlarmInfo("pay", "3"); a later put for the same key
        // replaces the list.
        alarmInfoCache.put(getKey(serviceName, version + ""), developers);
    }
    
    private static String getKey(String serviceName, String version) {
        return serviceName + ":" + version;
    }
    
    public static void printAllInfo() {
        System.out.println(alarmInfoCache.toString());
    }
}
