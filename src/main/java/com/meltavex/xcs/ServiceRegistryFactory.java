/*
 * Builds a publishing registry, or an accessor bound to one service and version, from a
 * Configuration.
 */
package com.meltavex.xcs;

public interface ServiceRegistryFactory {    
    ServiceRegistry getServiceRegistry(Configuration op);
    
    ServiceRegistryAccessor getServiceRegistryAccessor(Configuration op,
            String service, String version);
}
