/*
 * Lets a payload entity wrap itself in an Action of the given type.
 */
package com.brivanex.androidFlux.actions;

public interface IActionEntityBuilder {
    Action buildWithType(String type);
}
