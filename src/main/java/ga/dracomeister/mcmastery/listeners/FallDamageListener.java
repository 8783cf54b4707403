/*
 * Empty listener class with no fields, methods or event handlers.
 */
package ga.dracomeister.mcmastery.listeners;

public class FallDamageListener { }
