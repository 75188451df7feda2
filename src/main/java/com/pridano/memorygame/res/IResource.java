/*
 * Gives implementers one accessor, res(), for the shared ResourceHolder.
 */
package com.pridano.memorygame.res;

public interface IResource {
    public ResourceHolder res();
}
