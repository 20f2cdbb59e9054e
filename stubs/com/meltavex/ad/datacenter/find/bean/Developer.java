// Stands in for the bean of the datacenter find service.
package com.meltavex.ad.datacenter.find.bean;

public class Developer {
}
