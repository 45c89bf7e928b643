// Stand-in for the Bukkit API, which no registry here serves: a place in a world, where a sound plays.
package org.bukkit;

/**
 * Holds no world or coordinates, unlike Bukkit's Location.
 */
public class Location {
}
