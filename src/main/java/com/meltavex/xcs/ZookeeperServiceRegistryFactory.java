/*
 * Builds registries from a Configuration in two ways. A publisher uses the server credentials,
 * with a null service and version 0. A reader uses the client credentials and is bound to one
 * service and version.
 */
package com.meltavex.xcs;

public class ZookeeperServiceRegistryFactory implements ServiceRegistryFactory {
    public ServiceRegistry getServiceRegistry(Configuration op) {
        return new ZookeeperServiceRegistry(op, op.getServerUsername(), op.getServerPassword(), null, 0);
    }

    public ServiceRegistryAccessor getServiceRegistryAccessor(Configuration op,
            String service, String version) {
        // The version string must be a decimal integer, such as "1" becoming 1. Any other value
        // makes parseInt throw NumberFormatException.
        return new ZookeeperServiceRegistry(op, op.getClientUsername(), op.getClientPassword(),
                service, Integer.parseInt(version));
    }
}
